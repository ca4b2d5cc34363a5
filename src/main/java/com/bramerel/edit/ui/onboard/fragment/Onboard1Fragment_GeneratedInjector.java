/*
 * Defines an entry point, installed in the fragment component, whose single method carries out
 * member injection for an Onboard1Fragment.
 */
package com.bramerel.edit.ui.onboard.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = Onboard1Fragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface Onboard1Fragment_GeneratedInjector {
    void injectOnboard1Fragment(Onboard1Fragment onboard1Fragment);
}
