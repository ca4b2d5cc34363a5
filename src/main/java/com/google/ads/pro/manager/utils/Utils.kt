/*
 * Provides small UI and process helpers: a dimmed, non-cancellable spinner dialog and a lookup of
 * the current process name. showDialogLoading builds its dialog with createKHub, shows it, and
 * dismisses it on the main thread after 700 ms before running the callback.
 */
package com.google.ads.pro.manager.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import io.github.rupinderjeet.kprogresshud.KProgressHUD

object Utils {
    fun showDialogLoading(activity: Activity, onDismiss: () -> Unit) {
        val hud = createKHub(activity)
        hud.show()
        // If the activity is destroyed or finishing when the delay ends, neither the dismiss nor
        // onDismiss runs.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isDestroyed && !activity.isFinishing) {
                hud.dismiss()
                onDismiss.invoke()
            }
        }, 700L)
    }

    fun createKHub(
        activity: Activity,
        isShowLabel: Boolean = true
    ): KProgressHUD {
        val hud = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setAutoDismiss(true)
            .setDimAmount(0.5f)
        if (isShowLabel) {
            // Without the label the spinner shows no text.
            hud.setLabel("Loading ads")
        }
        return hud
    }

    /**
     * Find the name of the current process like "com.pkg.name" or "com.pkg.name:remote"
     *
     * @return the current process name or null if not found
     */
    fun getProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // When the system returns no process list, the result is null.
        val processes = manager.runningAppProcesses ?: return null
        for (info in processes) {
            // Matches this process by its pid; if no entry matches, the loop ends and null is
            // returned.
            if (info.pid == Process.myPid()) {
                return info.processName
            }
        }
        return null
    }
}
