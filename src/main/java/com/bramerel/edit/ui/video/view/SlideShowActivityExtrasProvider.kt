/*
 * Hands back the given extras producer's result, or the activity's default view model creation
 * extras when no producer is given.
 */
package com.bramerel.edit.ui.video.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SlideShowActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
