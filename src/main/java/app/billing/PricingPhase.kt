/*
 * Holds a pricing phase's display price, period and recurrence; priceAmountMicros stays 0 until
 * assigned and is left out of equals and copy.
 */
package app.billing

/**
 * One pricing phase of a base plan or offer. priceAmountMicros is set after construction.
 */
data class PricingPhase(
    val formattedPrice: String,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val recurrenceMode: RecurrenceMode
) {
    var priceAmountMicros: Long = 0L
}
