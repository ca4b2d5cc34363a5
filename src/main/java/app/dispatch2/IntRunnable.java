/*
 * Defers a call that takes one int to a static handler chosen by kind, packaged as a plain
 * Runnable. Both constructors fill the same three fields; the two-argument form fixes kind at 0
 * and takes a G1 target. When run, kinds 0 to 11 select their own handler and any other value
 * reaches TTAppEventLogger.
 */
package app.dispatch2;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.sdk.i;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.G1;
import com.inmobi.media.R1;
import com.inmobi.media.m6;
import com.inmobi.media.v6;
import com.bramerel.edit.ui.video.view.SlideShowActivity;
import com.bramerel.edit.ui.video.view.SlideShowActivity$slideShowListener$1;
import com.bramerel.edit.utils.BindingAdapterKt;
import com.bramerel.edit.utils.DownloadCallback;
import com.bramerel.edit.utils.VideoDownloadManager$downloadVideoToAppStorage$1;
import com.tiktok.appevents.TTAppEventLogger;

/**
 * Runnable that passes {@code target} and an int {@code value} to the
 * static handler selected by {@code kind}.
 */
public final class IntRunnable implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public IntRunnable(Object target, int value, int kind) {
        this.kind = kind; this.target = target; this.value = value;
    }
    /**
     * Shortcut for kind 0. The argument order is value first, unlike the three-argument
     * constructor, and target is typed G1, so the cast in run matches.
     */
    public IntRunnable(int value, G1 target) {
        this.kind = 0;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // This is the only handler that takes the int before the target.
            case 0: com.inmobi.media.A_2.b(value, (G1) target); break;
            case 1: R1.x((R1) target, value); break;
            case 2: m6.a((m6) target, value); break;
            case 3: v6.a((v6) target, value); break;
            case 4: ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, value); break;
            case 5: com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) target, value); break;
            case 6: i.b((i.a_2) target, value); break;
            case 7: MaxAdPlacer.a((MaxAdPlacer) target, value); break;
            case 8: SideSheetBehavior.b((SideSheetBehavior) target, value); break;
            case 9: SlideShowActivity$slideShowListener$1.updateProgress((SlideShowActivity) target, value); break;
            // Here target is any View rather than a screen object.
            case 10: BindingAdapterKt.applyProgressWidth((View) target, value); break;
            case 11: VideoDownloadManager$downloadVideoToAppStorage$1.reportProgress((DownloadCallback) target, value); break;
            default: TTAppEventLogger.c((TTAppEventLogger) target, value); break;
        }
    }
}
