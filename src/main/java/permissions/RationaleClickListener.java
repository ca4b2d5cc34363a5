/*
 * Click listener that stores everything a PermissionBuilder click handler needs: a dialog, a flag,
 * a ChainTask, the permission list and the builder. It forwards all of these, plus the clicked
 * view, when the view is clicked.
 */
package permissions;

import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public final class RationaleClickListener implements View.OnClickListener {
   // 0 for a RationaleDialog, otherwise a RationaleDialogFragment.
   public final int mode;
   /**
    * Holds either dialog class behind one declared type. The concrete class is recovered by a cast
    * in onClick.
    */
   public final View.OnCreateContextMenuListener listener;
   public final boolean flag;
   public final ChainTask chain;
   public final List permissions;
   public final PermissionBuilder builder;

   public RationaleClickListener(View.OnCreateContextMenuListener listener, boolean flag, ChainTask chain, List permissions, PermissionBuilder builder, int mode) {
      this.mode = mode;
      this.listener = listener;
      this.flag = flag;
      this.chain = chain;
      this.permissions = permissions;
      this.builder = builder;
   }

   public final void onClick(View view) {
      // Mode 0 casts to RationaleDialog and calls PermissionBuilder.a; any other value casts to
      // RationaleDialogFragment and calls e. A listener that does not match the mode fails only
      // when the view is clicked.
      switch (this.mode) {
         case 0:
            PermissionBuilder.a((RationaleDialog)this.listener, this.flag, this.chain, this.permissions, this.builder, view);
            break;
         default:
            PermissionBuilder.e((RationaleDialogFragment)this.listener, this.flag, this.chain, this.permissions, this.builder, view);
      }
   }
}
