/*
 * Dagger factory supplying the key-set flag for PhotoMakeTemplateViewModel by delegating to
 * KeyModule.provide, which returns true. It holds no state, so create() returns one shared
 * instance from a holder class. The JVM initializes that holder on first access, once across
 * threads.
 */
package com.bramerel.edit.ui.template.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoMakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
     return provide();
   }

   public static PhotoMakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
     return InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
     return PhotoMakeTemplateViewModel_HiltModules.KeyModule.provide();
   }

   public static final class InstanceHolder {
     static final PhotoMakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoMakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory();

     private InstanceHolder() {
     }
   }
}
