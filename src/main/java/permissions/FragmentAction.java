/*
 * Function0 bound to one InvisibleFragment. It calls one of nine static fragment actions chosen by
 * mode and returns that action's result.
 */
package permissions;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
   // Selects which fragment action invoke() calls.
   public final int mode;
   public final InvisibleFragment fragment;

   public FragmentAction(InvisibleFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final Object invoke() {
      // Modes 0 to 7 each map to one helper; for example, 3 calls g. Mode 8 and any unlisted
      // value, including negatives, call d.
      switch (this.mode) {
         case 0:
            return InvisibleFragment.t(this.fragment);
         case 1:
            return InvisibleFragment.c(this.fragment);
         case 2:
            return InvisibleFragment.v(this.fragment);
         case 3:
            return InvisibleFragment.g(this.fragment);
         case 4:
            return InvisibleFragment.m(this.fragment);
         case 5:
            return InvisibleFragment.e(this.fragment);
         case 6:
            return InvisibleFragment.h(this.fragment);
         case 7:
            return InvisibleFragment.k(this.fragment);
         default:
            return InvisibleFragment.d(this.fragment);
      }
   }
}
