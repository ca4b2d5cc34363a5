/*
 * Supplies ExportingDoneActivity actions as Kotlin no-argument functions: action 0 calls goToHome,
 * any other value calls downloadAfterAds, and invoke returns whatever that method returns.
 */
package com.bramerel.edit.ui.video.view;

import kotlin.jvm.functions.Function0;

public final class ExportingDoneSupplier implements Function0 {
    public final int action;
    public final ExportingDoneActivity activity;

    public ExportingDoneSupplier(ExportingDoneActivity exportingDoneActivity, int i) {
        this.action = i;
        this.activity = exportingDoneActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return ExportingDoneActivity.goToHome(this.activity);
            default:
                return ExportingDoneActivity.downloadAfterAds(this.activity);
        }
    }
}
