/*
 * Declares the injection entry point that Hilt uses to fill PhotoTrendingFragment's injected
 * members from the fragment component; the fragment is passed in as the parameter.
 */
package com.bramerel.edit.ui.home.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoTrendingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PhotoTrendingFragment_GeneratedInjector {
  void injectPhotoTrendingFragment(PhotoTrendingFragment unsafeCastContext);
}
