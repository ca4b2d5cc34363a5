/*
 * Forwards each purchase event unchanged to the lambda passed in for it, so a caller can supply
 * plain functions instead of implementing the interface.
 */
package callback

import com.brinedor.proxpurchase.PurchaseUpdateListener
import com.brinedor.proxpurchase.model.Purchase

/**
 * Adapts the four lambdas of ProxPurchase.buy to a PurchaseUpdateListener.
 */
class CallbackPurchaseListener(
    private val onPurchaseSuccess: (Purchase) -> Unit,
    private val onPurchaseFailure: (Int, String?) -> Unit,
    private val onOwnedProduct: (String) -> Unit,
    private val onUserCancelBilling: () -> Unit
) : PurchaseUpdateListener {

    /**
     * The bare name here is the constructor's lambda property, not this method, so the call does
     * not recurse.
     */
    override fun onPurchaseSuccess(purchases: Purchase) = onPurchaseSuccess.invoke(purchases)

    override fun onPurchaseFailure(code: Int, errorMsg: String?) = onPurchaseFailure.invoke(code, errorMsg)

    override fun onUserCancelBilling() = onUserCancelBilling.invoke()

    override fun onOwnedProduct(productId: String) = onOwnedProduct.invoke(productId)
}
