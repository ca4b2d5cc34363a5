/*
 * Defines an entry point, installed in the fragment component, whose single method carries out
 * member injection for a PhotoAllPhotosFragment.
 */
package com.bramerel.edit.ui.picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PhotoAllPhotosFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PhotoAllPhotosFragment_GeneratedInjector {
    void injectPhotoAllPhotosFragment(PhotoAllPhotosFragment photoAllPhotosFragment);
}
