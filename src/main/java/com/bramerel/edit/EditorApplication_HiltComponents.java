/*
 * Declares the app's Hilt graph as a tree of Dagger components, and Dagger generates their
 * implementations. SingletonC is the root. Each nested builder module, listed in a parent's
 * modules, makes another component that parent's child, giving this tree: SingletonC, then
 * ActivityRetainedC and ServiceC; ActivityRetainedC, then ActivityC and ViewModelC; ActivityC,
 * then FragmentC and ViewC; FragmentC, then ViewWithFragmentC. Hilt's component managers reach a
 * child's builder through the entry-point interfaces a parent implements, build the child, and
 * then call its inject methods. A child can only be built from a live parent, so components come
 * into being in tree order.
 */
package com.bramerel.edit;

import com.bramerel.edit.di.DatabaseModule;
import com.bramerel.edit.di.NetworkModule;
import com.bramerel.edit.ui.collage.view.BackgroundControlFragment;
import com.bramerel.edit.ui.collage.view.BackgroundControlFragment_GeneratedInjector;
import com.bramerel.edit.ui.collage.view.BackgroundDetailFragment;
import com.bramerel.edit.ui.collage.view.BackgroundDetailFragment_GeneratedInjector;
import com.bramerel.edit.ui.collage.view.BackgroundPickerFragment;
import com.bramerel.edit.ui.collage.view.BackgroundPickerFragment_GeneratedInjector;
import com.bramerel.edit.ui.collage.view.BorderControlFragment;
import com.bramerel.edit.ui.collage.view.BorderControlFragment_GeneratedInjector;
import com.bramerel.edit.ui.collage.view.CollageActivity;
import com.bramerel.edit.ui.collage.view.CollageActivity_GeneratedInjector;
import com.bramerel.edit.ui.collage.view.LayoutControlFragment;
import com.bramerel.edit.ui.collage.view.LayoutControlFragment_GeneratedInjector;
import com.bramerel.edit.ui.collage.view.RatioControlFragment;
import com.bramerel.edit.ui.collage.view.RatioControlFragment_GeneratedInjector;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel_HiltModules;
import com.bramerel.edit.ui.edit.view.PhotoEditActivity;
import com.bramerel.edit.ui.edit.view.PhotoEditActivity_GeneratedInjector;
import com.bramerel.edit.ui.edit.view.PhotoFilterActivity;
import com.bramerel.edit.ui.edit.view.PhotoFilterActivity_GeneratedInjector;
import com.bramerel.edit.ui.edit.viewmodel.PhotoEditViewModel_HiltModules;
import com.bramerel.edit.ui.edit.viewmodel.PhotoFilterViewModel_HiltModules;
import com.bramerel.edit.ui.home.view.PhotoHomeActivity;
import com.bramerel.edit.ui.home.view.PhotoHomeActivity_GeneratedInjector;
import com.bramerel.edit.ui.home.view.PhotoTrendingFragment;
import com.bramerel.edit.ui.home.view.PhotoTrendingFragment_GeneratedInjector;
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel_HiltModules;
import com.bramerel.edit.ui.main.PhotoSplashActivity;
import com.bramerel.edit.ui.main.PhotoSplashActivity_GeneratedInjector;
import com.bramerel.edit.ui.main.viewmodel.AdsViewModel_HiltModules;
import com.bramerel.edit.ui.onboard.OnboardActivity;
import com.bramerel.edit.ui.onboard.OnboardActivity_GeneratedInjector;
import com.bramerel.edit.ui.onboard.fragment.Onboard1Fragment;
import com.bramerel.edit.ui.onboard.fragment.Onboard1Fragment_GeneratedInjector;
import com.bramerel.edit.ui.onboard.fragment.Onboard2Fragment;
import com.bramerel.edit.ui.onboard.fragment.Onboard2Fragment_GeneratedInjector;
import com.bramerel.edit.ui.onboard.fragment.Onboard3Fragment;
import com.bramerel.edit.ui.onboard.fragment.Onboard3Fragment_GeneratedInjector;
import com.bramerel.edit.ui.picker.view.PhotoAlbumsFragment;
import com.bramerel.edit.ui.picker.view.PhotoAlbumsFragment_GeneratedInjector;
import com.bramerel.edit.ui.picker.view.PhotoAllPhotosFragment;
import com.bramerel.edit.ui.picker.view.PhotoAllPhotosFragment_GeneratedInjector;
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity;
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity_GeneratedInjector;
import com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel_HiltModules;
import com.bramerel.edit.ui.template.view.PhotoMakeTemplateActivity;
import com.bramerel.edit.ui.template.view.PhotoMakeTemplateActivity_GeneratedInjector;
import com.bramerel.edit.ui.template.view.PhotoTemplateActivity;
import com.bramerel.edit.ui.template.view.PhotoTemplateActivity_GeneratedInjector;
import com.bramerel.edit.ui.template.viewmodel.PhotoMakeTemplateViewModel_HiltModules;
import com.bramerel.edit.ui.template.viewmodel.TemplateViewModel_HiltModules;
import com.bramerel.edit.ui.video.view.ExportingDoneActivity;
import com.bramerel.edit.ui.video.view.ExportingDoneActivity_GeneratedInjector;
import com.bramerel.edit.ui.video.view.SlideShowActivity;
import com.bramerel.edit.ui.video.view.SlideShowActivity_GeneratedInjector;
import com.bramerel.edit.ui.video.view.TemplateVideoHomeByCategoryFragment;
import com.bramerel.edit.ui.video.view.TemplateVideoHomeByCategoryFragment_GeneratedInjector;
import com.bramerel.edit.ui.video.view.VideoActivity;
import com.bramerel.edit.ui.video.view.VideoActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * A pure holder for the nested component and module types that Dagger processes; it has no state
 * or behavior of its own.
 */
public final class EditorApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since only its nested types
   * are used.
   */
  private EditorApplication_HiltComponents() {
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Binds Hilt's generic ActivityRetainedComponentBuilder type to this tree's concrete builder.
     * Code that asks the parent for the generic builder therefore gets one that builds
     * ActivityRetainedC. Without this binding, that lookup would have nothing to resolve to and
     * the graph would fail to compile.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so each ActivityC is built from an ActivityRetainedC instance and
   * can use its bindings.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so view-model components are siblings of ActivityC under the same
   * retained component rather than children of an activity.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by ActivityC, so a FragmentC can only be built from its activity's component and sees
   * all activity bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, making ViewC a direct child of the activity component, with no fragment
   * in between.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by FragmentC, so this view component sits under a fragment and can use fragment-scoped
   * bindings, unlike ViewC.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed by SingletonC, so services get their own branch straight off the root, separate from
   * the activity branch.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements EditorApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    // Redeclared from EditorApplication_GeneratedInjector. Dagger implements it to fill
    // EditorApplication's @Inject members from singleton-level bindings only, since this is the
    // root.
    @Override
    public abstract void injectEditorApplication(EditorApplication editorApplication);
  }

  /**
   * The retained component holds one KeyModule per Hilt view model. ViewModelC holds a BindsModule
   * for each of the same nine view models, so a new view model needs an entry in both lists. The
   * video TemplateViewModel module is written fully qualified because its simple name clashes with
   * the imported template one. The builder modules make ActivityC and ViewModelC children of this
   * component.
   */
  @Subcomponent(
      modules = {
          AdsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          PhotoCollageViewModel_HiltModules.KeyModule.class,
          PhotoEditViewModel_HiltModules.KeyModule.class,
          PhotoFilterViewModel_HiltModules.KeyModule.class,
          PhotoHomeViewModel_HiltModules.KeyModule.class,
          PhotoImagePickerViewModel_HiltModules.KeyModule.class,
          PhotoMakeTemplateViewModel_HiltModules.KeyModule.class,
          TemplateViewModel_HiltModules.KeyModule.class,
          com.bramerel.edit.ui.video.viewmodel.TemplateViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule; SingletonC
    // hands it out through the builder entry point it implements.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements CollageActivity_GeneratedInjector,
      PhotoEditActivity_GeneratedInjector,
      PhotoFilterActivity_GeneratedInjector,
      PhotoHomeActivity_GeneratedInjector,
      PhotoSplashActivity_GeneratedInjector,
      OnboardActivity_GeneratedInjector,
      PhotoImagePickerActivity_GeneratedInjector,
      PhotoMakeTemplateActivity_GeneratedInjector,
      PhotoTemplateActivity_GeneratedInjector,
      ExportingDoneActivity_GeneratedInjector,
      SlideShowActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Each inject method below is implemented by Dagger to fill the given activity's @Inject
    // members. It draws on activity, retained and singleton bindings, following this component's
    // ancestry.
    @Override
    public abstract void injectCollageActivity(CollageActivity collageActivity);

    @Override
    public abstract void injectExportingDoneActivity(ExportingDoneActivity exportingDoneActivity);

    @Override
    public abstract void injectOnboardActivity(OnboardActivity onboardActivity);

    @Override
    public abstract void injectPhotoEditActivity(PhotoEditActivity photoEditActivity);

    @Override
    public abstract void injectPhotoFilterActivity(PhotoFilterActivity photoFilterActivity);

    @Override
    public abstract void injectPhotoHomeActivity(PhotoHomeActivity photoHomeActivity);

    @Override
    public abstract void injectPhotoImagePickerActivity(PhotoImagePickerActivity photoImagePickerActivity);

    @Override
    public abstract void injectPhotoMakeTemplateActivity(PhotoMakeTemplateActivity photoMakeTemplateActivity);

    @Override
    public abstract void injectPhotoSplashActivity(PhotoSplashActivity photoSplashActivity);

    @Override
    public abstract void injectPhotoTemplateActivity(PhotoTemplateActivity photoTemplateActivity);

    @Override
    public abstract void injectSlideShowActivity(SlideShowActivity slideShowActivity);

    @Override
    public abstract void injectVideoActivity(VideoActivity videoActivity);

    // Bound to ActivityComponentBuilder by ActivityCBuilderModule and reached from
    // ActivityRetainedC through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AdsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          PhotoCollageViewModel_HiltModules.BindsModule.class,
          PhotoEditViewModel_HiltModules.BindsModule.class,
          PhotoFilterViewModel_HiltModules.BindsModule.class,
          PhotoHomeViewModel_HiltModules.BindsModule.class,
          PhotoImagePickerViewModel_HiltModules.BindsModule.class,
          PhotoMakeTemplateViewModel_HiltModules.BindsModule.class,
          TemplateViewModel_HiltModules.BindsModule.class,
          com.bramerel.edit.ui.video.viewmodel.TemplateViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, so the view-model factory can
    // build this component from the retained one.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One component per fragment instance, built from its host activity's ActivityC. It implements
   * thirteen fragment injectors with a matching inject method for each. FragmentEntryPoint
   * supplies the fragment-level view-model factory defaults.
   * ViewWithFragmentComponentBuilderEntryPoint exposes the builder for views hosted inside a
   * fragment.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements BackgroundControlFragment_GeneratedInjector,
      BackgroundDetailFragment_GeneratedInjector,
      BackgroundPickerFragment_GeneratedInjector,
      BorderControlFragment_GeneratedInjector,
      LayoutControlFragment_GeneratedInjector,
      RatioControlFragment_GeneratedInjector,
      PhotoTrendingFragment_GeneratedInjector,
      Onboard1Fragment_GeneratedInjector,
      Onboard2Fragment_GeneratedInjector,
      Onboard3Fragment_GeneratedInjector,
      PhotoAlbumsFragment_GeneratedInjector,
      PhotoAllPhotosFragment_GeneratedInjector,
      TemplateVideoHomeByCategoryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract void injectBackgroundControlFragment(BackgroundControlFragment backgroundControlFragment);

    @Override
    public abstract void injectBackgroundDetailFragment(BackgroundDetailFragment backgroundDetailFragment);

    @Override
    public abstract void injectBackgroundPickerFragment(BackgroundPickerFragment backgroundPickerFragment);

    @Override
    public abstract void injectBorderControlFragment(BorderControlFragment borderControlFragment);

    @Override
    public abstract void injectLayoutControlFragment(LayoutControlFragment layoutControlFragment);

    @Override
    public abstract void injectOnboard1Fragment(Onboard1Fragment onboard1Fragment);

    @Override
    public abstract void injectOnboard2Fragment(Onboard2Fragment onboard2Fragment);

    @Override
    public abstract void injectOnboard3Fragment(Onboard3Fragment onboard3Fragment);

    @Override
    public abstract void injectPhotoAlbumsFragment(PhotoAlbumsFragment photoAlbumsFragment);

    @Override
    public abstract void injectPhotoAllPhotosFragment(PhotoAllPhotosFragment photoAllPhotosFragment);

    @Override
    public abstract void injectPhotoTrendingFragment(PhotoTrendingFragment photoTrendingFragment);

    @Override
    public abstract void injectRatioControlFragment(RatioControlFragment ratioControlFragment);

    @Override
    public abstract void injectTemplateVideoHomeByCategoryFragment(
        TemplateVideoHomeByCategoryFragment templateVideoHomeByCategoryFragment);

    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule and reached from ActivityC
     * through FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A view component directly under ActivityC, with no modules, so it sees activity-level bindings
   * but none from fragments.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule and reached from ActivityC through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A service component hanging directly off SingletonC, with no modules of its own. It implements
   * no service injectors, so it only exposes bindings inherited from the root.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule and handed out by SingletonC
     * through ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
