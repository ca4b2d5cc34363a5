// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) { this.countryCode = countryCode; }

    public String getCountryCode() { return countryCode; }
}
