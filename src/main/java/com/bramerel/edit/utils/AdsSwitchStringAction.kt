/*
 * Callable that chooses between two AdsLocal interstitial handlers by mode, passing the ad key
 * along with the shared finished flag, job reference, HUD, activity and callback. Mode 0 calls
 * handleInterLoadOnce, and every other value calls handleInterLoad.
 */
package com.bramerel.edit.utils

import android.app.Activity

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Job

import kotlin.jvm.internal.Ref

class AdsSwitchStringAction(
    val finished: AtomicBoolean,
    val resultRef: Ref.ObjectRef<Job?>,
    val progressHud: KProgressHUD,
    val activity: Activity,
    val adKey: String,
    val callback: () -> Unit,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Any mode other than 0, negative values included, takes the handleInterLoad branch.
        return when (mode) {
            0 -> AdsLocal.handleInterLoadOnce(
                finished,
                resultRef,
                progressHud,
                activity,
                adKey,
                callback
            )

            else -> AdsLocal.handleInterLoad(finished, resultRef, progressHud, activity, adKey, callback)
        }
    }
}
