/*
 * Packs one target object and an integer selector into a Runnable, so a single class can stand for
 * many different deferred calls. The task is built with a target and a kind and handed to whatever
 * runs it. run() then casts the target to the type the selected branch expects and invokes exactly
 * one static method. Both fields are final and set only in the constructor, so the chosen call
 * cannot change after construction.
 */
package app.dispatch;

import android.net.Network;
import android.webkit.WebView;

import androidx.constraintlayout.helper.widget.Carousel;

import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.A0;
import com.inmobi.media.A7;
import com.inmobi.media.B0;
import com.inmobi.media.E1;
import com.inmobi.media.F;
import com.inmobi.media.G1;
import com.inmobi.media.I_2;
import com.inmobi.media.J4;
import com.inmobi.media.O4;
import com.inmobi.media.Oe;
import com.inmobi.media.W9;
import com.inmobi.media.Y1;
import com.inmobi.media.Y3;
import com.inmobi.media.Ya;
import com.inmobi.media.c1;
import com.inmobi.media.c_2;
import com.inmobi.media.d0;
import com.inmobi.media.d_2;
import com.inmobi.media.e3;
import com.inmobi.media.f0;
import com.inmobi.media.ic;
import com.inmobi.media.j5;
import com.inmobi.media.k;
import com.inmobi.media.kf;
import com.inmobi.media.lf;
import com.inmobi.media.q2;
import com.inmobi.media.r3;
import com.inmobi.media.t1;
import com.inmobi.media.x1;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Selector for run(): 0 to 28 pick a specific call, and any other value, including negatives,
     * falls through to the default branch.
     */
    public final int kind;
    /**
     * Held as Object so one field serves every case. Its real type must match the cast in the
     * branch that kind selects, or run() throws ClassCastException when it executes, not when the
     * task is created.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong pairing of target and kind only surfaces later, on the
     * thread that runs the task.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns right after its one call, so no branch falls into the next. For
        // example, kind 11 treats the target as a JSONObject and passes it to Ya.b, while kind 23
        // treats it as a String.
        switch (this.kind) {
            case 0:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 1:
                A0.a((B0) this.target);
                return;
            case 2:
                A7.a((A7) this.target);
                return;
            case 3:
                E1.a((E1) this.target);
                return;
            case 4:
                F.a((I_2) this.target);
                return;
            case 5:
                G1.a((G1) this.target);
                return;
            case 6:
                J4.a((J4) this.target);
                return;
            case 7:
                O4.a((O4) this.target);
                return;
            case 8:
                Oe.a((Oe) this.target);
                return;
            case 9:
                W9.a((W9) this.target);
                return;
            case 10:
                Y1.a((Y1) this.target);
                return;
            case 11:
                Ya.b((JSONObject) this.target);
                return;
            case 12:
                com.inmobi.media.b_2.b((com.inmobi.media.b_2) this.target);
                return;
            case 13:
                c1.a((c1) this.target);
                return;
            case 14:
                d0.a((d0) this.target);
                return;
            case 15:
                e3.a((e3) this.target);
                return;
            case 16:
                f0.b((d_2) this.target);
                return;
            case 17:
                // The target is cast to c_2 first and then to Function0, so it must satisfy both
                // types or one of the casts fails.
                f0.a((Function0) (c_2) this.target);
                return;
            case 18:
                ic.a((ic) this.target);
                return;
            case 19:
                j5.a((Y3) this.target);
                return;
            case 20:
                kf.a((lf) this.target);
                return;
            case 21:
                q2.a((WebView) this.target);
                return;
            case 22:
                r3.b((Network) this.target);
                return;
            case 23:
                t1.b((String) this.target);
                return;
            case 24:
                t1.b((k) this.target);
                return;
            case 25:
                x1.a((x1) this.target);
                return;
            case 26:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            case 27:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            case 28:
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.target);
                return;

            // Catches every kind outside 0 to 28, so a selector of 29 or -1 ends up here and then
            // requires the target to be a Carousel.
            default:
                Carousel.a((Carousel) this.target);
                return;
        }
    }
}
