/*
 * Holds one purchase's product id, type string and integer quantity.
 */
package com.brinedor.proxpurchase.model

import androidx.annotation.Keep

@Keep
data class Purchase(
    val productId: String,
    val type: String,
    val quantity: Int
)
