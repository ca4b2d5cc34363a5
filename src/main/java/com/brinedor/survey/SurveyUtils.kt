/*
 * Forwards survey setup and display to the ProxSurveyConfig singleton. The key set through
 * setKeyConfig is stored there, and showSurveyIfNecessary leaves it to that singleton to decide
 * whether the survey appears for the given activity.
 */
package com.brinedor.survey

import android.app.Activity
import androidx.annotation.Keep
import com.google.survey.ProxSurveyConfig
import kotlin.jvm.JvmStatic

@Keep
object SurveyUtils {
    @JvmStatic
    fun getInstance(): SurveyUtils {
        return this
    }

    @JvmStatic
    fun setKeyConfig(keyConfig: String) {
        ProxSurveyConfig.getInstance().setKeyConfig(keyConfig)
    }

    @JvmStatic
    fun showSurveyIfNecessary(activity: Activity) {
        ProxSurveyConfig.getInstance().showSurveyIfNecessary(activity)
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun showSurveyIfNecessary(activity: Activity, isDebug: Boolean) {
        ProxSurveyConfig.getInstance().showSurveyIfNecessary(activity)
    }
}
