/*
 * Runnable that forwards an S0 and a WeakReference to one of two static P0 handlers.
 */
package app.dispatch2;

import com.inmobi.media.P0;
import com.inmobi.media.S0;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {
   // Selects which handler run() calls.
   public final int mode;
   public final S0 source;
   public final WeakReference reference;

   public WeakRefRunnable(S0 source, WeakReference reference, int mode) {
      this.mode = mode;
      this.source = source;
      this.reference = reference;
   }

   public final void run() {
      // Mode 0 calls P0.a and every other value calls P0.b. The reference is passed on without
      // being dereferenced here, so the handler receives it even if its referent has been cleared.
      switch (this.mode) {
         case 0:
            P0.a(this.source, this.reference);
            break;
         default:
            P0.b(this.source, this.reference);
      }
   }
}
