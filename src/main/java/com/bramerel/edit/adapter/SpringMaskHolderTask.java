/*
 * Wraps one of three adapter actions on a stored value as a Kotlin no-argument function, so a
 * caller can keep it and run it later. The constructor fixes kind, adapter and value, and invoke
 * picks the static adapter call by kind and returns that call's result.
 */
package com.bramerel.edit.adapter;

import kotlin.jvm.functions.Function0;

/** Runs one of the spring mask view holder actions, chosen by {@code kind}. */
public final class SpringMaskHolderTask implements Function0 {
    public final int kind;

    public final PhotoSpringMaskAdapter adapter;

    public final String value;

    public SpringMaskHolderTask(PhotoSpringMaskAdapter photoSpringMaskAdapter, String str, int i) {
        this.kind = i;
        this.adapter = photoSpringMaskAdapter;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PhotoSpringMaskAdapter.navigateToTemplate(this.adapter, this.value);
            case 1:
                String str = this.value;
                return PhotoSpringMaskAdapter.requestTemplate(this.adapter, str);
            // Any kind other than 0 or 1, negatives included, falls through to
            // navigateToTemplateAfterAd.
            default:
                String str2 = this.value;
                return PhotoSpringMaskAdapter.navigateToTemplateAfterAd(this.adapter, str2);
        }
    }
}
