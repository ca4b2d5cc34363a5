/*
 * Hilt entry point in the activity component through which Hilt_SlideShowActivity injects a
 * SlideShowActivity instance.
 */
package com.bramerel.edit.ui.video.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SlideShowActivity.class)
@GeneratedEntryPoint
@InstallIn({ ActivityComponent.class })
public interface SlideShowActivity_GeneratedInjector {
  void injectSlideShowActivity(SlideShowActivity slideShowActivity);
}
