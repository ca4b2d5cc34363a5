/*
 * A process-wide singleton reads the survey JSON from Firebase Remote Config on every call. It
 * shows a SurveyDialog only when the survey is switched on, has at least one answer, and its id
 * has not been marked answered. Answered ids are boolean flags in a private SharedPreferences
 * file. The dialog writes them through setAnswered, and this class reads them through isAnswered.
 */
package com.google.survey

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.remoteconfig.RemoteConfigManager
import com.google.survey.dialog.SurveyDialog

/**
 * Shows the survey named by the remote config under [keyConfig], once per survey id: a survey that
 * was answered is not shown again.
 */
@Keep
class ProxSurveyConfig private constructor() {

    /**
     * The key is read at each showSurveyIfNecessary call, so a change applies to the next call.
     */
    private var keyConfig = "config_survey"

    fun setKeyConfig(keyConfig: String) {
        this.keyConfig = keyConfig
    }

    fun showSurveyIfNecessary(activity: Activity) {
        // The dialog needs supportFragmentManager, and a finishing activity cannot host a new
        // fragment.
        if (activity !is FragmentActivity || activity.isFinishing) return
        // A blank or malformed value reads as "no survey".
        val config = try {
            Gson().fromJson(
                RemoteConfigManager.getInstance().getFirebaseRemoteConfig().getString(keyConfig),
                ConfigSurvey::class.java
            )
        } catch (e: Exception) {
            null
        }
        // With no answers, the dialog's OK button could never become enabled, so such a survey is
        // skipped.
        if (config == null || !config.status || config.answers.isEmpty() || isAnswered(activity, config.id)) return
        SurveyDialog.newInstance(config).show(activity.supportFragmentManager, "prox_survey")
    }

    companion object {
        private const val PREFS = "prox_survey"

        private val sharedInstance by lazy { ProxSurveyConfig() }

        @JvmStatic
        fun getInstance(): ProxSurveyConfig = sharedInstance

        fun isAnswered(context: Context, surveyId: String): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(surveyId, false)

        fun setAnswered(context: Context, surveyId: String) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(surveyId, true).apply()
        }
    }
}
