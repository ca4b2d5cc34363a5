/*
 * Supplies the activity's default view model factory each time it is invoked, so lookups use the
 * activity's factory.
 */
package com.bramerel.edit.ui.video.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SlideShowActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
