/*
 * Runs one of two static layout steps of SlideShowActivity with a shared float and int reference,
 * choosing the step by mode when posted or run.
 */
package com.bramerel.edit.ui.video.view

import kotlin.jvm.internal.Ref

class SlideShowRunnable(
    val progress: Ref.FloatRef,
    val activity: SlideShowActivity,
    val counter: Ref.IntRef,
    val mode: Int
) : Runnable {
    override fun run() {
        // Only mode 0 picks the GL view step; any other value picks the sticker step.
        when (mode) {
            0 -> {
                SlideShowActivity.adjustGLViewLayout(progress, activity, counter)
            }

            else -> {
                SlideShowActivity.adjustStickerViewLayout(
                    progress,
                    activity,
                    counter
                )
            }
        }

    }
}
