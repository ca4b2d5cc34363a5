/*
 * Acts either as an activity result callback for permission requests or as a window insets
 * listener, with kind and target fixed at construction. As a result callback it hands the result
 * to the target activity's storage or camera permission handler, chosen by kind. As an insets
 * listener it passes target, which must then be an Integer, to the fragment's status bar margin
 * helper.
 */
package com.bramerel.edit.base;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.Map;

/** Shared callback for permission results and window insets; {@code target} depends on the use. */
public final class ActivityResultInsetsListener implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final int kind;

    public final Object target;

    public ActivityResultInsetsListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 treats the result as a Map.
                BaseActivity.onStoragePermissionResult((BaseActivity) this.target, (Map) obj);
                return;
            default:
                // Unboxing throws if the result is null or not a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BaseActivity.onCameraPermissionResult((BaseActivity) this.target, booleanValue);
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind is ignored here; the cast throws ClassCastException unless target is an Integer.
        return BaseFragment.applyStatusBarInsetMargin((Integer) this.target, view, windowInsetsCompat);
    }
}
