// Stand-in for the Mintegral (MBridge) SDK, not served here: only the members the app calls.
package com.mbridge.msdk.out.reveue;

import android.content.Context;
import android.util.Log;

/** Nothing is sent: tracked revenue is written to the log. */
public class MBridgeRevenueManager {
    public static void track(Context context, MBridgeRevenueParamsEntityForAdmob entity) {
        Log.d("MBridgeRevenueManager", "track " + entity.valueMicros + " " + entity.currencyCode + " " + entity.responseInfo);
    }
}
