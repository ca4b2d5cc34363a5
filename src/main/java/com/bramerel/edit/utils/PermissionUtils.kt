/*
 * Checks runtime permissions and supplies the two button handlers for the dialog that sends the
 * user to system settings. The handlers take the same arguments as
 * DialogInterface.OnClickListener, plus a context for the positive one.
 */
package com.bramerel.edit.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * True only when every permission in the list is granted.
     */
    @JvmStatic
    fun permissionGranted(activity: Activity, permissions: List<String>): Boolean {
        // An empty list gives true, because all holds when there is nothing to check.
        return permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Negative button of the "allow in settings" dialog: closes it.
     */
    @JvmStatic
    fun onDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Positive button of the "allow in settings" dialog: opens this app's settings page.
     */
    @JvmStatic
    fun onDialogClickWithContext(context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. The grant can change
        // on the settings page, so the state is only known by checking permissionGranted again
        // later.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
