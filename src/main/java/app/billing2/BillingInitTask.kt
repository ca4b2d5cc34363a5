/*
 * Starts the billing service's connection, then blocks the current thread while running a
 * BillingConnectAction against that same service.
 */
package app.billing2

import com.brinedor.proxpurchase.billing.BillingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class BillingInitTask(private val billingService: BillingService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BillingService.startConnection(billingService)

        runBlocking(block = BillingConnectAction(billingService))

    }
}
