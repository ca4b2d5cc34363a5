/*
 * Runnable that holds an untyped target and a long. When run, it casts the target to the class its
 * mode requires and passes the long along.
 */
package app.dispatch2;

import com.inmobi.media.O4;
import com.ironsource.hm;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class TargetedRunnable implements Runnable {
   // Selects which target type run() calls into.
   public final int mode;
   /**
    * Declared as Object because the expected class depends on mode: O4 for 0, hm for 1,
    * MRAIDPresenter for anything else.
    */
   public final Object target;
   public final long timestamp;

   public TargetedRunnable(Object target, long timestamp, int mode) {
      this.mode = mode;
      this.target = target;
      this.timestamp = timestamp;
   }

   public final void run() {
      // The cast happens only when run() executes, so a target that does not match its mode fails
      // then, not at construction.
      switch (this.mode) {
         case 0:
            O4.a((O4)this.target, this.timestamp);
            break;
         case 1:
            hm.t((hm)this.target, this.timestamp);
            break;
         default:
            MRAIDPresenter.b((MRAIDPresenter)this.target, this.timestamp);
      }
   }
}
