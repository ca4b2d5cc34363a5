/*
 * Hilt entry point in the fragment component that declares the method through which a
 * TemplateVideoHomeByCategoryFragment receives its injected members.
 */
package com.bramerel.edit.ui.video.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TemplateVideoHomeByCategoryFragment.class)
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
public interface TemplateVideoHomeByCategoryFragment_GeneratedInjector {
  void injectTemplateVideoHomeByCategoryFragment(TemplateVideoHomeByCategoryFragment templateVideoHomeByCategoryFragment);
}
