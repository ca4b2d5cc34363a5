// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.sdk;

import android.content.Context;
import java.util.Locale;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private AppLovinSdkConfiguration configuration;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() { return settings; }

    public void setMediationProvider(String provider) { this.mediationProvider = provider; }

    public String getMediationProvider() { return mediationProvider; }

    public boolean isInitialized() { return configuration != null; }

    /** Initialises at once (no network); the listener runs on the main thread. */
    public void initializeSdk(SdkInitializationListener listener) {
        NoFill.post(() -> {
            // Unlike the SDK, whose configuration reports the country its servers resolve, the
            // country here comes from the device's default locale.
            if (configuration == null) configuration = new AppLovinSdkConfiguration(Locale.getDefault().getCountry());
            if (listener != null) listener.onSdkInitialized(configuration);
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
