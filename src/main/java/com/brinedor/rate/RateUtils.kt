/*
 * Exposes the rating dialog of ProxRateDialog through a Kotlin object whose methods are static for
 * Java callers. Each call goes straight to ProxRateDialog, and this object keeps no state of its
 * own, so whatever order of configuration, init and showing is needed is the order ProxRateDialog
 * expects.
 */
package com.brinedor.rate

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.rate.ProxRateConfig
import com.google.rate.ProxRateDialog
import kotlin.jvm.JvmStatic

@Keep
object RateUtils {
    @JvmStatic
    fun getInstance(): RateUtils{
        return this
    }
    @JvmStatic
    fun setConfig(config: ProxRateConfig) {
        ProxRateDialog.setConfig(config)
    }
    @JvmStatic
    fun init() {
        ProxRateDialog.init()
    }
    @JvmStatic
    fun init(@LayoutRes layoutId: Int) {
        ProxRateDialog.init(layoutId)
    }

    @JvmStatic
    fun isRated(context: Context): Boolean {
        return ProxRateDialog.isRated(context)
    }

    @JvmStatic
    fun showIfNeed(context: Context, fm: FragmentManager) {
        ProxRateDialog.showIfNeed(context, fm)
    }

    @JvmStatic
    fun showAlways(fm: FragmentManager) {
        ProxRateDialog.showAlways(fm)
    }
}
