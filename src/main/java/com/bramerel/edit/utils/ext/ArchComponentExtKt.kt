/*
 * Observes LiveData under this lifecycle owner, calling the action only for non-null values.
 */
package com.bramerel.edit.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (t: T) -> Unit) {
    liveData.observe(this) {
        if (it != null) {
            action(it)
        }
    }
}

/**
 * The action gets the whole SingleEvent and decides whether to consume it.
 */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<SingleEvent<T>>, action: (t: SingleEvent<T>) -> Unit) {
    liveData.observe(this) {
        if (it != null) {
            action(it)
        }
    }
}
