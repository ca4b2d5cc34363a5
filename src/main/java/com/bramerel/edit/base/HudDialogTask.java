/*
 * Packs one of three four-argument calls into a Kotlin no-argument function, storing the arguments
 * untyped and casting them back in invoke. Kinds 0 and 1 expect a base fragment, a progress HUD, a
 * string and a callback, and call the delayed inter or reward ad launch. Any other kind passes the
 * four values to a navigator function. A value stored in the wrong slot or of the wrong type makes
 * the cast throw ClassCastException.
 */
package com.bramerel.edit.base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import kotlin.jvm.functions.Function0;

/** Runs one of several four-argument actions, chosen by {@code kind}. */
public final class HudDialogTask implements Function0 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public HudDialogTask(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KProgressHUD kProgressHUD = (KProgressHUD) this.second;
                return BaseFragment.launchInterAdsAfterDelay((BaseFragment) this.first, kProgressHUD, (String) this.third, (Function0) this.fourth);
            case 1:
                KProgressHUD kProgressHUD2 = (KProgressHUD) this.second;
                return BaseFragment.launchRewardAdsAfterDelay((BaseFragment) this.first, kProgressHUD2, (String) this.third, (Function0) this.fourth);
            default:
                // Here first to fourth must be a back stack entry, navigator state, fragment
                // navigator and fragment, in that order.
                return FragmentNavigator.j((NavBackStackEntry) this.first, (NavigatorState) this.second, (FragmentNavigator) this.third, (Fragment) this.fourth);
        }
    }
}
