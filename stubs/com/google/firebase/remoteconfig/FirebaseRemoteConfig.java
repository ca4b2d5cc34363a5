// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no served
// artifact has. There is no Remote Config server here: fetchAndActivate() always fails, and
// values come only from the in-app defaults set with setDefaultsAsync (an XML <defaultsMap>).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        FirebaseRemoteConfig instance = INSTANCES.get(app.getName());
        if (instance == null) {
            instance = new FirebaseRemoteConfig(app.getApplicationContext());
            INSTANCES.put(app.getName(), instance);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /**
     * Reads an XML defaults file: {@code <defaultsMap><entry><key>k</key><value>v</value></entry>}.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) read.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /**
     * No server answers here, so the fetch fails; the defaults stay in force.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(
                new FirebaseRemoteConfigException("No Remote Config server is available"));
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
