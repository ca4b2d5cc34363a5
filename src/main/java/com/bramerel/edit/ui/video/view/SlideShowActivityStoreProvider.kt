/*
 * Returns the activity's own view model store, so view models resolved through it share the
 * activity's lifetime.
 */
package com.bramerel.edit.ui.video.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SlideShowActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
