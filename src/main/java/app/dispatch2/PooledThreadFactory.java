/*
 * ThreadFactory that leaves thread creation to a static helper chosen by mode and returns that
 * helper's Thread unchanged.
 */
package app.dispatch2;

import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.O4;

import java.util.concurrent.ThreadFactory;

public final class PooledThreadFactory implements ThreadFactory {
   // Selects which factory creates the thread.
   public final int mode;

   public PooledThreadFactory(int mode) {
      this.mode = mode;
   }

   public final Thread newThread(Runnable runnable) {
      // Modes 0 and 1 use the two O4 helpers; any other value uses the MessagingServiceImpl
      // helper.
      switch (this.mode) {
         case 0:
            return O4.a(runnable);
         case 1:
            return O4.b(runnable);
         default:
            return MessagingServiceImpl.e(runnable);
      }
   }
}
