/*
 * Collects static wrappers around newer platform APIs: back-callback registration, package-manager
 * flag objects, content-provider lookup and class-typed parcelable extras. Each method makes one
 * call and returns its result, so the callers hold the logic.
 */
package app.window;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.R6;

public abstract class WindowCompat2 {

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // An overlay-priority callback on the same dispatcher, such as one added through
        // registerCompatCallback, takes precedence over one registered here.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void registerCompatCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.c_2 callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static PackageManager.ComponentInfoFlags componentFlags() {
        // A value of 0 requests no extra flags.
        return PackageManager.ComponentInfoFlags.of(0);
    }

    public static PackageManager.PackageInfoFlags packageFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static ProviderInfo resolveProvider(PackageManager pm, PackageManager.ComponentInfoFlags flags) {
        // Returns null when no provider with this authority is installed or visible to the app.
        return pm.resolveContentProvider("com.huawei.appmarket.commondata", flags);
    }

    /**
     * Unchecked cast; an object that is not an OnBackInvokedCallback throws ClassCastException
     * here.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getTelemetryControlInfo(Intent intent) {
        // The class-typed overload returns null when the extra is absent or is not an R6.
        return intent.getParcelableExtra("lpTelemetryControlInfo", R6.class);
    }
}
