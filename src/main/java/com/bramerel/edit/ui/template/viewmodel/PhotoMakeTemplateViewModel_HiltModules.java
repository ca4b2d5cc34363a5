/*
 * Registers PhotoMakeTemplateViewModel with Hilt's view-model lookup in two halves keyed by the
 * same class. BindsModule puts the instance into the ViewModel map in the view-model component.
 * KeyModule puts a flag into the key set in the activity-retained component. Both use the same
 * class key, so the two entries line up.
 */
package com.bramerel.edit.ui.template.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
   topLevelClass = PhotoMakeTemplateViewModel.class
)
public final class PhotoMakeTemplateViewModel_HiltModules {
   /**
    * The private constructor means the outer holder is never instantiated; only its nested modules
    * matter.
    */
   private PhotoMakeTemplateViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
     private BindsModule() {
     }

     @Binds
     @IntoMap
     @LazyClassKey(PhotoMakeTemplateViewModel.class)
     @HiltViewModelMap
     public abstract ViewModel binds(PhotoMakeTemplateViewModel vm);
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
     private KeyModule() {
     }

     @Provides
     @IntoMap
     @LazyClassKey(PhotoMakeTemplateViewModel.class)
     @HiltViewModelMap.KeySet
     public static boolean provide() {
       // The value is a marker. Presence of the class key in the key set is what registers the
       // view model.
       return true;
     }
   }
}
