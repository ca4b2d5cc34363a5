/*
 * Registers TemplateViewModel with Hilt's view-model lookup using one class key in two modules.
 * BindsModule maps the instance into the ViewModel map in the view-model component, and KeyModule
 * adds the key to the key set in the activity-retained component. Changing the key in only one of
 * them would leave the two entries mismatched.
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
   topLevelClass = TemplateViewModel.class
)
public final class TemplateViewModel_HiltModules {
   /**
    * Never instantiated; only the nested modules are read.
    */
   private TemplateViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
     private BindsModule() {
     }

     @Binds
     @IntoMap
     @LazyClassKey(TemplateViewModel.class)
     @HiltViewModelMap
     public abstract ViewModel binds(TemplateViewModel vm);
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
     private KeyModule() {
     }

     @Provides
     @IntoMap
     @LazyClassKey(TemplateViewModel.class)
     @HiltViewModelMap.KeySet
     public static boolean provide() {
       // The returned value is a marker; having the key in the set is what matters.
       return true;
     }
   }
}
