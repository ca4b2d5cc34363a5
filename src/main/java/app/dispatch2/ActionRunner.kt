/*
 * Packs a selector and four untyped arguments into a Runnable so that one class can stand for 29
 * numbered deferred calls plus a fallback, reaching into several ad SDKs, Crashlytics metadata, a
 * slideshow screen and a transport scheduler. The fields are set once at construction and only
 * read in run. run casts each argument to the exact type its target takes and forwards it. Nothing
 * checks types when the runner is built, so a kind that does not match its arguments fails only
 * when run executes, on whatever thread the Runnable is handed to. Any kind outside 0 through 28,
 * negative values included, takes the final DefaultScheduler branch.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1
import com.applovin.impl.i
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.sdk.AppLovinAd
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.ads.pro.manager.admob.AdmobManager
import com.google.ads.pro.manager.max.MaxManager
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Se
import com.inmobi.media.Te
import com.inmobi.media.z5
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.bt
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.ts
import com.ironsource.vs
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload

import java.io.File

import org.json.JSONObject

// Runs one of several deferred calls, chosen by kind, with the four stored arguments.
class ActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Runnable {
    /**
     * Exactly one branch runs per call, and whatever the target returns is discarded. A failed
     * cast or an exception inside the target propagates out of run to the code executing this
     * Runnable.
     */
    override fun run() {
        // Every branch reads all four fields and every target type is non-nullable, so a null
        // stored argument fails its cast just as a wrongly typed one does.
        when (kind) {
            // Most branches, this one included, pass the fields in stored order: first, second,
            // third, fourth.
            0 -> Se.b(
                first as com.inmobi.media.h,
                second as AdConfig,
                third as Te,
                fourth as z5
            )
            1 -> com.inmobi.media.f7.a(
                first as com.inmobi.media.f7,
                second as Context,
                third as String,
                fourth as com.inmobi.media.Y6
            )
            2 -> com.inmobi.media.s8.a(
                first as String,
                second as com.inmobi.media.s8,
                third as JSONObject,
                fourth as String
            )
            // The SDK entry point receives the context, listener, string and JSON object exactly
            // as stored, so the runner must be built with them in that order.
            3 -> com.inmobi.sdk.InMobiSdk.a(
                first as Context,
                second as SdkInitializationListener,
                third as String,
                fourth as JSONObject
            )
            4 -> com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter.a(
                first as com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter,
                second as JSONObject,
                third as NativeAdSmashListener,
                fourth as String
            )
            5 -> LevelPlayNativeAd.b(
                first as LevelPlayNativeAd,
                second as com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData,
                third as com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder,
                fourth as AdInfo
            )
            // The Activity must sit in third and the a_2 view object in second; the casts are the
            // only check on that placement.
            6 -> com.applovin.impl.a1.b(
                first as a1,
                second as com.applovin.impl.adview.a_2,
                third as Activity,
                fourth as String
            )
            // This branch reorders its arguments: the target receives first, third, fourth, then
            // second. The ViewGroup therefore has to be stored in second, although it is passed
            // last.
            7 -> com.applovin.impl.h2.e(
                first as com.applovin.impl.h2,
                third as Activity,
                fourth as AppLovinFullscreenAdViewObserver,
                second as ViewGroup
            )
            8 -> com.applovin.impl.i.a(
                first as i,
                second as i.b_2,
                third as String,
                fourth as String
            )
            9 -> l2.r(
                first as AppLovinAdViewEventListener,
                second as AppLovinAd,
                third as AppLovinAdView,
                fourth as AppLovinAdViewDisplayErrorCode
            )
            // Both an Activity and a Context are stored here. The second slot must hold an
            // Activity specifically, while the third accepts any Context.
            10 -> MaxFullscreenAdImpl.g(
                first as MaxFullscreenAdImpl,
                second as Activity,
                third as Context,
                fourth as com.applovin.impl.h
            )
            11 -> MaxFullscreenAdImpl.d(
                first as MaxFullscreenAdImpl,
                second as String,
                third as String,
                fourth as Activity
            )
            // This branch reorders its arguments to third, fourth, first, second. A runner for
            // kind 12 keeps the a_2 instance in first and the FormError in second, even though the
            // target takes them third and fourth.
            12 -> com.applovin.impl.privacy.cmp.a_2.g(
                third as com.applovin.impl.g0,
                fourth as com.applovin.impl.privacy.cmp.a_2.a_3,
                first as com.applovin.impl.privacy.cmp.a_2,
                second as FormError
            )
            // A cast to Map<*, *> checks only that the object is a Map; key and value types are
            // not verified at this point.
            13 -> com.applovin.impl.sdk.EventServiceImpl.b(
                first as EventServiceImpl,
                second as String,
                third as Map<*, *>,
                fourth as Map<*, *>
            )
            14 -> com.applovin.impl.sdk.c_2.b(
                first as com.applovin.impl.sdk.c_2,
                second as File,
                third as com.applovin.impl.sdk.c_2.c_3,
                fourth as com.applovin.impl.sdk.c_2.a_2
            )
            15 -> ImageViewUtils.e(
                first as String,
                second as com.applovin.impl.sdk.k,
                third as ImageView,
                fourth as Uri
            )
            16 -> com.applovin.impl.z1.a(
                first as z1,
                second as String,
                third as y1,
                fourth as JSONObject
            )
            17 -> com.google.ads.mediation.mintegral.MintegralMediationAdapter.a(
                first as MintegralMediationAdapter,
                second as Map<*, *>,
                third as Context,
                fourth as InitializationCompleteCallback
            )
            // Kinds 18 and 21 share one layout: manager, Activity, String, then a one-argument
            // function. The cast checks only that it is a Function1, not its parameter or result
            // types.
            18 -> AdmobManager.h(
                first as AdmobManager,
                second as Activity,
                third as String,
                fourth as Function1<*, *>
            )
            // Kinds 19 and 20 use the same layout as 18 and 21, but the last slot must be a
            // ShowAdsCallback rather than a function.
            19 -> AdmobManager.m(
                first as AdmobManager,
                second as Activity,
                third as String,
                fourth as ShowAdsCallback
            )
            20 -> MaxManager.j(
                first as MaxManager,
                second as Activity,
                third as String,
                fourth as ShowAdsCallback
            )
            21 -> MaxManager.a(
                first as MaxManager,
                second as Activity,
                third as String,
                fourth as Function1<*, *>
            )
            // As with the Map casts, List<*> verifies only that the object is a List, not the type
            // of its elements.
            22 -> com.google.firebase.crashlytics.internal.metadata.UserMetadata.c(
                first as UserMetadata,
                second as String,
                third as Map<*, *>,
                fourth as List<*>
            )
            // Two Context slots appear here, second and fourth. Since the casts cannot tell them
            // apart, only their position decides which one the target receives.
            23 -> bt.h(
                first as ts,
                second as Context,
                third as vs,
                fourth as Context
            )
            // The Ref holders are mutable boxes, so any change onViewPosted makes to their values
            // is visible to every other holder of the same Ref objects.
            24 -> SlideShowActivity.onViewPosted(
                first as kotlin.jvm.internal.Ref.IntRef,
                second as SlideShowActivity,
                third as kotlin.jvm.internal.Ref.IntRef,
                fourth as kotlin.jvm.internal.Ref.FloatRef
            )
            // Only the raw Lazy type is checked; whatever value it produces is not examined here.
            25 -> com.vungle.ads.internal.VungleInitializer.a(
                first as Context,
                second as String,
                third as VungleInitializer,
                fourth as kotlin.Lazy<*>
            )
            26 -> `BaseAdLoader$assetDownloadListener$1`.a(
                first as File,
                second as `BaseAdLoader$assetDownloadListener$1`,
                third as DownloadRequest,
                fourth as BaseAdLoader
            )
            // Three of the slots are Files. Their meaning depends on position alone, so swapping
            // first, second or fourth would still pass every cast.
            27 -> `MraidJsLoader$downloadJs$1$2`.b(
                first as File,
                second as File,
                third as AdPayload,
                fourth as File
            )
            // Kinds 27 and 28 both take the AdPayload and a File in third and fourth. They differ
            // in the first two slots: here a DownloadError and its DownloadRequest.
            28 -> `MraidJsLoader$downloadJs$1$2`.a(
                first as AssetDownloadListener.DownloadError,
                second as DownloadRequest,
                third as AdPayload,
                fourth as File
            )
            else -> com.google.android.datatransport.runtime.scheduling.DefaultScheduler.b(
                first as com.google.android.datatransport.runtime.scheduling.DefaultScheduler,
                second as TransportContext,
                third as TransportScheduleCallback,
                fourth as EventInternal
            )
        }
    }
}
