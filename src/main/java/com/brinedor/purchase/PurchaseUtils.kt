/*
 * Exposes the billing features of ProxPurchase through one singleton whose members forward each
 * call unchanged, with @JvmStatic so Java code can call them as static methods. Product ids come
 * in through the add and set methods or through Builder, which forwards its collected lists when
 * build() is called. Prices, offer validity and ownership are read back from ProxPurchase, and buy
 * hands an Activity, an id and optional callbacks to the same object. The only state kept here is
 * the lists held by each Builder.
 */
package com.brinedor.purchase

import android.app.Activity
import androidx.annotation.Keep
import com.brinedor.proxpurchase.PurchaseUpdateListener
import com.brinedor.proxpurchase.billing.ProxPurchase
import com.brinedor.proxpurchase.model.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Keep
object PurchaseUtils {

    /**
     * Lazy delegate: ProxPurchase.ownedProducts is read when this property is first accessed, not
     * when the object is initialised, and the same StateFlow is returned on every later access.
     */
    val ownedProducts: StateFlow<Set<String>> by lazy {
        ProxPurchase.ownedProducts
    }

    /**
     * Unlike ownedProducts, this Flow is read from ProxPurchase eagerly during object
     * initialisation; collect it to follow changes, while the function below returns a single
     * Boolean snapshot.
     */
    @JvmStatic
    val isRemoveAds: Flow<Boolean> = ProxPurchase.isRemoveAds

    @JvmStatic
    fun isRemoveAds(): Boolean = ProxPurchase.isRemoveAds()

    /**
     * The Boolean answer under a name of its own: true only once Play reports a remove-ads product
     * owned.
     */
    @JvmStatic
    fun isRemoveAds_2(): Boolean = isRemoveAds()

    /**
     * Add subscription id
     */
    @JvmStatic
    fun addSubscriptionId(listId: List<String>) {
        ProxPurchase.addSubscriptionId(listId)
    }

    /**
     * Set list id of remove ads feature
     *
     * @param list List<String>
     */
    @JvmStatic
    fun setListRemoveAdsId(list: List<String>) {
        ProxPurchase.setListRemoveAdsId(list)
    }

    /**
     * Add one time product id
     */
    @JvmStatic
    fun addOneTimeProductId(listId: List<String>) {
        ProxPurchase.addOneTimeProductId(listId)
    }

    /**
     * Add consumable product id
     */
    @JvmStatic
    fun addConsumableId(listId: List<String>) {
        ProxPurchase.addConsumableId(listId)
    }

    /**
     * Add subscription and productID at one time
     */
    @JvmStatic
    fun addSubscriptionAndProduct(
        listSubscriptionId: List<String> = listOf(),
        listOnetimeProductId: List<String> = listOf(),
        listConsumableProductId: List<String> = listOf()
    ) {
        // Each list defaults to empty, so a Kotlin caller may register just one kind of id.
        ProxPurchase.addSubscriptionAndProduct(
            listSubscriptionId,
            listOnetimeProductId,
            listConsumableProductId
        )
    }

    /**
     * Get price of product/subscription
     */
    @JvmStatic
    fun getPrice(id: String): String {
        return ProxPurchase.getPrice(id)
    }

    /**
     * Get price without currency
     */
    @JvmStatic
    fun getPriceWithoutCurrency(id: String): Float {
        return ProxPurchase.getPriceWithoutCurrency(id)
    }

    /**
     * Get price of product/subscription with discount
     */
    @JvmStatic
    fun getDiscountPrice(id: String): String {
        return ProxPurchase.getDiscountPrice(id)
    }

    /**
     * Get currency
     */
    @JvmStatic
    fun getCurrency(id: String): String {
        return ProxPurchase.getCurrency(id)
    }

    /**
     * Add initBillingFinish listener
     */
    @JvmStatic
    fun addInitBillingFinishListener(listener: () -> Unit) {
        ProxPurchase.addInitBillingFinishListener(listener)
    }

    /**
     * Buy product/subscription
     *
     * @param activity
     * @param id      id of product/subscription/offerId
     */
    @JvmStatic
    fun buy(
        activity: Activity,
        id: String
    ) {
        // Passes null as the third argument, unlike the overload below, which forwards its four
        // callbacks.
        ProxPurchase.buy(activity, id, null)
    }

    /**
     * Buy product/subscription
     *
     * @param activity
     * @param id      id of product/subscription
     * @param onPurchaseFailure  callback when purchase failure
     * @param onUserCancelBilling callback when users cancel purchase
     * @param onPurchaseSuccess  callback when purchase success
     */
    @JvmStatic
    @Keep
    fun buy(
        activity: Activity,
        id: String,
        onPurchaseFailure: (errorCode: Int, debugMessage: String?) -> Unit = { _, _ -> },
        onOwnedProduct: (productId: String) -> Unit = {},
        onUserCancelBilling: () -> Unit = { },
        onPurchaseSuccess: (purchase: Purchase) -> Unit = {},
    ) {
        // Every callback defaults to a no-op, so Kotlin callers pass only the ones they need;
        // without @JvmOverloads, Java callers of this overload must supply all six arguments.
        ProxPurchase.buy(
            activity,
            id,
            onPurchaseFailure,
            onOwnedProduct,
            onUserCancelBilling,
            onPurchaseSuccess,
        )
    }

    /**
     * Add purchase update listener
     */
    @Deprecated("Use listener when call PurchaseHelper.buy(activity, id, onPurchaseSuccess)")
    @JvmStatic
    fun addPurchaseUpdateListener(listener: PurchaseUpdateListener) {
        ProxPurchase.addPurchaseUpdateListener(listener)
    }

    /**
     * Forwards the two no-argument actions as a pair; when they run is decided inside
     * ProxPurchase.
     */
    @JvmStatic
    fun setActionPurchase(actionSuccess: () -> Unit, actionFailed: () -> Unit) {
        ProxPurchase.setActionPurchase(actionSuccess, actionFailed)
    }

    @get:JvmStatic
    val instance
        get(): PurchaseUtils {
            return this
        }

    @JvmStatic
    fun isOfferValid(offerId: String): Boolean{
        return ProxPurchase.isOfferValid(offerId)
    }

    fun builder(): Builder {
        return Builder()
    }

    /**
     * Collects four id lists and hands them over only when build() is called; nothing reaches
     * ProxPurchase before then.
     */
    @Keep
    class Builder {

        /**
         * The List and vararg setters for each kind write the same field.
         */
        private val mSubscriptions = mutableListOf<String>()
        private val mOneTimeProducts = mutableListOf<String>()
        private val mConsumableProducts = mutableListOf<String>()
        private val mRemoveAds = mutableListOf<String>()

        /**
         * Clears before adding, so a later call replaces rather than extends: subscriptions("a",
         * "b") followed by subscriptions(listOf("c")) leaves only ["c"].
         */
        @Keep
        fun subscriptions(subscriptions: List<String>): Builder {
            mSubscriptions.clear()
            mSubscriptions.addAll(subscriptions)
            return this
        }

        @Keep
        fun oneTimeProducts(oneTimeProducts: List<String>): Builder {
            mOneTimeProducts.clear()
            mOneTimeProducts.addAll(oneTimeProducts)
            return this
        }

        @Keep
        fun consumableProducts(consumableProducts: List<String>): Builder {
            mConsumableProducts.clear()
            mConsumableProducts.addAll(consumableProducts)
            return this
        }

        @Keep
        fun removeAds(removeAds: List<String>): Builder {
            mRemoveAds.clear()
            mRemoveAds.addAll(removeAds)
            return this
        }

        /**
         * Same replace behaviour as the List overload; calling it with no arguments empties the
         * list.
         */
        @Keep
        fun subscriptions(vararg subscriptions: String): Builder {
            mSubscriptions.clear()
            mSubscriptions.addAll(subscriptions)
            return this
        }

        @Keep
        fun oneTimeProducts(vararg oneTimeProducts: String): Builder {
            mOneTimeProducts.clear()
            mOneTimeProducts.addAll(oneTimeProducts)
            return this
        }

        @Keep
        fun consumableProducts(vararg consumableProducts: String): Builder {
            mConsumableProducts.clear()
            mConsumableProducts.addAll(consumableProducts)
            return this
        }

        @Keep
        fun removeAds(vararg removeAds: String): Builder {
            mRemoveAds.clear()
            mRemoveAds.addAll(removeAds)
            return this
        }

        @Keep
        fun build() {
            // Product ids are forwarded before the remove-ads ids, and a kind never set is passed
            // as an empty list; the builder's own lists are passed, so calling build() again
            // forwards the same contents.
            addSubscriptionAndProduct(mSubscriptions, mOneTimeProducts, mConsumableProducts)
            setListRemoveAdsId(mRemoveAds)
        }
    }

}
