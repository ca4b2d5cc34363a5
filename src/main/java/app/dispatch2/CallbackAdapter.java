/*
 * Routes callbacks from many unrelated listener interfaces to static handlers, with one instance
 * serving as whichever interface it is registered as. The constructor fixes a target object and an
 * int kind, and each interface method casts target to the type its handler expects and passes it
 * on with the callback arguments, returning the handler's result where the interface needs one.
 * Most methods ignore kind; only methods that back several handlers switch on it. The creator must
 * therefore pair each kind with a target of the matching type and register the instance only as
 * the interface that kind belongs to.
 */
package app.dispatch2;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;

import com.applovin.impl.v4;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.ads.pro.admob.AdmobAppOpenAds;
import com.google.ads.pro.admob.AdmobAppOpenAds$loadAds$1;
import com.google.ads.pro.admob.AdmobRewardAds;
import com.google.ads.pro.admob.AdmobRewardInterstitialAds;
import com.google.ads.pro.application.AppOpenAdsManager;
import com.google.ads.pro.manager.max.MaxManager;
import com.google.ads.pro.max.MaxRewardAds;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.inmobi.media.f1;
import com.inmobi.media.g1;
import com.bramerel.edit.ui.save.PhotoSaveImageActivity;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * Shared callback object for many listener interfaces; {@code kind} selects
 * the static handler that receives {@code target} and the callback arguments.
 */
public final class CallbackAdapter implements
        OnSuccessListener,
        ActivityResultCallback,
        EventListener.Factory,
        Interpolator,
        InputConnectionCompat.OnCommitContentListener,
        CancellationSignal.OnCancelListener,
        Function,
        com.applovin.impl.sdk.c_2.b_2,
        IUnityAdsTokenListener,
        OnPaidEventListener,
        OnUserEarnedRewardListener,
        MaxAdRevenueListener,
        AppLovinSdk.SdkInitializationListener,
        SynchronizationGuard.CriticalSection,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation,
        Deferred.DeferredHandler,
        Continuation {
    /**
     * Consulted only by the methods that switch; a value no case matches falls to that switch's
     * default branch, so kind 11 reaching onUserEarnedReward runs the reward-interstitial handler.
     */
    public final int kind;
    /**
     * Stored as Object and cast when a callback fires, so a target of the wrong type is not caught
     * at construction and surfaces as a ClassCastException inside the callback.
     */
    public final Object target;

    /**
     * Neither argument is checked; a null target casts without error and reaches the handler as
     * null.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // kind is not read here, so any instance registered as a success listener calls g1.a
        // whatever its kind.
        g1.a((f1) target, result);
    }

    @Override
    public void onActivityResult(Object result) {
        PhotoSaveImageActivity.onShareResult((PhotoSaveImageActivity) target, (ActivityResult) result);
    }

    @Override
    public EventListener create(Call call) {
        return Util.b((EventListener) target, call);
    }

    @Override
    public float getInterpolation(float dim) {
        // Here target is a String; the float from the handler is returned unchanged as the
        // interpolated value for dim.
        return Transition.d((String) target, dim);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) target, inputContentInfo, flags, opts);
    }

    @Override
    public void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) target);
    }

    @Override
    public Object apply(Object appCtx) {
        // The input is cast to v4 before forwarding, so an input of any other type throws
        // ClassCastException before the handler runs.
        return com.applovin.impl.sdk.ad.b_2.z((com.applovin.impl.sdk.ad.e) target, (v4) appCtx);
    }

    @Override
    public void a(com.applovin.impl.sdk.c_2.a_2 adEvent) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) target, adEvent);
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        UnityMediationAdapter.a((SignalCallbacks) target, token);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdmobAppOpenAds$loadAds$1.onPaidEvent((AdmobAppOpenAds) target, adValue);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 10 reaches the rewarded-ad handler and returns early; every other kind reaches the
        // reward-interstitial handler.
        switch (kind) { case 10: AdmobRewardAds.onUserRewardEarned((AdmobRewardAds) target, rewardItem); return;
                        default: AdmobRewardInterstitialAds.onUserEarnedReward((AdmobRewardInterstitialAds) target, rewardItem); }
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Kind 12 logs through the app-open manager; any other value, including a mistaken one,
        // reaches the MAX reward handler instead.
        switch (kind) { case 12: AppOpenAdsManager.logMaxPaidEvent((AppOpenAdsManager) target, maxAd); return;
                        default: MaxRewardAds.handlePaidEvent((MaxRewardAds) target, maxAd); }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        MaxManager.onSdkInitialized((Function0) target, configuration);
    }

    @Override
    public Object execute() {
        // The value returned here is the critical section's result. Kinds 15 and 16 call store
        // methods directly on target, while 17 and all other kinds go through static helpers that
        // take target as an argument.
        switch (kind) { case 15: return ((EventStore) target).cleanUp();
            case 16: return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 17: return Uploader.c((Uploader) target);
            default: return WorkInitializer.a((WorkInitializer) target); }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view, arguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 20 draws through MaskableFrameLayout and every other kind through NavigationView,
        // each with the canvas the operation was given.
        switch (kind) { case 20: MaskableFrameLayout.b((MaskableFrameLayout) target, canvas); return;
            default: NavigationView.a((NavigationView) target, canvas); }
    }

    @Override
    public void handle(Provider provider) {
        // Kinds 22, 23 and 28 each have their own case, and any other kind, such as 29, is cast to
        // AndroidAuthTokenProvider. For kind 23 the target is the CrashlyticsRemoteConfigListener,
        // not the RemoteConfigDeferredProxy whose static method is called.
        switch (kind) { case 22: CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider); return;
                        case 23: RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider); return;
                        case 28: AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) target, provider); return;
                        default: AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) target, provider); }
    }

    @Override
    public Object then(Task task) {
        // The handler's value becomes the result of the continuation task. Target types differ by
        // branch: a SessionReportingCoordinator for 24, a CountDownLatch for 25, a Runnable for 26
        // and a SuccessContinuation for any other kind.
        switch (kind) { case 24: return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
            case 25: return Utils.a((CountDownLatch) target, task);
            case 26: return CrashlyticsWorker.d((Runnable) target, task);
            default: return CrashlyticsWorker.e((SuccessContinuation) target, task); }
    }
}
