/*
 * Provides a singleton front for Java and Kotlin callers over a shared BillingService, with each
 * call forwarded to that service. The service is created lazily on first use and registered to
 * call back into this object, both when billing setup finishes and for each purchase event.
 * Purchase events pass through the overridden listener methods. These log an analytics event where
 * coded, forward to the one currently stored listener, and refresh the remove-ads flow on success
 * or owned product. Each buy or addPurchaseUpdateListener call replaces the stored listener, so
 * only the latest caller receives results.
 */
package com.brinedor.proxpurchase.billing

import callback.CallbackPurchaseListener
import app.billing.BasePlan
import app.billing.Offer
import app.billing.OnetimeProduct
import app.storage.OwnedProductStore
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxpurchase.PurchaseUpdateListener
import com.brinedor.proxpurchase.model.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@Keep
object ProxPurchase : PurchaseUpdateListener {

    @JvmStatic
    fun init(context: Context) {
        // The preferences are assigned before the next line's first billingService access, which
        // is what creates and wires the service.
        OwnedProductStore.preferences =
            context.getSharedPreferences("prox_share_preference", Context.MODE_PRIVATE)
        billingService.initBilling(context)
    }

    /**
     * BillingService calls this through setOnInitFinishListener. It marks billing as available and
     * then runs every registered listener on an IO coroutine rather than on the calling thread.
     */
    private fun onInitBillingFinish() {
        initBillingFinish = true
        isAvailable = true
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            initFinishListener.forEach {
                it()
            }
        }
    }

    //region=======init billing finish listener=======
    private var initBillingFinish = false
    private var isAvailable = false
    @JvmField
    val initFinishListener: ArrayList<() -> Unit> = arrayListOf()


    /**
     * The listener is always kept in the list. If billing is already available, it also runs at
     * once on the caller's thread. If onInitBillingFinish runs again later, the listener is
     * invoked a second time.
     */
    @JvmStatic
    fun addInitBillingFinishListener(listener: () -> Unit) {
        initFinishListener.add(listener)
        if (isAvailable) listener.invoke()
    }

    @JvmStatic
    @JvmOverloads
    fun addSubscriptionAndProduct(
        listSubscriptionId: List<String> = emptyList(),
        listOnetimeProductId: List<String> = emptyList(),
        listConsumableProductId: List<String> = emptyList()
    ) {
        billingService.addSubscriptionAndProduct(
            listSubscriptionId,
            listOnetimeProductId,
            listConsumableProductId
        )
    }

    @JvmStatic
    fun addOneTimeProductId(listId: List<String>) {
        billingService.addOneTimeProductIds(listId)
    }

    @JvmStatic
    fun addConsumableId(listId: List<String>) {
        billingService.addConsumableIds(listId)
    }

    @JvmStatic
    fun addSubscriptionId(listId: List<String>) {
        billingService.addSubscriptionIds(listId)
    }

    @JvmStatic
    fun checkPurchased() = billingService.checkPurchased()

    @JvmStatic
    fun getBasePlan(basePlanId: String): BasePlan = billingService.getBasePlan(basePlanId)

    @JvmStatic
    fun setPurchaseQon(purchase: Boolean) {
        billingService.setPurchaseQon(purchase)
    }

    @JvmStatic
    fun getCurrency(id: String): String = billingService.getCurrency(id)

    @JvmStatic
    fun getPrice(id: String): String = billingService.getPrice(id)

    @JvmStatic
    fun getPriceWithoutCurrency(id: String): Float = billingService.getPriceWithoutCurrency(id)

    @JvmStatic
    fun getDiscountPrice(id: String): String = billingService.getDiscountPrice(id)

    @JvmStatic
    fun getOffer(offerId : String) : Offer = billingService.getOffer(offerId)

    /**
     * An offer counts as valid only when getPrice returns a non-blank string for its id. An empty
     * or whitespace-only price gives false.
     */
    fun isOfferValid(offerId : String) : Boolean = billingService.getPrice(offerId).isNotBlank()

    @JvmStatic
    fun getOneTimeProduct(id: String): OnetimeProduct = billingService.getOneTimeProduct(id)

    @JvmStatic
    fun setListRemoveAdsId(list : List<String>){
        billingService.setRemoveAdsIds(list)
    }

    @JvmStatic
    fun isRemoveAds() = billingService.isRemoveAds()

    @JvmStatic
    fun isPurchased(productId: String) = billingService.isPurchased(productId)

    /**
     * This replaces any earlier listener, including one set by buy, rather than adding a second
     * one.
     */
    @JvmStatic
    fun addPurchaseUpdateListener(listener: PurchaseUpdateListener) {
        mPurchaseUpdateListener = listener
    }

    fun queryHistory(){
        billingService.queryHistory()
    }

    fun startConnection(){
        billingService.startConnection()
    }

    @JvmOverloads
    fun buy(
        activity: Activity,
        id: String,
        onPurchaseFailure: ((code: Int, errorMsg: String?) -> Unit) = { _, _ -> },
        onOwnedProduct: ((String) -> Unit) = {},
        onUserCancelBilling: (() -> Unit) = {},
        onPurchaseSuccess: (purchase: Purchase) -> Unit = {}
    ) {
        // The lambdas are wrapped into a listener that replaces the current one before billing
        // starts, so the override methods below deliver this purchase's result to these lambdas.
        mPurchaseUpdateListener = CallbackPurchaseListener(
            onPurchaseSuccess =  onPurchaseSuccess,
            onPurchaseFailure =  onPurchaseFailure,
            onOwnedProduct =  onOwnedProduct,
            onUserCancelBilling = onUserCancelBilling
        )

        billingService.launchBilling(activity, id)
    }

    @JvmStatic
    fun buy(activity: Activity, id: String, callback: PurchaseUpdateListener? = null) {
        // Passing null clears the stored listener. Events are then only logged, and the remove-ads
        // flow is still refreshed.
        mPurchaseUpdateListener = callback
        billingService.launchBilling(activity, id)
    }

    /**
     * The flow starts as false and changes only in onPurchaseSuccess and onOwnedProduct, so it can
     * disagree with isRemoveAds() until one of those events arrives.
     */
    private val _isRemoveAds = MutableStateFlow(false)
    val isRemoveAds: Flow<Boolean>
        get() = _isRemoveAds

    override fun onPurchaseSuccess(purchases: Purchase) {
        Firebase.analytics.logEvent("IAP_${purchases.productId}_PayDone", null)
        mPurchaseUpdateListener?.onPurchaseSuccess(purchases)
        // This is recomputed after the listener returns, so the listener still sees the old flow
        // value.
        _isRemoveAds.value = isRemoveAds()
    }

    override fun onPurchaseFailure(code: Int, errorMsg: String?) {
        // An exception thrown by the listener is caught and logged as its own event, so it does
        // not propagate back into BillingService.
        try {
            Firebase.analytics.logEvent("IAP_PayFail", null)
            mPurchaseUpdateListener?.onPurchaseFailure(code, errorMsg)
        } catch (e: Exception) {
            Firebase.analytics.logEvent("IAP_PayFailTryCatch", null)
        }
    }

    override fun onUserCancelBilling() {
        mPurchaseUpdateListener?.onUserCancelBilling()
    }

    override fun onOwnedProduct(productId: String) {
        mPurchaseUpdateListener?.onOwnedProduct(productId)
        _isRemoveAds.value = isRemoveAds()
    }

    @JvmStatic
    fun setActionPurchase(actionSuccess: () -> Unit, actionFailed: () -> Unit) {
        // The check uses isRemoveAds() at call time, and exactly one of the two actions runs.
        if (isRemoveAds()) {
            actionSuccess.invoke()
        } else {
            actionFailed.invoke()
        }
    }

    private val TAG = "Prox_Purchase"

    private var mPurchaseUpdateListener: PurchaseUpdateListener? = null
    /**
     * The first access takes the shared instance and registers this object as both its purchase
     * listener and its init-finish listener. Any method that touches billingService triggers this
     * wiring.
     */
    private val billingService: BillingService by lazy {
        BillingService.lazyInstance().value.apply {
            setPurchaseUpdateListener(this@ProxPurchase)
            setOnInitFinishListener { onInitBillingFinish() }
        }
    }
    /**
     * The first read of this property creates billingService if nothing has created it yet.
     */
    val ownedProducts: StateFlow<Set<String>> by lazy {
        billingService.ownedProductsFlow()
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun end() {
        billingService.endConnection()
    }
}
