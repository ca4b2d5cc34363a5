// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxError;

/** Every MAX load of this stand-in ends in no fill, reported on the main thread. */
public final class NoFill {
    private NoFill() {}

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static MaxError error() {
        return new MaxError() {
            @Override public int getCode() { return MaxError_NO_FILL; }
            @Override public String getMessage() { return "No Fill"; }
        };
    }

    private static final int MaxError_NO_FILL = 204;
}
