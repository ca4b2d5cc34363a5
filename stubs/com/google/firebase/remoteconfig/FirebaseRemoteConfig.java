// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no served
// artifact has. fetchAndActivate() reads remote_config.json (a flat JSON object, key -> string
// value) from the stand-in server on this machine, at the base URL the catalogs use
// (NativeUtils.getEndpoint(), the setting of stubs/native/native-lib.c). Fetched values take
// effect over the in-app defaults set with setDefaultsAsync (an XML <defaultsMap>); when the
// server is down or lacks the file, the fetch fails and the defaults stay.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.bramerel.edit.utils.NativeUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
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
        // The settings are only stored: fetchAndActivate() fetches on every call, whereas the
        // library serves cached values when asked again within the minimum fetch interval.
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
     * Fetches remote_config.json off the main thread; on success its values are activated (the
     * task's result is true) and listeners run on the main thread.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Map<String, String> fetched = fetch();
                synchronized (defaults) {
                    // Activated values live only in memory, so each launch starts from the
                    // defaults until a fetch succeeds; the library keeps activated values on disk.
                    activated.clear();
                    activated.putAll(fetched);
                }
                // Always true on success, even when the fetched values equal the active ones; the
                // library gives false when the fetched values were already activated.
                result.setResult(true);
            } catch (Exception e) {
                result.setException(new FirebaseRemoteConfigException("Fetch failed: " + e));
            }
        }, "remote-config-fetch").start();
        return result.getTask();
    }

    private static Map<String, String> fetch() throws Exception {
        URL url = new URL(NativeUtils.INSTANCE.getEndpoint() + "remote_config.json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            JSONObject json;
            try (InputStream in = connection.getInputStream()) {
                json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
