/*
 * Asks Play Billing for subscription and one-time product details and turns them into BasePlan,
 * Offer and OnetimeProduct models stored in maps that BillingService exposes. Subscriptions are
 * handled first, then one-time products. Either step is skipped when its id list is empty, and a
 * non-success response is only logged. Subscription entries without an offerId become base plans.
 * Entries with an offerId become offers attached to the base plan with the same basePlanId. Base
 * plans and offers share one map, keyed by basePlanId or offerId.
 */
package app.billing2

import app.billing.BasePlan
import app.billing.Offer
import app.billing.OnetimeProduct
import app.billing.PricingPhase
import app.billing.RecurrenceMode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.brinedor.proxpurchase.billing.BillingService
import kotlinx.coroutines.CoroutineScope

class ProductDetailsQuery(
    private val billingService: BillingService,
    private val subscriptionIds: ArrayList<QueryProductDetailsParams.Product>,
    private val subsBuilder: QueryProductDetailsParams.Builder,
    private val productIds: ArrayList<QueryProductDetailsParams.Product>,
    private val productBuilder: QueryProductDetailsParams.Builder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BillingService.writeToLog(billingService, "Querying async ProductDetail ...")

        // Query subscription detail
        if (subscriptionIds.isNotEmpty()) {

            // The builder is supplied by the caller, so whatever else was set on it before this
            // call is sent along with this product list.
            val params = subsBuilder
                .setProductList(subscriptionIds)
                .build()

            // leverage queryProductDetails Kotlin extension function
            val subsDetailsResult =
                BillingService.getBillingClient(billingService).queryProductDetails(params)

            BillingService.writeToLog(billingService, "Query subscription detail response ${subsDetailsResult.billingResult.responseCode} ${subsDetailsResult.billingResult.debugMessage}")

            // Process the result
            if (isSuccess(subsDetailsResult.billingResult.responseCode)) {
                val productDetailsList = subsDetailsResult.productDetailsList
                // A null list logs "Found null subscription", and the safe-call loop below then
                // does nothing.
                BillingService.writeToLog(billingService, "Found ${productDetailsList?.size} subscription")

                productDetailsList?.forEach { productDetail ->
                    BillingService.writeToLog(billingService, "Product details: $productDetail")
                    // The raw ProductDetails is kept by productId, so a later result with the same
                    // id replaces the earlier one.
                    BillingService.getProductsOriginalJson(billingService)[productDetail.productId] = productDetail

                    val basePlans = ArrayList<BasePlan>()

                    // This is the first pass, which collects base plans only. Each base plan takes
                    // the first pricing phase, so an empty phase list throws
                    // IndexOutOfBoundsException.
                    productDetail.subscriptionOfferDetails?.forEach { oneOffer ->
                        if (oneOffer.offerId == null) {
                            val oneBasePlan = BasePlan(
                                productId = productDetail.productId,
                                basePlanId = oneOffer.basePlanId,
                                offerTags = oneOffer.offerTags,
                                offerToken = oneOffer.offerToken,
                                pricingPhase = toPricingPhase(oneOffer.pricingPhases.pricingPhaseList[0])
                            )
                            basePlans.add(oneBasePlan)
                        }
                    }

                    // This second pass has to follow the first so that each Offer can reference
                    // its BasePlan. For example, entries (monthly, no offer) and (monthly, offer
                    // "trial") give one monthly plan holding one "trial" offer.
                    basePlans.forEach { basePlan ->
                        val offers = ArrayList<Offer>()
                        productDetail.subscriptionOfferDetails?.forEach { oneOffer ->
                            if (
                                oneOffer.offerId != null &&
                                oneOffer.basePlanId == basePlan.basePlanId
                            ) {
                                val offer = Offer(
                                    productId = productDetail.productId,
                                    offerId = oneOffer.offerId!!,
                                    basePlan = basePlan,
                                    offerToken = oneOffer.offerToken,
                                    pricingPhases = oneOffer.pricingPhases.pricingPhaseList.map { toPricingPhase(it) }
                                )
                                offers.add(offer)
                            }
                        }
                        basePlan.offers = offers
                    }

                    // Because plans and offers share one map, an offerId equal to some basePlanId
                    // overwrites that plan's entry.
                    basePlans.forEach { basePlan ->
                        BillingService.getAllBasePlans(billingService)[basePlan.basePlanId] = basePlan
                        basePlan.offers.forEach { offer ->
                            BillingService.getAllBasePlans(billingService)[offer.offerId] = offer
                        }
                    }
                }
            }
        }

        // Query one time product detail
        if (productIds.isNotEmpty()) {

            // The result of this first query is discarded; only the second query's result is used
            val productParamsPlaceHolder = productBuilder
                .setProductList(productIds)
                .build()

            BillingService.getBillingClient(billingService).queryProductDetails(productParamsPlaceHolder)

            // The same builder and product list are built again, so this request matches the one
            // just sent.
            val params = productBuilder
                .setProductList(productIds)
                .build()
            val productDetailsResult =
                BillingService.getBillingClient(billingService).queryProductDetails(params)

            // Process the result
            BillingService.writeToLog(billingService, "Query product detail response ${productDetailsResult.billingResult.responseCode}")
            if (isSuccess(productDetailsResult.billingResult.responseCode)) {
                val productDetailsList = productDetailsResult.productDetailsList
                BillingService.writeToLog(billingService, "Found ${productDetailsList?.size} one time product")

                // Each product is stored twice: raw by productId, and as an OnetimeProduct in the
                // in-app map.
                productDetailsList?.forEach {
                    BillingService.writeToLog(billingService, it.toString())
                    BillingService.getProductsOriginalJson(billingService)[it.productId] = it
                    BillingService.getInAppProduct(billingService)[it.productId] = OnetimeProduct(
                        productId = it.productId,
                        price = it.oneTimePurchaseOfferDetails!!.formattedPrice,
                        priceWithoutCurrency = it.oneTimePurchaseOfferDetails!!
                            .priceAmountMicros.toFloat() / 1000000F,
                        priceCurrencyCode = it.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                    )
                }
            }
        }
    }
}

/**
 * Copies the price, currency and billing period into a PricingPhase and maps the numeric
 * recurrence mode. Any value other than 1 or 2, such as 3, becomes NON_RECURRING.
 */
private fun toPricingPhase(pricingPhase: ProductDetails.PricingPhase): PricingPhase {
    val formattedPrice = pricingPhase.formattedPrice
    val priceCurrencyCode = pricingPhase.priceCurrencyCode
    val billingPeriod = pricingPhase.billingPeriod
    pricingPhase.billingCycleCount
    // Play Billing reports 1 for infinite and 2 for finite recurrence
    val recurrenceMode = when (pricingPhase.recurrenceMode) {
        1 -> RecurrenceMode.INFINITE_RECURRING
        2 -> RecurrenceMode.FINITE_RECURRING
        else -> RecurrenceMode.NON_RECURRING
    }
    val result = PricingPhase(formattedPrice, priceCurrencyCode, billingPeriod, recurrenceMode)
    // priceAmountMicros is set after construction because the constructor call here takes only
    // four values.
    result.priceAmountMicros = pricingPhase.priceAmountMicros
    return result
}
