// Stand-in for Firebase Remote Config's internal real-time client (see FirebaseRemoteConfig.java).
// The code only names the type; there is no server to listen to, so it has no members.
package com.google.firebase.remoteconfig.internal;

public class ConfigRealtimeHttpClient {
}
