/*
 * Defines an entry point, installed in the fragment component, whose single method carries out
 * member injection for an Onboard2Fragment.
 */
package com.bramerel.edit.ui.onboard.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = Onboard2Fragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface Onboard2Fragment_GeneratedInjector {
    void injectOnboard2Fragment(Onboard2Fragment onboard2Fragment);
}
