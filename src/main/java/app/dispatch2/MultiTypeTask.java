/*
 * Defers a two-value call chosen by an integer kind. The constructor stores target, argument and
 * kind, and run() casts both values to the parameter types of one static method and calls it. The
 * branches reach into several unrelated libraries, so the class has no theme beyond deferring one
 * call. Nothing is shared between instances. Each holds its own final values, so running it twice
 * repeats the same call with the same objects.
 */
package app.dispatch2;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.room.TransactionExecutor;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.ads.pro.admob.AdmobBannerAds;
import com.google.ads.pro.admob.AdmobNativeAds;
import com.google.ads.pro.admob.AdmobNativeAdsCollap;
import com.google.ads.pro.base.BannerAds;
import com.google.ads.pro.max.MaxBannerAds;
import com.inmobi.media.c9;
import com.inmobi.media.l2;
import com.inmobi.media.we;
import com.inmobi.media.x2;
import com.inmobi.media.xc;
import com.inmobi.media.yc;
import com.inmobi.media.z5;
import com.inmobi.media.z6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiTypeTask implements Runnable {
    /**
     * Any int is accepted: 0 to 28 hit explicit cases, and all other values run the default
     * MaxBannerAds branch.
     */
    public final int kind;
    /**
     * Typed as Object. For case 7 it must be an Integer, for case 12 a Runnable, for case 21 an
     * ImageView and for case 28 a FrameLayout; in the remaining cases it is whatever type that
     * branch casts it to.
     */
    public final Object target;
    /**
     * Cast per branch, like the target. Arrays, boxed numbers and collections all appear, such as
     * byte[] in case 0, View[] in case 10, HashMap in case 8 and Long in case 15.
     */
    public final Object argument;

    public MultiTypeTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // A mismatch between kind and the stored types is found only here, as a ClassCastException
        // on the thread running the task.
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 both call we.a on the same target; the byte[] or String cast on
                // the argument picks which overload runs.
                we.a((we) this.target, (byte[]) this.argument);
                return;
            case 1:
                we.a((we) this.target, (String) this.argument);
                return;
            case 2:
                x2.a((l2) this.target, (z5) this.argument);
                return;
            case 3:
                xc.a((xc) this.target, (yc) this.argument);
                return;
            case 4:
                z6.a((z6) this.target, (c9) this.argument);
                return;
            case 5:
                InMobiSdk.c((SdkInitializationListener) this.target, (String) this.argument);
                return;
            case 6:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
                return;
            case 7:
                // The target must be an Integer here; a Long or other boxed number holding the
                // same value still fails the cast.
                Store.a((Integer) this.target, (String) this.argument);
                return;
            case 8:
                // Cast to HashMap, not just Map, so a TreeMap or any other Map implementation
                // fails at this line.
                HashMap map = (HashMap) this.argument;
                FilePreferences.a((FilePreferences) this.target, map);
                return;
            case 9:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
                return;
            case 10:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 11:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 12:
                // The class that owns the called method, TransactionExecutor, travels in the
                // argument slot, while the Runnable is the target.
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 13:
                // Raw ArrayList, so element types are not checked when the list is cast.
                ArrayList list = (ArrayList) this.argument;
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target, list);
                return;
            case 14:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.argument);
                return;
            case 15:
                // Must be a Long, not an Integer; an Integer in the argument slot fails this cast.
                Long value = (Long) this.argument;
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) this.target, value);
                return;
            case 16:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target, (h2) this.argument);
                return;
            case 17:
                // Cases 17 to 19 call three different methods on com.applovin.impl.adview.a_2 with
                // the same kind of target and a different argument type each time.
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.argument);
                return;
            case 18:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.target, (WebView) this.argument);
                return;
            case 19:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.argument);
                return;
            case 20:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            case 21:
                ImageViewUtils.b((ImageView) this.target, (Bitmap) this.argument);
                return;
            case 22:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
                return;
            case 23:
                // Cases 23, 25 and 26 and the default each take a FrameLayout as the argument,
                // paired with a different owner object as the target.
                AdmobBannerAds.showAdsInLayout((AdmobBannerAds) this.target, (FrameLayout) this.argument);
                return;
            case 24: {
                // Held in a block-scoped local so that case 27 can declare a variable with the
                // same name without clashing in the shared switch scope.
                GridLayout grid = (GridLayout) this.argument;
                AdmobNativeAds.buildPreventClickGrid((AdmobNativeAds) this.target, grid);
                return;
            }
            case 25:
                AdmobNativeAds.attachAdsToLayout((AdmobNativeAds) this.target, (FrameLayout) this.argument);
                return;
            case 26:
                AdmobNativeAdsCollap.attachAdsToLayout((AdmobNativeAdsCollap) this.target, (FrameLayout) this.argument);
                return;
            case 27: {
                GridLayout grid = (GridLayout) this.argument;
                AdmobNativeAdsCollap.buildPreventClickGrid((AdmobNativeAdsCollap) this.target, grid);
                return;
            }
            case 28:
                // The FrameLayout is the target here, and the owning class, BannerAds, comes in
                // the argument slot, the reverse of cases 23, 25 and 26.
                BannerAds.addShimmerView((FrameLayout) this.target, (BannerAds) this.argument);
                return;

            // Any kind outside 0 to 28 lands here, so this branch also absorbs out-of-range
            // selectors.
            default:
                MaxBannerAds.attachAdView((MaxBannerAds) this.target, (FrameLayout) this.argument);
                return;
        }
    }
}
