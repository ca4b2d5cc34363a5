/*
 * Holds a callback and later passes it to the base fragment's runFunction helper, returning that
 * helper's result. Both branches make the same call, so kind does not change what runs.
 */
package com.bramerel.edit.base;

import kotlin.jvm.functions.Function0;

/** Runs the callback after an inter or reward ad, chosen by {@code kind}. */
public final class AdLoadTask implements Function0 {
    public final int kind;

    public final Function0 callback;

    public AdLoadTask(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseFragment.runFunction(this.callback);
            default:
                return BaseFragment.runFunction(this.callback);
        }
    }
}
