/*
 * Hilt entry point installed in the activity component; its single method lets the generated
 * component fill the injected fields of a PhotoMakeTemplateActivity.
 */
package com.bramerel.edit.ui.template.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = PhotoMakeTemplateActivity.class
)
@GeneratedEntryPoint
public interface PhotoMakeTemplateActivity_GeneratedInjector {
   void injectPhotoMakeTemplateActivity(PhotoMakeTemplateActivity activity);
}
