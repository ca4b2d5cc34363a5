/*
 * Builds a KProgressHUD for this context from the given options, defaulting to a non-cancelable
 * indeterminate spinner with half dimming, and returns it without showing it.
 */
package com.bramerel.edit.utils.ext

import android.content.Context
import io.github.rupinderjeet.kprogresshud.KProgressHUD

fun Context.initHud(
    title: String = "",
    dimAmount: Float = 0.5f,
    animationSpeed: Int = 2,
    isCancelable: Boolean = false,
    autoDismiss: Boolean = false,
    style: KProgressHUD.Style = KProgressHUD.Style.SPIN_INDETERMINATE
) : KProgressHUD {
    val hud = KProgressHUD.create(this)
        .setStyle(style)
        .setLabel(title )
        .setDimAmount(dimAmount)
        .setAnimationSpeed(animationSpeed)
        .setCancellable(isCancelable)
        .setMaxProgress(100)
        .setAutoDismiss(autoDismiss)
    return hud
}
