/*
 * Defers a two-value static call. The constructor stores a target, an argument and an integer
 * selector, and run() casts both stored objects to the types the selected branch needs before
 * making that single call. It works like the one-object dispatcher in the same package but carries
 * a second value. Its selector numbering is separate, so kind 2 here and kind 2 there reach
 * unrelated calls. All three fields are final, so a task performs the same call with the same
 * values each time it runs.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowInsets;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.D1;
import com.inmobi.media.D9;
import com.inmobi.media.E1;
import com.inmobi.media.E6;
import com.inmobi.media.F0;
import com.inmobi.media.F6;
import com.inmobi.media.H7;
import com.inmobi.media.Hd;
import com.inmobi.media.Ia;
import com.inmobi.media.J0;
import com.inmobi.media.J6;
import com.inmobi.media.Ma;
import com.inmobi.media.Q8;
import com.inmobi.media.S0;
import com.inmobi.media.T8;
import com.inmobi.media.U3;
import com.inmobi.media.Xe;
import com.inmobi.media.Yd;
import com.inmobi.media.c1;
import com.inmobi.media.c8;
import com.inmobi.media.d2;
import com.inmobi.media.ec;
import com.inmobi.media.f2;
import com.inmobi.media.f7;
import com.inmobi.media.j1;
import com.inmobi.media.k;
import com.inmobi.media.l9;
import com.inmobi.media.m6;
import com.inmobi.media.nb;
import com.inmobi.media.ob;
import com.inmobi.media.p8;
import com.inmobi.media.q8;
import com.inmobi.media.se;
import com.inmobi.media.t1;
import com.inmobi.media.we;
import com.inmobi.media.za;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class DualDispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(): 0 to 28 are explicit cases, and every other int uses the default.
     */
    public final int kind;
    /**
     * Its expected type depends on kind: the owner class in many branches, but a Context, Integer,
     * Intent, WindowInsets, Function1 or LinkedHashMap in others. Case 24 passes it on uncast as a
     * plain Object.
     */
    public final Object target;
    /**
     * Second value of the call. Case 25 passes it uncast as a plain Object, while every other
     * branch casts it first.
     */
    public final Object argument;

    /**
     * Every branch passes the values in the same order, target first and argument second, even
     * where the target is a Context or an Integer, as in cases 12, 13 and 20.
     */
    public DualDispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Casts happen only inside the chosen branch, so a wrong type throws ClassCastException
        // when run() executes. Several branches share a method name with different parameter
        // types. Cases 10, 11 and 12 all call S0.a, and the casts decide which overload is taken.
        switch (this.kind) {
            case 0:
                InMobiBanner.a((InMobiBanner) this.target, (Function0) this.argument);
                return;
            case 1:
                D9.a((Q8) this.target, (T8) this.argument);
                return;
            case 2:
                E1.a((E1) this.target, (InMobiAudio) this.argument);
                return;
            case 3:
                E6.a((E6) this.target, (f2) this.argument);
                return;
            case 4:
                H7.a((d2) this.target, (H7) this.argument);
                return;
            case 5:
                Hd.a((Intent) this.target, (Context) this.argument);
                return;
            case 6:
                Ia.a((Ia) this.target, (String) this.argument);
                return;
            case 7:
                J0.a((p8) this.target, (S0) this.argument);
                return;
            case 8:
                J6.a((LinkedHashMap) this.target, (F6) this.argument);
                return;
            case 9:
                Ma.a((Ma) this.target, (za) this.argument);
                return;
            case 10:
                S0.a((S0) this.target, (Yd) this.argument);
                return;
            case 11:
                S0.a((S0) this.target, (JSONObject) this.argument);
                return;
            case 12:
                S0.a((Context) this.target, (S0) this.argument);
                return;
            case 13:
                U3.a((Integer) this.target, (Context) this.argument);
                return;
            case 14:
                U3.b((WindowInsets) this.target, (Context) this.argument);
                return;
            case 15:
                // Storing the Context in a local first has the same effect as casting it inline,
                // as the other branches do.
                Context context = (Context) this.argument;
                U3.a((LinkedHashMap) this.target, context);
                return;
            case 16:
                c1.a((c1) this.target, (ApplicationExitInfo) this.argument);
                return;
            case 17:
                c8.a((c8) this.target, (Xe) this.argument);
                return;
            case 18:
                ec.b((ec) this.target, (String) this.argument);
                return;
            case 19:
                f7.a((f7) this.target, (Context) this.argument);
                return;
            case 20:
                j1.a((Context) this.target, (j1) this.argument);
                return;
            case 21:
                l9.a((l9) this.target, (Uri) this.argument);
                return;
            case 22:
                m6.a((m6) this.target, (F0) this.argument);
                return;
            case 23:
                ob.a((Function1) this.target, (nb) this.argument);
                return;
            case 24:
                // The target is passed as a plain Object, so any type is accepted for it here;
                // only the argument must be a q8.
                q8.a(this.target, (q8) this.argument);
                return;
            case 25:
                se.a((se) this.target, this.argument);
                return;
            case 26:
                t1.b((k) this.target, (String) this.argument);
                return;
            case 27:
                we.a((we) this.target, (Yd) this.argument);
                return;
            case 28:
                we.a((we) this.target, (AdMetaInfo) this.argument);
                return;

            // Reached for every kind other than 0 to 28. Like cases 27 and 28, it calls we.a on
            // the same target, and the D1 cast selects which overload runs.
            default:
                we.a((we) this.target, (D1) this.argument);
                return;
        }
    }
}
