/*
 * Sets up process-wide state at startup: the Hawk store, a remote config fetch whose update
 * payload is stored, the AdsUtils settings and native layouts, the cache folder paths and
 * AppPreferences. onCreate runs these in order and first publishes the application through the
 * companion instance, which loadRemoteConfig reads.
 */
package com.bramerel.edit

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.bramerel.edit.data.dto.PushUpdate
import com.bramerel.edit.ui.main.PhotoSplashActivity
import com.bramerel.edit.utils.AppPreferences
import com.bramerel.edit.utils.Constants
import com.brinedor.ads.AdsUtils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class EditorApplication : Hilt_EditorApplication() {
    companion object {
        /**
         * Assigned at the start of onCreate; reading it before then throws because it is lateinit.
         */
        lateinit var instance: EditorApplication
    }

    private fun loadRemoteConfig() {
        instance.applicationContext?.let {
            FirebaseApp.initializeApp(it)
        }
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build()
            )
            // Runs asynchronously after the fetch; on success the JSON under config_update_version
            // is parsed into a PushUpdate and kept in Hawk under PUSH_UPDATE, and on failure
            // nothing is written.
            fetchAndActivate().addOnCompleteListener {
                if (it.isComplete && it.isSuccessful) {
                    try {
                        Hawk.put("PUSH_UPDATE",
                            Gson().fromJson<PushUpdate>(getString("config_update_version"), PushUpdate::class.java)
                        )
                    } catch (ex: Throwable) {
                        // A malformed update config is ignored
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // instance is set before loadRemoteConfig because that method reads it, and Hawk is built
        // before the fetch starts so the completion callback writes to an initialised store.
        Hawk.init(this).build()
        loadRemoteConfig()
        AdsUtils.setKeyRemoteConfig("config_ads_105")
        AdsUtils.enableOpenAds()
        AdsUtils.registerDisableOpenAdsAt(PhotoSplashActivity::class.java)
        AdsUtils.addStyleNative(100, R.layout.custom_native_100)
        AdsUtils.addStyleNative(101, R.layout.custom_native_101)
        AdsUtils.addStyleNative(102, R.layout.custom_native_collab_102)
        AdsUtils.addStyleNative(103, R.layout.custom_native_103)
        AdsUtils.addStyleNative(104, R.layout.custom_native_104)
        AdsUtils.addStyleNative(216, R.layout.custom_native_collab_216)

        // externalCacheDir is null when shared storage is unavailable, and then the Constants
        // paths keep their earlier values; for a cache dir of /a/cache, FOLDER_VIDEO becomes
        // /a/cache/Video.
        externalCacheDir?.let { file ->
            Constants.Path.FOLDER = file.absolutePath
            Constants.Path.FOLDER_VIDEO = "${file.absolutePath}/Video"
            Constants.Path.FOLDER_TEMP = "${file.absolutePath}/Temp"
            Constants.Path.FOLDER_THEME = file.absolutePath
        }
        AppPreferences.init(applicationContext)
    }

    override fun isShowAdsTest(): Boolean {
        return false
    }
}
