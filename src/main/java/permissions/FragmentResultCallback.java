/*
 * ActivityResultCallback that hands each result to one of nine InvisibleFragment handlers. It
 * first casts the untyped result to the type that handler takes.
 */
package permissions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

public final class FragmentResultCallback implements ActivityResultCallback {
   // Selects which result handler of the fragment is called.
   public final int mode;
   public final InvisibleFragment fragment;

   public FragmentResultCallback(InvisibleFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onActivityResult(Object result) {
      // The mode fixes the expected result type: 0 expects a Map, 1 and 7 a Boolean, and 2 to 6
      // and the default an ActivityResult. For example, mode 7 casts to Boolean and calls s. The
      // launcher this callback is registered with must deliver that type, or the cast throws.
      switch (this.mode) {
         case 0:
            InvisibleFragment.y(this.fragment, (Map)result);
            break;
         case 1:
            InvisibleFragment.n(this.fragment, (Boolean)result);
            break;
         case 2:
            InvisibleFragment.q(this.fragment, (ActivityResult)result);
            break;
         case 3:
            InvisibleFragment.x(this.fragment, (ActivityResult)result);
            break;
         case 4:
            InvisibleFragment.o(this.fragment, (ActivityResult)result);
            break;
         case 5:
            InvisibleFragment.f(this.fragment, (ActivityResult)result);
            break;
         case 6:
            InvisibleFragment.u(this.fragment, (ActivityResult)result);
            break;
         case 7:
            InvisibleFragment.s(this.fragment, (Boolean)result);
            break;
         default:
            InvisibleFragment.p(this.fragment, (ActivityResult)result);
      }
   }
}
