/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash code come from the
 * wrapped function, so two adapters around the same function compare equal.
 */
package com.bramerel.edit.ui.collage.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal, and only when it has
        // the same delegate.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
