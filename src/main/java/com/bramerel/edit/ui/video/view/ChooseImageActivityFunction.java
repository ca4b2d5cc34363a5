/*
 * Adapts ChooseImageActivity handlers to Kotlin's one-argument function type, so one class can
 * serve as three callbacks chosen by action. Action 0 expects an Integer, 1 expects a List and any
 * other value expects a Boolean; invoke casts its argument to match and returns the handler's
 * result.
 */
package com.bramerel.edit.ui.video.view;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChooseImageActivityFunction implements Function1 {
    public final int action;
    public final ChooseImageActivity activity;

    public ChooseImageActivityFunction(ChooseImageActivity chooseImageActivity, int i) {
        this.action = i;
        this.activity = chooseImageActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return ChooseImageActivity.updateSize(this.activity, (Integer) obj);
            case 1:
                return ChooseImageActivity.updateSelectedList(this.activity, (List) obj);
            // If a caller passes the wrong type for its action, the cast here fails with a
            // ClassCastException.
            default:
                return ChooseImageActivity.handleFinishRequest(this.activity, (Boolean) obj);
        }
    }
}
