// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.sdk;

import android.content.Context;
import android.content.res.Configuration;

public class AppLovinSdkUtils {
    private AppLovinSdkUtils() {}

    public static int dpToPx(Context context, int dp) {
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Large or wider screens count as tablets. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
