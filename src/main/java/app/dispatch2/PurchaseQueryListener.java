/*
 * Billing query callback that keeps a ub and a pb from construction. When the query answers, it
 * passes them to a static ub handler together with the BillingResult and the purchase list.
 */
package app.dispatch2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.pb;
import com.inmobi.media.ub;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
   // Selects which handler receives the query result.
   public final int mode;
   public final ub config;
   public final pb listener;

   public PurchaseQueryListener(ub config, pb listener, int mode) {
      this.mode = mode;
      this.config = config;
      this.listener = listener;
   }

   public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
      // Mode 0 routes to ub.a and any other mode to ub.b. Both receive the same four arguments in
      // the same order.
      switch (this.mode) {
         case 0:
            ub.a(this.config, this.listener, billingResult, list);
            break;
         default:
            ub.b(this.config, this.listener, billingResult, list);
      }
   }
}
