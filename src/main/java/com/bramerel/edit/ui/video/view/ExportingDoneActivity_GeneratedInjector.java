/*
 * Hilt entry point in the activity component that declares the member-injection method
 * Hilt_ExportingDoneActivity calls after casting its component.
 */
package com.bramerel.edit.ui.video.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExportingDoneActivity.class)
@GeneratedEntryPoint
@InstallIn({ ActivityComponent.class })
public interface ExportingDoneActivity_GeneratedInjector {
  void injectExportingDoneActivity(ExportingDoneActivity exportingDoneActivity);
}
