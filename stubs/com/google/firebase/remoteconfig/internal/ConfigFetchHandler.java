// Stand-in for Firebase Remote Config's internal fetch handler (see FirebaseRemoteConfig.java).
// The code only names the type; there is no server to fetch from, so it has no members.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
}
