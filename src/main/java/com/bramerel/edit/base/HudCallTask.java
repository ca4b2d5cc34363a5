/*
 * Defers the last step of an ad flow as a Kotlin no-argument function over a progress HUD and a
 * callback. Kind 0 passes both to the base fragment's dismissHudAndRunInter, and any other kind
 * passes them to dismissHudAndRunReward.
 */
package com.bramerel.edit.base;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import kotlin.jvm.functions.Function0;

/** Dismisses the progress HUD and runs the callback for an inter or reward ad, chosen by {@code kind}. */
public final class HudCallTask implements Function0 {
    public final int kind;

    public final KProgressHUD hud;

    public final Function0 callback;

    public HudCallTask(KProgressHUD kProgressHUD, Function0 function0, int i) {
        this.kind = i;
        this.hud = kProgressHUD;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseFragment.dismissHudAndRunInter(this.hud, this.callback);
            default:
                return BaseFragment.dismissHudAndRunReward(this.hud, this.callback);
        }
    }
}
