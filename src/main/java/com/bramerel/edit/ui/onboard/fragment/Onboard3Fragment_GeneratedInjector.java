/*
 * Defines an entry point, installed in the fragment component, whose single method carries out
 * member injection for an Onboard3Fragment.
 */
package com.bramerel.edit.ui.onboard.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = Onboard3Fragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface Onboard3Fragment_GeneratedInjector {
    void injectOnboard3Fragment(Onboard3Fragment onboard3Fragment);
}
