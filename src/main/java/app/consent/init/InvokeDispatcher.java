/*
 * Wraps one object and a case number in a Kotlin no-argument function, so code that accepts a
 * Function0 can later trigger a specific static call on that object. invoke() picks the call by
 * caseIndex, casts source to the parameter type that call takes, and returns that call's result
 * unchanged. The cases span navigation, Room and SQLite helpers, saved state, consent handling,
 * app screens and ad actions. A source whose type does not suit its case fails with a
 * ClassCastException only when invoke() runs.
 */
package app.consent.init;

import android.app.Activity;
import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.internal.NavDestinationImpl;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.telnemex.ConsentGeography;
import com.telnemex.ConsentManager;
import com.bramerel.edit.adapter.PhotoTemplateCollectionAdapter;
import com.bramerel.edit.ui.home.view.PhotoTrendingFragment;
import com.bramerel.edit.ui.onboard.OnboardActivity;
import com.bramerel.edit.ui.picker.view.PhotoAllPhotosFragment;
import com.bramerel.edit.ui.removebg.PhotoRemoveBackgroundActivity;
import com.bramerel.edit.ui.save.PhotoSaveImageActivity;
import com.bramerel.edit.ui.video.view.SlideShowActivity;
import com.bramerel.edit.ui.video.view.dialog.DialogDownloadFragment;
import com.bramerel.edit.utils.AdsChainAction;
import com.bramerel.edit.utils.AdsLocal;
import com.bramerel.edit.utils.AdsSwitchAction;
import com.bramerel.edit.utils.AdsSwitchStringAction;
import com.bramerel.edit.utils.ext.ViewExtKt;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

/**
 * Function0 that passes {@code source} to the function chosen by {@code caseIndex}.
 */
public final class InvokeDispatcher implements Function0 {

    /**
     * Values 0 to 26 select a specific call; every other value, negatives included, reaches the
     * default branch.
     */
    public final int caseIndex;

    /**
     * Not always a receiver object: cases 3, 4, 5, 11 and 12 pass it on as a String, Runnable,
     * Callable, Function1 or Activity argument.
     */
    public final Object source;

    /**
     * Source comes first, then the case; no check ties the two together.
     */
    public InvokeDispatcher(Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    /**
     * The selected call runs synchronously each time invoke() is called, not at construction, so
     * calling invoke twice repeats it.
     */
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return PhotoSaveImageActivity.goHome((PhotoSaveImageActivity) source);
            case 1:
                return NavBackStackEntry.a((NavBackStackEntry) source);
            case 2:
                return NavHostFragment.d((NavHostFragment) source);
            case 3:
                // Here the String is a value handed to the call, not an object whose handler runs.
                return NavDestinationImpl.b((String) source);
            case 4:
                // Cases 4 and 5 reach the same class with two different callable types, a Runnable
                // and a Callable.
                return RoomDatabase.d((Runnable) source);
            case 5:
                return RoomDatabase.b((Callable) source);
            case 6:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) source);
            case 7:
                return AndroidSQLiteDriverConnectionPool.a(
                        (AndroidSQLiteDriverConnectionPool) source);
            case 8:
                return ((SavedStateRegistryController.Companion) null)
                        .a((SavedStateRegistryOwner) source);
            case 9:
                return FrameworkSQLiteOpenHelper.a((FrameworkSQLiteOpenHelper) source);
            case 10:
                return ConsentGeography.toDebugValue((ConsentGeography) source);
            case 11:
                return ConsentManager.invokeCallback((Function1) source);
            case 12:
                return ConsentManager.onActivityCallback((Activity) source);
            case 13:
                return PhotoTemplateCollectionAdapter.ViewHolder.onCallbackInvoked(
                        (PhotoTemplateCollectionAdapter.ViewHolder) source);
            case 14:
                return PhotoTrendingFragment.openRemoveBgPicker((PhotoTrendingFragment) source);
            case 15:
                return OnboardActivity.onNavigateNext((OnboardActivity) source);
            case 16:
                return PhotoAllPhotosFragment.handleCallback((PhotoAllPhotosFragment) source);
            case 17:
                return PhotoRemoveBackgroundActivity.onInterAdClosed(
                        (PhotoRemoveBackgroundActivity) source);
            case 18:
                return SlideShowActivity.handleBackFromAd((SlideShowActivity) source);
            case 19:
                return DialogDownloadFragment.invokeAdsAction((DialogDownloadFragment) source);
            case 20:
                // Cases 20 to 24 route ad actions: switch actions and switch-string actions each
                // have an invoke case and a complete case, while the chain action has only an
                // invoke case.
                return AdsLocal.invokeSwitchAction((AdsSwitchAction) source);
            case 21:
                return AdsLocal.completeSwitchAction((AdsSwitchAction) source);
            case 22:
                return AdsLocal.invokeChainAction((AdsChainAction) source);
            case 23:
                return AdsLocal.invokeSwitchStringAction((AdsSwitchStringAction) source);
            case 24:
                return AdsLocal.completeSwitchStringAction((AdsSwitchStringAction) source);
            case 25:
                // The source is a plain View here, so any view can be captured.
                return ViewExtKt.invokeViewCallback((View) source);
            case 26:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) source);
            // Any index other than 0 to 26 lands here, so a wrong index is not rejected; it
            // reaches a cast that fails unless the source has this type.
            default:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) source);
        }
    }
}
