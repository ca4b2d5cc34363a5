/*
 * Groups small static helpers that each wrap one platform call: building a DelegateLastClassLoader
 * for a dex path and marking an activity to show over the lock screen.
 */
package app.window;

import android.app.Activity;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityHelper {

    /**
     * DelegateLastClassLoader searches its own dex path before asking the parent, the reverse of
     * the usual parent-first lookup.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void doNothing() {
    }

    public static void showActivityOverLockScreen(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
