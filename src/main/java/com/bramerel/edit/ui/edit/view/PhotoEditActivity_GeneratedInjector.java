/*
 * Declares the entry point through which Hilt_PhotoEditActivity.inject fills PhotoEditActivity's
 * fields; it is installed in ActivityComponent, so the activity's own component implements it and
 * inject can cast to it.
 */
package com.bramerel.edit.ui.edit.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoEditActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PhotoEditActivity_GeneratedInjector {
  /**
   * The activity's fields are injected through this call on the activity component.
   */
  void injectPhotoEditActivity(PhotoEditActivity unsafeCastContext);
}
