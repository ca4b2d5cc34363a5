/*
 * Declares the entry point Hilt_RatioControlFragment.inject() casts the fragment component to;
 * installed in FragmentComponent, which implements injectRatioControlFragment to fill the
 * fragment's fields.
 */
package com.bramerel.edit.ui.collage.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RatioControlFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RatioControlFragment_GeneratedInjector {
  /**
   * The fragment's fields are injected through this call on the fragment component.
   */
  void injectRatioControlFragment(RatioControlFragment unsafeCastContext);
}
