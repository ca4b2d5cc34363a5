/*
 * Defines an entry point, installed in the activity component, whose single method carries out
 * member injection for a PhotoImagePickerActivity.
 */
package com.bramerel.edit.ui.picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PhotoImagePickerActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PhotoImagePickerActivity_GeneratedInjector {
    void injectPhotoImagePickerActivity(PhotoImagePickerActivity photoImagePickerActivity);
}
