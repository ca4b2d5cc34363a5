/*
 * Defers starting the video screen as a Kotlin no-argument function over a stored context. Kind 0
 * calls the template adapter's direct start, and every other kind calls its after-ad start,
 * returning whatever that call returns.
 */
package com.bramerel.edit.adapter;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Runs one of the template view holder actions, chosen by {@code kind}. */
public final class TemplateHolderTask implements Function0 {
    public final int kind;

    public final Context context;

    public TemplateHolderTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PhotoTemplateAdapter.startVideoDirect(this.context);
            default:
                return PhotoTemplateAdapter.startVideoAfterAd(this.context);
        }
    }
}
