// Stand-in for the ironSource (LevelPlay) SDK, not served here: only the members the app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public abstract class IronSource {
    private static final Map<String, String> metaData = new HashMap<>();
    private static Activity resumedActivity;

    /**
     * Only kept in a map in this stub; ironSource passes such metadata on to its networks.
     */
    public static void setMetaData(String key, String value) { metaData.put(key, value); }

    public static void onResume(Activity activity) { resumedActivity = activity; }

    public static void onPause(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }
}
