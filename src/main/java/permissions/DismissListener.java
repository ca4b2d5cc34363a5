/*
 * Dialog dismiss listener that forwards the dismissed dialog, with its owner, to a static handler
 * on either PermissionBuilder or NativeAdPresenter.
 */
package permissions;

import android.content.DialogInterface;

import com.permissionx.guolindev.request.PermissionBuilder;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DismissListener implements DialogInterface.OnDismissListener {
   // 0 for a PermissionBuilder owner, otherwise a NativeAdPresenter.
   public final int mode;
   public final Object owner;

   public DismissListener(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final void onDismiss(DialogInterface dialog) {
      // The owner is cast only at dismiss time. An owner whose type does not match the mode throws
      // ClassCastException when the dialog closes.
      switch (this.mode) {
         case 0:
            PermissionBuilder.c((PermissionBuilder)this.owner, dialog);
            break;
         default:
            NativeAdPresenter.b((NativeAdPresenter)this.owner, dialog);
      }
   }
}
