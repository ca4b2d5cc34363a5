/*
 * Installed in the activity component, which then extends it, so that component can be cast to
 * this type and its method called to fill CollageActivity's injected fields.
 */
package com.bramerel.edit.ui.collage.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CollageActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CollageActivity_GeneratedInjector {
  /**
   * The activity's fields are injected through this call on the activity component.
   */
  void injectCollageActivity(CollageActivity unsafeCastContext);
}
