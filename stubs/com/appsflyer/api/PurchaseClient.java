// Stand-in for the AppsFlyer SDK (af-android-sdk, adrevenue, purchase connector), not served here: only the members the app calls.
package com.appsflyer.api;

import android.content.Context;

/** Observes nothing: there is no store connection in this stand-in. */
public class PurchaseClient {
    private boolean observing;

    private PurchaseClient() {}

    public void startObservingTransactions() { observing = true; }

    public void stopObservingTransactions() { observing = false; }

    public static class Builder {
        private boolean logSubscriptions;
        private boolean autoLogInApps;

        public Builder(Context context, Store store) {}

        public Builder logSubscriptions(boolean value) { logSubscriptions = value; return this; }

        public Builder autoLogInApps(boolean value) { autoLogInApps = value; return this; }

        public PurchaseClient build() { return new PurchaseClient(); }
    }
}
