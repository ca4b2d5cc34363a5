/*
 * Callable that chooses between two AdsLocal reward-loading handlers by mode. Mode 0 calls
 * handleRewardLoad, and any other value calls handleRewardLoadAndNext. Both get the same finished
 * flag, job reference, HUD, activity and callback.
 */
package com.bramerel.edit.utils

import android.app.Activity

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Job

import kotlin.jvm.internal.Ref

class AdsSwitchAction(
    val finished: AtomicBoolean,
    val resultRef: Ref.ObjectRef<Job?>,
    val progressHud: KProgressHUD,
    val activity: Activity,
    val callback: () -> Unit,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> AdsLocal.handleRewardLoad(finished, resultRef, progressHud, activity, callback)
            else -> AdsLocal.handleRewardLoadAndNext(finished, resultRef, progressHud, activity, callback)
        }
    }
}
