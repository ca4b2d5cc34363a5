/*
 * Runnable with two constructors. Each constructor fixes the mode and fills the same four shared
 * fields with different meanings. run() casts the fields back according to the mode and makes
 * either the InMobi SDK init call or the Vungle analytics call.
 */
package sdkinit;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

public final class SdkInitTask implements Runnable {
   // 0 initializes the InMobi SDK, otherwise a Vungle metric is reported.
   public final int mode;
   /**
    * payload holds a Context or an SDKMetricType; label holds an account id or metadata; extra
    * holds a listener or a LogEntry; timeMillis holds a start time or a metric value.
    */
   public final Object payload;
   public final String label;
   public final Object extra;
   public final long timeMillis;

   /**
    * Sets mode 1, so run() takes the default analytics branch. The metric value is stored in
    * timeMillis.
    */
   public SdkInitTask(Sdk.SDKMetric.SDKMetricType metricType, long value, LogEntry logEntry, String metaData) {
      this.mode = 1;
      this.payload = metricType;
      this.timeMillis = value;
      this.extra = logEntry;
      this.label = metaData;
   }

   /**
    * Sets mode 0, so run() casts payload back to Context and extra back to the listener.
    */
   public SdkInitTask(Context context, String accountId, SdkInitializationListener listener, long startTime) {
      this.mode = 0;
      this.payload = context;
      this.label = accountId;
      this.extra = listener;
      this.timeMillis = startTime;
   }

   public final void run() {
      // The casts are safe only because the mode is set by the same constructor that filled the
      // fields, and the fields are final.
      switch(this.mode) {
      case 0:
         SdkInitializationListener listener = (SdkInitializationListener)this.extra;
         long startTime = this.timeMillis;
         InMobiSdk.a((Context)this.payload, this.label, listener, startTime);
         break;
      default:
         LogEntry logEntry = (LogEntry)this.extra;
         String metaData = this.label;
         AnalyticsClient.d((Sdk.SDKMetric.SDKMetricType)this.payload, this.timeMillis, logEntry, metaData);
      }

   }
}
