/*
 * Hilt entry point installed in the activity component; its one method lets the generated
 * component inject a PhotoTemplateActivity's fields.
 */
package com.bramerel.edit.ui.template.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = PhotoTemplateActivity.class
)
@GeneratedEntryPoint
public interface PhotoTemplateActivity_GeneratedInjector {
   void injectPhotoTemplateActivity(PhotoTemplateActivity activity);
}
