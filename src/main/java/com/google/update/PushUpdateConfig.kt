/*
 * A singleton reads the update JSON from Firebase Remote Config on each show call and compares its
 * version code with the caller's. It then builds a MaterialDialog or reports onNoUpdate. show
 * stores the callback and the required flag on the instance, and the static onUpdateDialogClick
 * reads them back. A second show call therefore replaces what an already open dialog's button will
 * use. The Update button opens the store app, or the store web page when nothing handles the
 * market link.
 */
package com.google.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.remoteconfig.RemoteConfigManager
import com.google.update.callback.PushUpdateCallback

/**
 * Shows an update dialog when the remote config under [keyConfig] names a newer version than the
 * running one. A required update (flag or listed version code) cannot be dismissed.
 */
@Keep
class PushUpdateConfig private constructor() {

    private var keyConfig = "config_update_version"

    /**
     * Replaced on every show call, even by null.
     */
    private var callback: PushUpdateCallback? = null

    /** Whether the update on show cannot be dismissed. */
    private var isRequired = false

    fun setKeyConfig(keyConfig: String) {
        this.keyConfig = keyConfig
    }

    fun show(
        activity: AppCompatActivity,
        appVersionCode: Int,
        iconAppId: Int,
        appName: String,
        callback: PushUpdateCallback?
    ) {
        this.callback = callback
        // A blank or malformed value reads as "no update".
        val config = try {
            Gson().fromJson(
                RemoteConfigManager.getInstance().getFirebaseRemoteConfig().getString(keyConfig),
                ConfigUpdateVersion::class.java
            )
        } catch (e: Exception) {
            null
        }
        // Running 41 with version_code 42 shows the dialog. Running 42 or newer, a disabled
        // notice, or a finishing activity all report onNoUpdate instead.
        if (config == null || !config.status || appVersionCode >= config.versionCode || activity.isFinishing) {
            callback?.onNoUpdate()
            return
        }
        // A listed code forces the update even when required is false: with version_code_required
        // [38, 40], a user on 40 cannot dismiss it.
        val required = config.required || appVersionCode in config.versionCodeRequired
        isRequired = required

        MaterialDialog(activity).show {
            icon(iconAppId)
            // The title is the app name plus " 2.1" when version_name is "2.1", or just the app
            // name when it is empty.
            title(text = appName + if (config.versionName.isNotEmpty()) " ${config.versionName}" else "")
            // Title and message are joined by a newline, and an empty one is dropped so no blank
            // line appears.
            message(text = listOf(config.title, config.message).filter { it.isNotEmpty() }.joinToString("\n"))
            positiveButton(text = "Update") { dialog ->
                onUpdateDialogClick(this@PushUpdateConfig, activity, config, dialog, dialog.view)
            }
            if (!required) {
                negativeButton(text = "Later") { dialog ->
                    dialog.dismiss()
                    this@PushUpdateConfig.callback?.onLater()
                }
            }
            // For a required update, neither back nor an outside touch closes the dialog, and no
            // Later button exists.
            cancelable(!required)
            cancelOnTouchOutside(!required)
            // The dialog stays open after a button press, so each handler closes it itself: Later
            // always does, Update only when the update is not required.
            noAutoDismiss()
        }
    }

    private fun linkToStore(activity: Activity, packageName: String) {
        // An empty new_package falls back to this app's own package id.
        val targetPackage = packageName.ifEmpty { activity.packageName }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$targetPackage")))
        } catch (anfe: ActivityNotFoundException) {
            // This fallback runs when no installed app handles market links.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$targetPackage"))
            )
        }
    }

    companion object {
        private val sharedInstance by lazy { PushUpdateConfig() }

        @JvmStatic
        fun getInstance(): PushUpdateConfig = sharedInstance

        /**
         * The dialog's update button: opens the store page of the version's package, and closes
         * the dialog unless the update is required.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun onUpdateDialogClick(
            config: PushUpdateConfig,
            activity: Activity,
            version: ConfigUpdateVersion,
            dialog: MaterialDialog,
            view: View
        ) {
            config.linkToStore(activity, version.newPackage)
            config.callback?.onUpdate()
            if (!config.isRequired) dialog.dismiss()
        }
    }
}
