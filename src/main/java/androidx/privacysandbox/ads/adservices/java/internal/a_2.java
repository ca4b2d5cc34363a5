/*
 * Bundles many unrelated callback interfaces into one object holding a kind code, a target and one
 * extra argument, all fixed in the constructor. Each callback casts the target and argument to the
 * types its kind expects and forwards them, with the callback's own parameter, to a static method.
 * Methods with a switch use the kind to pick that method; the others forward the same way whatever
 * the kind. The instance keeps no state beyond its three final fields, so it can serve repeated
 * callbacks.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.google.ads.pro.admob.AdmobNativeAds;
import com.google.ads.pro.admob.AdmobNativeAdsCollap;
import com.google.ads.pro.application.AdsApplication;
import com.google.ads.pro.application.AppOpenAdsManager;
import com.google.ads.pro.application.AppOpenAdsManager$loadOpenAdsAdmob$1;
import com.google.ads.pro.max.MaxAppOpenAds;
import com.google.ads.pro.max.MaxBannerAds;
import com.google.ads.pro.max.MaxInterstitialAds;
import com.google.ads.pro.max.MaxNativeAds;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.remoteconfig.RemoteConfigManager;
import com.bramerel.edit.EditorApplication;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.yalantis.ucrop.view.adapter.CropRatioAdapter;
import com.yalantis.ucrop.view.adapter.CropRatioItem;
import com.yalantis.ucrop.view.widget.CropRatioRecyclerView;

import java.util.Date;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

// One class for many callbacks; the kind picks which forwarding the callback performs.
public final class a_2 implements CallbackToFutureAdapter.Resolver, OnUserEarnedRewardListener,
        IUnityAdsTokenListener, NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, MaxAdRevenueListener,
        SynchronizationGuard.CriticalSection, Continuation, OnCompleteListener, CropRatioAdapter.OnItemClickListener {
    /**
     * Only the switches in execute, onAdRevenuePaid, onComplete, onNativeAdLoaded and then read
     * this, and each sends every unlisted value to its default branch.
     */
    public final int a;
    /**
     * Usually the object whose class owns the static method called; in onComplete's default branch
     * it is the function passed first instead.
     */
    public final Object b;
    /**
     * Its type depends on the kind, e.g. an AdsApplication for revenue and native-ad callbacks, a
     * Date or HashMap for the fetch continuations.
     */
    public final Object c;

    /**
     * Parameters come as target, argument, kind; a kind paired with a target or argument of the
     * wrong type makes the casts in the callbacks throw ClassCastException.
     */
    public a_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The kind is not consulted: b must be a Deferred, and the result is whatever
        // CoroutineAdapterKt.a returns for the deferred, the extra argument and the completer.
        return CoroutineAdapterKt.a((Deferred) b, c, completer);
    }

    @Override
    public final Object execute() {
        // Kind 10 expects an Iterable of events in c; any other kind treats c as a HashMap.
        switch (this.a) {
            case 10:
                Iterable events = (Iterable) this.c;
                return Uploader.e((Uploader) this.b, events);
            default:
                HashMap eventMap = (HashMap) this.c;
                return Uploader.h((Uploader) this.b, eventMap);
        }
    }

    @Override  // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // Kinds 6, 7 and 8 select the app-open, banner and interstitial handlers; any other kind,
        // such as 9, falls to MaxNativeAds, so its target must be that type.
        switch (this.a) {
            case 6:
                MaxAppOpenAds instance = (MaxAppOpenAds) this.b;
                AdsApplication application = (AdsApplication) this.c;
                MaxAppOpenAds.a(instance, application, maxAd);
                return;
            case 7:
                MaxBannerAds instance2 = (MaxBannerAds) this.b;
                AdsApplication application2 = (AdsApplication) this.c;
                MaxBannerAds.c(instance2, application2, maxAd);
                return;
            case 8:
                MaxInterstitialAds instance3 = (MaxInterstitialAds) this.b;
                AdsApplication application3 = (AdsApplication) this.c;
                MaxInterstitialAds.a(instance3, application3, maxAd);
                return;
            default:
                MaxNativeAds instance4 = (MaxNativeAds) this.b;
                AdsApplication application4 = (AdsApplication) this.c;
                MaxNativeAds.d(instance4, application4, maxAd);
                return;
        }
    }

    @Override  // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Kind 15 passes application, config instance and task; the default branch passes the
        // function first, then the manager, so the fields swap roles between branches.
        switch (this.a) {
            case 15:
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig)this.c;
                EditorApplication application = (EditorApplication)this.b;
                EditorApplication.onRemoteConfigFetched(application, remoteConfig, task);
                return;
            default:
                Function1 function1 = (Function1)this.b;
                RemoteConfigManager configManager = (RemoteConfigManager)this.c;
                RemoteConfigManager.b(function1, configManager, task);
                return;
        }
    }

    @Override  // com.yalantis.ucrop.view.adapter.CropRatioAdapter.OnItemClickListener
    public final void onItemClick(CropRatioItem item) {
        // No switch: every instance used as a crop-ratio click listener must carry the recycler
        // view in b and another OnItemClickListener in c.
        CropRatioRecyclerView instance = (CropRatioRecyclerView) this.b;
        CropRatioAdapter.OnItemClickListener listener = (CropRatioAdapter.OnItemClickListener)this.c;
        CropRatioRecyclerView.a(instance, listener, item);
    }

    @Override  // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Kind 3 routes to AdmobNativeAds; any other kind goes to AdmobNativeAdsCollap.
        switch (this.a) {
            case 3:
                AdmobNativeAds instance = (AdmobNativeAds) this.b;
                AdsApplication application = (AdsApplication) this.c;
                AdmobNativeAds.h(instance, application, nativeAd);
                return;
            default:
                AdmobNativeAdsCollap instance2 = (AdmobNativeAdsCollap) this.b;
                AdsApplication application2 = (AdsApplication) this.c;
                AdmobNativeAdsCollap.h(instance2, application2, nativeAd);
                return;
        }
    }

    @Override  // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        AppOpenAdsManager instance = (AppOpenAdsManager) this.b;
        // The ad in c is cast to AppOpenAd and passed with the paid value; the kind is not
        // checked.
        AppOpenAdsManager$loadOpenAdsAdmob$1.b(instance, (AppOpenAd) this.c, adValue);
    }

    @Override  // com.unity3d.ads.IUnityAdsTokenListener
    public final void onUnityAdsTokenReady(String token) {
        UnityAdsMediationAdapter instance = (UnityAdsMediationAdapter) this.b;
        MaxSignalCollectionListener collectionListener = (MaxSignalCollectionListener)this.c;
        // The token goes last, after the signal-collection listener from c; no kind check.
        UnityAdsMediationAdapter.a(instance, collectionListener, token);
    }

    @Override  // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GoogleMediationAdapter instance = (GoogleMediationAdapter) this.b;
        String adUnitId = (String)this.c;
        // c holds the ad unit id as a String, forwarded with the earned reward item.
        GoogleMediationAdapter.a(instance, adUnitId, rewardItem);
    }

    @Override  // com.google.android.gms.tasks.Continuation
    public final Object then(Task configFetchTask) {
        // Kinds 12 and 13 both need a ConfigFetchHandler target but differ in argument, a Date
        // versus a HashMap of headers; any other kind expects a realtime client and a stored Task,
        // so that branch sees two tasks: the stored one and the one passed in.
        switch (this.a) {
            case 12:
                Date fetchTimeLimit = (Date)this.c;
                ConfigFetchHandler fetchHandler = (ConfigFetchHandler)this.b;
                return ConfigFetchHandler.c(fetchHandler, fetchTimeLimit, configFetchTask);
            case 13:
                HashMap customHeaders = (HashMap)this.c;
                ConfigFetchHandler fetchHandler2 = (ConfigFetchHandler)this.b;
                return ConfigFetchHandler.d(fetchHandler2, customHeaders, configFetchTask);
            default:
                Task installationIdTask = (Task)this.c;
                ConfigRealtimeHttpClient realtimeHttpClient = (ConfigRealtimeHttpClient)this.b;
                return ConfigRealtimeHttpClient.a(realtimeHttpClient, installationIdTask, configFetchTask);
        }
    }
}
