/*
 * The app implements this and gives it to BillingService. Calls can arrive off the main thread;
 * onOwnedProduct, for one, is called from an IO coroutine.
 */
package com.brinedor.proxpurchase

import androidx.annotation.Keep
import com.brinedor.proxpurchase.model.Purchase

/**
 * Receives the outcome of a billing flow and the products found already owned.
 */
@Keep
interface PurchaseUpdateListener {
    fun onPurchaseSuccess(purchases: Purchase)

    fun onPurchaseFailure(code: Int, errorMsg: String?)

    fun onUserCancelBilling()

    fun onOwnedProduct(productId: String)
}
