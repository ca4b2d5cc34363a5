// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkSettings {
    private final List<String> testDeviceAdvertisingIds = new ArrayList<>();

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds.clear();
        testDeviceAdvertisingIds.addAll(ids);
    }

    public List<String> getTestDeviceAdvertisingIds() { return new ArrayList<>(testDeviceAdvertisingIds); }
}
