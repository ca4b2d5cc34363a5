/*
 * Waits a bounded time for billing setup, loads product details and owned purchases only on
 * success, and ends every run with notifyInitFinish.
 */
package app.billing2

import com.brinedor.proxpurchase.billing.BillingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs after BillingService.startConnection: waits for the setup result, loads the product details
 * and the purchases the user owns when connected, then reports the end of billing init once, connected
 * or not (with no store the setup answers BILLING_UNAVAILABLE and nothing is owned).
 */
class BillingConnectAction(private val billingService: BillingService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // After 10,000 ms the wait gives null, which the elvis turns into false, so a setup that
        // never answers skips the queries and still reaches the finish call.
        val connected = withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
            BillingService.awaitConnection(billingService)
        } ?: false
        BillingService.writeToLog(billingService, "Billing connected: $connected")
        if (connected) {
            BillingService.queryProductDetails(billingService)
            BillingService.queryOwnedPurchases(billingService)
        }
        BillingService.notifyInitFinish(billingService)
    }

    private companion object {
        const val CONNECT_TIMEOUT_MS = 10_000L
    }
}
