/*
 * Holds the class name used as the lazy key for BindsModule's map entry. The KeepFieldType field
 * keeps the named class in use, so that the key string still matches a real class.
 */
package com.bramerel.edit.ui.picker.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoImagePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel";

    @KeepFieldType
    static PhotoImagePickerViewModel keepFieldType;
}
