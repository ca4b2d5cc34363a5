/*
 * Runnable that passes a Kotlin Function0 action to one of four helpers chosen by mode. Unlike the
 * other mode-based classes in this document, mode is the first constructor argument here.
 */
package permissions;

import com.permissionx.guolindev.request.InvisibleFragment;
import com.bramerel.edit.utils.ext.ViewExtKt;
import com.vungle.ads.internal.util.ThreadUtil;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
   // Selects which helper runs the action.
   public final int mode;
   public final Function0 action;

   public ActionRunnable(int mode, Function0 action) {
      this.mode = mode;
      this.action = action;
   }

   public final void run() {
      // 0 uses InvisibleFragment.i, 1 uses ViewExtKt.invokeAction, 2 uses ThreadUtil.b, and any
      // other value uses ThreadUtil.a.
      switch (this.mode) {
         case 0:
            InvisibleFragment.i(this.action);
            break;
         case 1:
            ViewExtKt.invokeAction(this.action);
            break;
         case 2:
            ThreadUtil.b(this.action);
            break;
         default:
            ThreadUtil.a(this.action);
      }
   }
}
