/*
 * Holds one one-time product's id, display price, numeric price and currency code.
 */
package app.billing

data class OnetimeProduct(
    val productId: String,
    val price: String,
    val priceWithoutCurrency: Float,
    val priceCurrencyCode: String
)
