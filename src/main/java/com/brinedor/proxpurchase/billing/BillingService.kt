/*
 * A process-wide singleton for Play Billing. initBilling builds the client once and starts
 * BillingInitTask on an IO coroutine; that task and the other billing2 classes drive startup
 * through the companion accessors. Registered ids decide what is queried and how purchases are
 * typed. The ownedProducts StateFlow is the single answer for ownership, and it is updated only by
 * handlePurchase, finishPurchase and queryOwnedPurchases. The price getters read maps filled by
 * the details query and give an empty string or 0 for unknown ids, while the object getters throw.
 */
package com.brinedor.proxpurchase.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.BasePlan
import app.billing.Offer
import app.billing.OnetimeProduct
import app.billing2.BillingInitTask
import app.billing2.ProductDetailsQuery
import app.billing2.isSuccess
import app.storage.OwnedProductStore
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.brinedor.proxpurchase.PurchaseUpdateListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Play Billing over one BillingClient. Products owned are only what Play reports, through
 * queryPurchases or onPurchasesUpdated: with no store to connect to nothing is owned and
 * isRemoveAds() answers false.
 */
class BillingService private constructor() : PurchasesUpdatedListener {

    /**
     * This is assigned once in initBilling. isReady and endConnection check isInitialized before
     * touching it.
     */
    private lateinit var billingClient: BillingClient

    /** Answered by the first setup result: true when the client connected. */
    private val connection = CompletableDeferred<Boolean>()

    /**
     * These lists only grow through the add methods and can hold repeats; queryProductDetails
     * removes duplicates.
     */
    private val subscriptionIds = mutableListOf<String>()
    private val oneTimeProductIds = mutableListOf<String>()
    private val consumableIds = mutableListOf<String>()
    /**
     * Products that switch off ads when owned; setRemoveAdsIds replaces the whole list.
     */
    private val removeAdsIds = mutableListOf<String>()

    /** Filled by ProductDetailsQuery, keyed by product id. */
    private val productsOriginalJson = mutableMapOf<String, ProductDetails>()

    /** Base plans and offers in one map, keyed by basePlanId or offerId. */
    private val allBasePlans = mutableMapOf<String, Any>()
    /**
     * Maps a product id to its one-time product. The price getters look here before allBasePlans,
     * so a product id wins over a plan id with the same value.
     */
    private val inAppProduct = mutableMapOf<String, OnetimeProduct>()

    /**
     * The set is always replaced and never mutated, so StateFlow collectors see every change.
     */
    private val ownedProducts = MutableStateFlow<Set<String>>(emptySet())

    private var purchaseUpdateListener: PurchaseUpdateListener? = null
    private var onInitFinishListener: (() -> Unit)? = null
    private var isPurchaseQon = false

    fun initBilling(context: Context) {
        // A second call is ignored and keeps the first client. The application context is used so
        // that no activity is held.
        if (::billingClient.isInitialized) return
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // BillingInitTask is the coroutine body and receives this service.
        CoroutineScope(Dispatchers.IO).launch(block = BillingInitTask(this))
    }

    fun startConnection() {
        // A ready client makes no new connection attempt.
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val connected = isSuccess(billingResult.responseCode)
                writeToLog("Billing setup finished: ${billingResult.responseCode} ${billingResult.debugMessage}")
                // A later reconnect (after a disconnect) refreshes what the first one loaded.
                if (!connection.complete(connected) && connected) {
                    CoroutineScope(Dispatchers.IO).launch {
                        queryProductDetails()
                        queryOwnedPurchases()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // This is only logged. Reconnecting happens only when startConnection is called
                // again.
                writeToLog("Billing service disconnected")
            }
        })
    }

    fun endConnection() {
        if (::billingClient.isInitialized) billingClient.endConnection()
    }

    fun addSubscriptionAndProduct(
        listSubscriptionId: List<String>,
        listOnetimeProductId: List<String>,
        listConsumableProductId: List<String>
    ) {
        // New ids are added without clearing the old ones. Details are refetched only while the
        // client is ready; otherwise nothing is fetched now.
        subscriptionIds.addAll(listSubscriptionId)
        oneTimeProductIds.addAll(listOnetimeProductId)
        consumableIds.addAll(listConsumableProductId)
        refreshProductDetails()
    }

    fun addOneTimeProductIds(listId: List<String>) {
        oneTimeProductIds.addAll(listId)
        refreshProductDetails()
    }

    fun addConsumableIds(listId: List<String>) {
        consumableIds.addAll(listId)
        refreshProductDetails()
    }

    fun addSubscriptionIds(listId: List<String>) {
        subscriptionIds.addAll(listId)
        refreshProductDetails()
    }

    fun setRemoveAdsIds(list: List<String>) {
        // isRemoveAds reads this list on every call, so the change applies at once to the current
        // ownership.
        removeAdsIds.clear()
        removeAdsIds.addAll(list)
    }

    fun setPurchaseQon(purchase: Boolean) {
        isPurchaseQon = purchase
    }

    fun setPurchaseUpdateListener(listener: PurchaseUpdateListener) {
        purchaseUpdateListener = listener
    }

    fun setOnInitFinishListener(listener: () -> Unit) {
        onInitFinishListener = listener
    }

    /**
     * Collectors receive the current set first, then every replacement.
     */
    fun ownedProductsFlow(): StateFlow<Set<String>> = ownedProducts

    /** True when a product of the remove-ads list is owned. */
    fun isRemoveAds(): Boolean = ownedProducts.value.any { it in removeAdsIds }

    /**
     * This reflects only what Play last reported in this process.
     */
    fun isPurchased(productId: String): Boolean = productId in ownedProducts.value

    fun checkPurchased() {
        // While disconnected this does nothing, and ownership stays as last known.
        if (!isReady()) return
        CoroutineScope(Dispatchers.IO).launch { queryOwnedPurchases() }
    }

    fun queryHistory() {
        if (!isReady()) return
        CoroutineScope(Dispatchers.IO).launch {
            // History is only logged, and ownership is not changed.
            listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).forEach { type ->
                val result = billingClient.queryPurchaseHistory(
                    QueryPurchaseHistoryParams.newBuilder().setProductType(type).build()
                )
                writeToLog("Purchase history $type: ${result.billingResult.responseCode} ${result.purchaseHistoryRecordList?.map { it.products }}")
            }
        }
    }

    /**
     * Throws when the id is unknown or names an offer, because the cast fails.
     */
    fun getBasePlan(basePlanId: String): BasePlan = allBasePlans[basePlanId] as BasePlan

    fun getOffer(offerId: String): Offer = allBasePlans[offerId] as Offer

    /**
     * getValue throws NoSuchElementException for an id that was never loaded.
     */
    fun getOneTimeProduct(id: String): OnetimeProduct = inAppProduct.getValue(id)

    /** Full price: a product's price, a base plan's phase, or an offer's last phase. */
    fun getPrice(id: String): String {
        inAppProduct[id]?.let { return it.price }
        // An offer's last phase counts as its full price. For example, phases of free, 0.99 and
        // 4.99 give 4.99.
        return when (val plan = allBasePlans[id]) {
            is BasePlan -> plan.pricingPhase.formattedPrice
            is Offer -> plan.pricingPhases.lastOrNull()?.formattedPrice ?: ""
            else -> ""
        }
    }

    /** An offer's first (discounted) phase; otherwise the full price. */
    fun getDiscountPrice(id: String): String {
        // For that same offer this gives the first phase, the free one; for a base plan or a
        // product it equals getPrice.
        val plan = allBasePlans[id]
        if (plan is Offer) return plan.pricingPhases.firstOrNull()?.formattedPrice ?: ""
        return getPrice(id)
    }

    fun getPriceWithoutCurrency(id: String): Float {
        inAppProduct[id]?.let { return it.priceWithoutCurrency }
        val micros = when (val plan = allBasePlans[id]) {
            is BasePlan -> plan.pricingPhase.priceAmountMicros
            is Offer -> plan.pricingPhases.lastOrNull()?.priceAmountMicros ?: 0L
            else -> 0L
        }
        // Play gives prices in micros, so 4990000 becomes 4.99. A Float may round large amounts.
        return micros.toFloat() / 1000000F
    }

    fun getCurrency(id: String): String {
        inAppProduct[id]?.let { return it.priceCurrencyCode }
        return when (val plan = allBasePlans[id]) {
            is BasePlan -> plan.pricingPhase.priceCurrencyCode
            is Offer -> plan.pricingPhases.lastOrNull()?.priceCurrencyCode ?: ""
            else -> ""
        }
    }

    /**
     * Opens Play's purchase screen for a product id, a base plan id or an offer id. An id whose
     * details were never loaded is reported as a failure.
     */
    fun launchBilling(activity: Activity, id: String) {
        val plan = allBasePlans[id]
        // A plan or offer id maps back to its product id, and any other id is taken as a product
        // id.
        val productId = when (plan) {
            is BasePlan -> plan.productId
            is Offer -> plan.productId
            else -> id
        }
        val details = productsOriginalJson[productId]
        // When the client is not ready or the details are missing, this reports ITEM_UNAVAILABLE
        // to the listener and does not throw.
        if (!isReady() || details == null) {
            purchaseUpdateListener?.onPurchaseFailure(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                "Product $id is not available"
            )
            return
        }
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A plan or offer uses its own offer token. A bare subscription id takes Play's first
        // listed offer. A one-time product has no subscription offers and gets no token.
        when (plan) {
            is BasePlan -> paramsBuilder.setOfferToken(plan.offerToken)
            is Offer -> paramsBuilder.setOfferToken(plan.offerToken)
            else -> details.subscriptionOfferDetails?.firstOrNull()?.let { paramsBuilder.setOfferToken(it.offerToken) }
        }
        // Play's billing library expects this call on the UI thread, since it opens the purchase
        // screen over the activity.
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(paramsBuilder.build())).build()
        )
        // Only the launch is checked here; the purchase result arrives later in
        // onPurchasesUpdated.
        if (!isSuccess(result.responseCode)) {
            purchaseUpdateListener?.onPurchaseFailure(result.responseCode, result.debugMessage)
        }
    }

    /** Play's answer to a billing flow. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // An OK result with a null list does nothing.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it) }
            BillingClient.BillingResponseCode.USER_CANCELED -> purchaseUpdateListener?.onUserCancelBilling()
            // An item that is already owned leads to a fresh ownership query, so the listener
            // hears onOwnedProduct and not onPurchaseSuccess.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> checkPurchased()
            else -> purchaseUpdateListener?.onPurchaseFailure(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // A pending purchase is not paid yet.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // Ownership is raised before the purchase is acknowledged or consumed, so isPurchased
        // turns true at once.
        ownedProducts.value = ownedProducts.value + purchase.products
        purchase.products.forEach { productId ->
            OwnedProductStore.saveOwnedProduct(productId)
            // Any product that is not a registered subscription is reported as INAPP, consumables
            // included.
            val type = if (productId in subscriptionIds) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
            purchaseUpdateListener?.onPurchaseSuccess(
                com.brinedor.proxpurchase.model.Purchase(productId, type, purchase.quantity)
            )
        }
        // Consuming or acknowledging happens only with a ready client.
        if (isReady()) {
            CoroutineScope(Dispatchers.IO).launch { finishPurchase(purchase) }
        }
    }

    /** Consumes a consumable (so it can be bought again) and acknowledges anything else. */
    private suspend fun finishPurchase(purchase: Purchase) {
        // If any product in the purchase is a consumable, the whole purchase is consumed.
        if (purchase.products.any { it in consumableIds }) {
            billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
            // Consumed ids leave the owned set, so isPurchased is false again and the product can
            // be bought again.
            ownedProducts.value = ownedProducts.value - purchase.products.toSet()
        } else if (!purchase.isAcknowledged) {
            val result = billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            )
            writeToLog("Acknowledge ${purchase.products}: ${result.responseCode}")
        }
    }

    /** Asks Play which products and subscriptions the user owns now. */
    private suspend fun queryOwnedPurchases() {
        // The set is built fresh and assigned at the end, so products Play no longer reports drop
        // out.
        val owned = mutableSetOf<String>()
        listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).forEach { type ->
            val result = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
            writeToLog("Query purchases $type: ${result.billingResult.responseCode}")
            // A failed query adds nothing for its type; if both queries fail, the owned set
            // becomes empty.
            if (isSuccess(result.billingResult.responseCode)) {
                result.purchasesList
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .forEach { owned.addAll(it.products) }
            }
        }
        ownedProducts.value = owned
        // These calls run on this IO coroutine.
        owned.forEach { purchaseUpdateListener?.onOwnedProduct(it) }
    }

    private suspend fun queryProductDetails() {
        // distinct removes ids that were registered twice, and consumables are queried as INAPP
        // along with one-time products.
        val subscriptions = ArrayList(subscriptionIds.distinct().map { product(it, BillingClient.ProductType.SUBS) })
        val products = ArrayList((oneTimeProductIds + consumableIds).distinct().map { product(it, BillingClient.ProductType.INAPP) })
        // ProductDetailsQuery receives this service and both product lists, and it fills
        // productsOriginalJson from the results.
        ProductDetailsQuery(
            this,
            subscriptions,
            QueryProductDetailsParams.newBuilder(),
            products,
            QueryProductDetailsParams.newBuilder()
        ).invoke(CoroutineScope(Dispatchers.IO))
    }

    private fun refreshProductDetails() {
        if (!isReady()) return
        CoroutineScope(Dispatchers.IO).launch { queryProductDetails() }
    }

    private fun product(id: String, type: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()

    /**
     * Both checks are needed, because reading isReady on an unassigned client would throw
     * UninitializedPropertyAccessException.
     */
    private fun isReady() = ::billingClient.isInitialized && billingClient.isReady

    private fun writeToLog(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "BillingService"

        /**
         * The instance is created on the first read of value, and only once per process.
         */
        private val instance = lazy { BillingService() }

        /**
         * The Lazy itself is returned, so the caller decides when the service gets built.
         */
        @JvmStatic
        fun lazyInstance(): Lazy<BillingService> = instance

        // Accessors for the billing2 task classes, which run this service's steps.
        @JvmStatic
        fun startConnection(billingService: BillingService) = billingService.startConnection()

        @JvmStatic
        fun writeToLog(billingService: BillingService, message: String) = billingService.writeToLog(message)

        /**
         * Throws if initBilling has not run yet.
         */
        @JvmStatic
        fun getBillingClient(billingService: BillingService): BillingClient = billingService.billingClient

        @JvmStatic
        fun getProductsOriginalJson(billingService: BillingService): MutableMap<String, ProductDetails> =
            billingService.productsOriginalJson

        @JvmStatic
        fun getAllBasePlans(billingService: BillingService): MutableMap<String, Any> = billingService.allBasePlans

        @JvmStatic
        fun getInAppProduct(billingService: BillingService): MutableMap<String, OnetimeProduct> =
            billingService.inAppProduct

        /** Waits for the first setup result; true when connected. */
        suspend fun awaitConnection(billingService: BillingService): Boolean = billingService.connection.await()

        suspend fun queryProductDetails(billingService: BillingService) = billingService.queryProductDetails()

        suspend fun queryOwnedPurchases(billingService: BillingService) = billingService.queryOwnedPurchases()

        @JvmStatic
        fun notifyInitFinish(billingService: BillingService) {
            // Nothing happens when no listener is set; the listener runs on the caller's thread.
            billingService.onInitFinishListener?.invoke()
        }
    }
}
