/*
 * Defines an entry point, installed in the fragment component, whose single method carries out
 * member injection for a PhotoAlbumsFragment.
 */
package com.bramerel.edit.ui.picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PhotoAlbumsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PhotoAlbumsFragment_GeneratedInjector {
    void injectPhotoAlbumsFragment(PhotoAlbumsFragment photoAlbumsFragment);
}
