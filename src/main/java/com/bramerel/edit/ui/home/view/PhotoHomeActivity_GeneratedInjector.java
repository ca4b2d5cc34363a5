/*
 * Declares the injection entry point that Hilt uses to fill PhotoHomeActivity's injected members
 * from the activity component; the activity is passed in as the parameter.
 */
package com.bramerel.edit.ui.home.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoHomeActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PhotoHomeActivity_GeneratedInjector {
  void injectPhotoHomeActivity(PhotoHomeActivity unsafeCastContext);
}
