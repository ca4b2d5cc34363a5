/*
 * Runnable that passes its stored v6 target and name to one of three static v6 handlers when run.
 */
package app.dispatch2;

import com.inmobi.media.v6;

public final class NamedRunnable implements Runnable {
   // Selects which handler run() calls.
   public final int mode;
   public final v6 target;
   public final String name;

   public NamedRunnable(v6 target, String name, int mode) {
      this.mode = mode;
      this.target = target;
      this.name = name;
   }

   public final void run() {
      // Mode 0 calls a, 1 calls b, and any other value, including negatives, calls c.
      switch (this.mode) {
         case 0:
            v6.a(this.target, this.name);
            break;
         case 1:
            v6.b(this.target, this.name);
            break;
         default:
            v6.c(this.target, this.name);
      }
   }
}
