// Stand-in for the AppsFlyer SDK (af-android-sdk, adrevenue, purchase connector), not served here: only the members the app calls.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
