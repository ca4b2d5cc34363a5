/*
 * Function0 that passes an InvisibleFragment and a Boolean to one of two static fragment callbacks
 * and returns their result.
 */
package permissions;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentInvoker implements Function0 {
   // Selects which fragment callback invoke() calls.
   public final int mode;
   public final InvisibleFragment fragment;
   public final Boolean flag;

   public FragmentInvoker(InvisibleFragment fragment, Boolean flag, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.flag = flag;
   }

   public final Object invoke() {
      // Mode 0 calls l and any other value calls j. The flag is passed as the boxed Boolean
      // without being unboxed here.
      switch (this.mode) {
         case 0:
            return InvisibleFragment.l(this.fragment, this.flag);
         default:
            return InvisibleFragment.j(this.fragment, this.flag);
      }
   }
}
