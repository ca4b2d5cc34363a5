/*
 * Carries five untyped arguments and a kind, and on run() casts them to the types that one static
 * call expects before invoking it. Seven branches reach calls in several libraries and in the app
 * itself. The constructor checks nothing, so a wrong argument type shows up only as a
 * ClassCastException when run() executes the matching branch.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.h2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.t2;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.media.l2;
import com.inmobi.media.q2;
import com.inmobi.media.r2;
import com.bramerel.edit.utils.DownloadCallback;
import com.bramerel.edit.utils.VideoDownloadManager$downloadVideoToAppStorage$1;
import com.tiktok.appevents.TTAppEvent;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.load.MraidJsLoader;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.util.PathProvider;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.io.File;

import org.json.JSONObject;

/** Runs the five-argument task selected by {@code kind}. */
public final class MultiArgTask implements Runnable {
    /**
     * In most kinds this is the receiver-like object passed first; in kind 4 it is the File, and
     * in the default branch it is the download listener.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Chooses the branch in run(): each value from 0 to 5 names one call, and any other value uses
     * the MraidJsLoader call.
     */
    public final int kind;

    public MultiArgTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                l2 config = (l2) second;
                Handler handler = (Handler) third;
                r2 page = (r2) fourth;
                WebView webView = (WebView) fifth;
                // Forwards the arguments in stored order: the q2 instance, then the l2, Handler,
                // r2 and WebView.
                q2.a((q2) first, config, handler, page, webView);
                break;
            }
            case 1: {
                Lifecycle lifecycle = (Lifecycle) second;
                AppLovinAd ad = (AppLovinAd) third;
                ViewGroup container = (ViewGroup) fourth;
                Activity activity = (Activity) fifth;
                // The h2 instance comes first, followed by the lifecycle, ad, container and
                // activity in field order.
                h2.b((h2) first, lifecycle, ad, container, activity);
                break;
            }
            case 2: {
                t2 adUnit = (t2) second;
                com.applovin.impl.mediation.h adapter = (com.applovin.impl.mediation.h) third;
                Activity activity = (Activity) fourth;
                com.applovin.impl.mediation.ads.a_2.a_3 callback = (com.applovin.impl.mediation.ads.a_2.a_3) fifth;
                // First must be the MediationServiceImpl itself; second through fifth follow the
                // parameter order of d, with the adapter and callback cast to their nested
                // mediation types.
                MediationServiceImpl.d((MediationServiceImpl) first, adUnit, adapter, activity, callback);
                break;
            }
            case 3: {
                View banner = (View) second;
                FrameLayout content = (FrameLayout) third;
                ViewTreeObserver observer = (ViewTreeObserver) fourth;
                GlobalLayoutListener callback = (GlobalLayoutListener) fifth;
                // A z0 instance is the receiver, followed by its banner View, FrameLayout,
                // ViewTreeObserver and GlobalLayoutListener.
                com.applovin.impl.z0.e((com.applovin.impl.z0) first, banner, content, observer, callback);
                break;
            }
            case 4: {
                Context context = (Context) second;
                String name = (String) third;
                // Unlike the other branches, first holds the downloaded File rather than a
                // receiver, and the callback and progress HUD are cast inline.
                VideoDownloadManager$downloadVideoToAppStorage$1.finishDownload((File) first, context, name,
                        (DownloadCallback) fourth, (KProgressHUD) fifth);
                break;
            }
            case 5: {
                String eventName = (String) second;
                JSONObject properties = (JSONObject) third;
                TTAppEvent.TTAppEventType eventType = (TTAppEvent.TTAppEventType) fourth;
                String uniqueId = (String) fifth;
                // The event name and the unique id are both Strings, so swapping second and fifth
                // still compiles and runs without error but sends the wrong values.
                TTAppEventLogger.b((TTAppEventLogger) first, eventName, properties, eventType, uniqueId);
                break;
            }
            // Covers kind 6 and every other unlisted value; first is the listener and second the
            // AdPayload, followed by the PathProvider, Downloader and executor.
            default: {
                Downloader downloader = (Downloader) fourth;
                VungleThreadPoolExecutor executor = (VungleThreadPoolExecutor) fifth;
                MraidJsLoader.a((MraidJsLoader.DownloadResultListener) first, (AdPayload) second, (PathProvider) third, downloader, executor);
                break;
            }
        }
    }
}
