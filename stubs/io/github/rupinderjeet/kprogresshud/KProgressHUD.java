// Stands in for KProgressHUD (io.github.rupinderjeet:kprogresshud), which is not served: a
// borderless dialog showing a spinner and an optional label over a dimmed window.
package io.github.rupinderjeet.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context mContext;
    private Style mStyle = Style.SPIN_INDETERMINATE;
    private String mLabel;
    private float mDimAmount = 0f;
    private int mAnimationSpeed = 1;
    private boolean mCancellable = false;
    private int mMaxProgress = 100;
    /**
     * Only stored: this stub has no progress setter, so it never dismisses itself, unlike
     * KProgressHUD, which dismisses when progress reaches the maximum.
     */
    private boolean mAutoDismiss = true;
    private Dialog mDialog;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        if (mDialog != null) {
            TextView labelView = mDialog.findViewById(android.R.id.message);
            if (labelView != null) {
                labelView.setText(label);
                labelView.setVisibility(label == null || label.isEmpty() ? TextView.GONE : TextView.VISIBLE);
            }
        }
        return this;
    }

    /** How much the window behind the HUD is dimmed, 0 (none) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            mDimAmount = dimAmount;
        }
        return this;
    }

    /** Spinner speed factor; the platform spinner turns at its own pace, so it is only kept. */
    public KProgressHUD setAnimationSpeed(int scale) {
        mAnimationSpeed = scale;
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mCancellable = isCancellable;
        if (mDialog != null) {
            mDialog.setCancelable(isCancellable);
        }
        return this;
    }

    /** Maximum of a determinate style's progress. */
    public KProgressHUD setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        return this;
    }

    /** Whether a determinate HUD dismisses itself when its progress reaches the maximum. */
    public KProgressHUD setAutoDismiss(boolean isAutoDismiss) {
        mAutoDismiss = isAutoDismiss;
        return this;
    }

    public KProgressHUD show() {
        if (isShowing()) {
            return this;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return this;
        }
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(10 * density);
        container.setBackground(background);

        ProgressBar progress;
        if (mStyle == Style.BAR_DETERMINATE) {
            progress = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(mMaxProgress);
        } else {
            // PIE_DETERMINATE and ANNULAR_DETERMINATE get a plain platform spinner with no
            // progress drawn, unlike KProgressHUD's pie and ring views.
            progress = new ProgressBar(mContext);
            progress.setIndeterminate(mStyle == Style.SPIN_INDETERMINATE);
            progress.setMax(mMaxProgress);
        }
        container.addView(progress, new LinearLayout.LayoutParams(
                (int) (48 * density), (int) (48 * density)));

        TextView label = new TextView(mContext);
        label.setId(android.R.id.message);
        label.setTextColor(Color.WHITE);
        label.setPadding(0, padding / 2, 0, 0);
        label.setText(mLabel);
        label.setVisibility(mLabel == null || mLabel.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        container.addView(label, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(container);
        dialog.setCancelable(mCancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(mDimAmount);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
