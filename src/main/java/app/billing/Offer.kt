package app.billing

/**
 * An offer of a base plan: the phases run in order, the last one is the plan's full price.
 */
class Offer(
    val productId: String,
    val offerId: String,
    val basePlan: BasePlan,
    val offerToken: String,
    val pricingPhases: List<PricingPhase>
)
