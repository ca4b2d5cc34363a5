/*
 * Runnable that triggers one of two static actions on a TestSuiteActivity.
 */
package testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {
   // Selects which activity action run() calls.
   public final int mode;
   public final TestSuiteActivity activity;

   public TestSuiteTask(TestSuiteActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final void run() {
      // Mode 0 calls TestSuiteActivity.c and any other value calls d, always on the activity
      // captured at construction.
      switch (this.mode) {
         case 0:
            TestSuiteActivity.c(this.activity);
            break;
         default:
            TestSuiteActivity.d(this.activity);
      }
   }
}
