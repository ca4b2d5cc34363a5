/*
 * Defers one of two purchase-state changes on a base activity as a Kotlin no-argument function.
 * Kind 0 calls markPurchased and any other kind calls clearPurchase, each a static call given the
 * stored activity.
 */
package com.bramerel.edit.base;

import kotlin.jvm.functions.Function0;

/** Runs one of the activity's purchase actions, chosen by {@code kind}. */
public final class ActivityTask implements Function0 {
    public final int kind;

    public final BaseActivity activity;

    public ActivityTask(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseActivity.markPurchased(this.activity);
            default:
                return BaseActivity.clearPurchase(this.activity);
        }
    }
}
