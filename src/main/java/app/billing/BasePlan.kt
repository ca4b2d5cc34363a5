/*
 * Describes one subscription base plan and its price, with offers assigned after construction.
 */
package app.billing

/**
 * A subscription base plan with its single pricing phase. Its offers are attached once every
 * base plan of the product is known.
 */
data class BasePlan(
    val productId: String,
    val basePlanId: String,
    val offerTags: List<String>,
    val offerToken: String,
    val pricingPhase: PricingPhase
) {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    var offers: List<Offer> = emptyList()
}
