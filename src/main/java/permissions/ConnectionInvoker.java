/*
 * Function0 that calls a static helper with a boolean flag and a target. The constructor used
 * decides whether the target is an InvisibleFragment or a ConnectionPoolImpl, and invoke returns
 * whatever that helper returns.
 */
package permissions;

import androidx.room.coroutines.ConnectionPoolImpl;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;

public final class ConnectionInvoker implements Function0 {
   // 0 and 1 call into the fragment, 2 into the connection pool.
   public final int mode;
   public final Object target;
   public final boolean flag;

   /**
    * Always sets mode 2, so invoke reaches the default pool branch.
    */
   public ConnectionInvoker(ConnectionPoolImpl pool, boolean flag) {
      this.mode = 2;
      this.target = pool;
      this.flag = flag;
   }

   public final Object invoke() {
      // The target is cast by mode. The fragment constructor must therefore receive 0 or 1,
      // because any other value takes the pool branch and the cast to ConnectionPoolImpl fails.
      // The fragment helpers take the flag first, while the pool helper takes the target first.
      switch (this.mode) {
         case 0:
            return InvisibleFragment.b(this.flag, (InvisibleFragment)this.target);
         case 1:
            return InvisibleFragment.w(this.flag, (InvisibleFragment)this.target);
         default:
            return ConnectionPoolImpl.a((ConnectionPoolImpl)this.target, this.flag);
      }
   }

   public ConnectionInvoker(boolean flag, InvisibleFragment fragment, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.target = fragment;
   }
}
