/*
 * Wraps a LanguageActivity and an index in a no-argument Kotlin function. Each call to invoke
 * passes the activity to one of two static LanguageActivity methods and returns that method's
 * result.
 */
package com.bramerel.edit.ui.language;

import kotlin.jvm.functions.Function0;

// Dispatches to the activity action selected by caseIndex.
public final class LanguageActivityAction implements Function0<Object> {
    public final int caseIndex;
    public final LanguageActivity activity;
    public LanguageActivityAction(LanguageActivity activity, int caseIndex) { this.caseIndex = caseIndex; this.activity = activity; }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return LanguageActivity.createLanguageAdapter(this.activity);
            // Any index other than 0, negatives included, reaches this branch.
            default: return LanguageActivity.showDoneAnimation(this.activity);
        }
    }
}
