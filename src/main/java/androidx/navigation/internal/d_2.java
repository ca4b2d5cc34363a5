/*
 * Adapts a stored no-argument function into a Function0 whose invoke hands that function to one of
 * two static targets, chosen by the integer kind fixed at construction.
 */
package androidx.navigation.internal;

import com.bramerel.edit.utils.AdsLocal;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final int a;
    public final Function0 b;

    public d_2(int kind, Function0 function) {
        this.a = kind;
        this.b = function;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // the kind selects which wrapped call this instance stands for
        switch (this.a) {
            case 0:
                return NavControllerImpl.h(this.b);
            // Every kind other than 0 takes this branch.
            default:
                return AdsLocal.invokeRewardAction(this.b);
        }
    }
}
