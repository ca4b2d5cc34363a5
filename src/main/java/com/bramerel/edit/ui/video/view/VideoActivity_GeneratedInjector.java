/*
 * Hilt entry point in the activity component that Hilt_VideoActivity uses to inject a
 * VideoActivity.
 */
package com.bramerel.edit.ui.video.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VideoActivity.class)
@GeneratedEntryPoint
@InstallIn({ ActivityComponent.class })
public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
