package app.billing2

import com.android.billingclient.api.BillingClient

/**
 * True when a Play Billing response code means success.
 */
fun isSuccess(responseCode: Int): Boolean =
    responseCode == BillingClient.BillingResponseCode.OK
