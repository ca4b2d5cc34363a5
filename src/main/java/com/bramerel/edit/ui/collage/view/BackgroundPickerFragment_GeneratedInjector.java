/*
 * Installed in the fragment component, which then extends it, so Hilt_BackgroundPickerFragment can
 * cast the component to this type and call the method to fill its fields.
 */
package com.bramerel.edit.ui.collage.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundPickerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BackgroundPickerFragment_GeneratedInjector {
  /**
   * The fragment's fields are injected through this call on the fragment component.
   */
  void injectBackgroundPickerFragment(BackgroundPickerFragment unsafeCastContext);
}
