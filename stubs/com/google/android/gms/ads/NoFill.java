// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers every load result of this stand-in: there is no ad server, so nothing ever fills. */
public final class NoFill {
    private NoFill() {}

    /** Posts the runnable to the main looper, where the real SDK calls its callbacks. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
