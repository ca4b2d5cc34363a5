/*
 * Wraps one of several PhotoHomeActivity actions as a Kotlin no-argument function, so a single
 * class can stand in for many callbacks. The id fixed at construction picks which static activity
 * method invoke() calls. Whatever that method returns is passed back unchanged.
 */
package com.bramerel.edit.ui.home.view;

import kotlin.jvm.functions.Function0;

public final class PhotoHomeActionSupplier implements Function0 {
    public final int id;
    public final PhotoHomeActivity activity;

    public PhotoHomeActionSupplier(PhotoHomeActivity photoHomeActivity, int i) {
        this.id = i;
        this.activity = photoHomeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return PhotoHomeActivity.openSettingsFromHeader(this.activity);
            case 1:
                return PhotoHomeActivity.openSettingsFromBar(this.activity);
            case 2:
                return PhotoHomeActivity.openFilterPicker(this.activity);
            case 3:
                return PhotoHomeActivity.openRemoveBgPicker(this.activity);
            case 4:
                return PhotoHomeActivity.openCollageGridPicker(this.activity);
            case 5:
                return PhotoHomeActivity.openTemplate(this.activity);
            // Any id outside 0 to 5, including negative ones, falls through to
            // createFolderAndOpenChooser.
            default:
                return PhotoHomeActivity.createFolderAndOpenChooser(this.activity);
        }
    }
}
