/*
 * Callable that, when invoked, forwards every value it was built with to
 * AdsLocal.handleRewardLoadShow and returns that call's result. The AdsSwitchAction it holds is
 * passed along as the next step, so actions can be chained.
 */
package com.bramerel.edit.utils

import android.app.Activity

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Job

import kotlin.jvm.internal.Ref

class AdsChainAction(
    val finished: AtomicBoolean,
    val resultRef: Ref.ObjectRef<Job?>,
    val progressHud: KProgressHUD,
    val activity: Activity,
    val adKey: String,
    val callback: () -> Unit,
    val next: AdsSwitchAction

) : Function0<Any?> {
    override fun invoke(): Any? {
        return AdsLocal.handleRewardLoadShow(
            finished,
            resultRef,
            progressHud,
            activity,
            adKey,
            callback,
            next
        )
    }
}
