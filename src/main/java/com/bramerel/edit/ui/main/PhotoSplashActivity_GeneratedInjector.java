/*
 * Entry point installed in Hilt's ActivityComponent. Hilt_PhotoSplashActivity casts its component
 * to this interface and calls the method below to inject a PhotoSplashActivity.
 */
package com.bramerel.edit.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoSplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhotoSplashActivity_GeneratedInjector {
  void injectPhotoSplashActivity(PhotoSplashActivity photoSplashActivity);
}
