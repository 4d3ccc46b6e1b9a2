/*
 * Immutable record of a product's purchase details; only canPurchase and productId are non-null,
 * and @Keep stops code shrinking from renaming or removing it.
 */
package com.bravovan.smartswitch.subsription.localdatabase

import androidx.annotation.Keep

@Keep
data class AugmentedProductDetails(
    val canPurchase: Boolean,
    val productId: String,
    val title: String?,
    val name: String?,
    val productType: String?,
    val price: String?,
    val originalJson:String?,
    val priceCurrencyCode:String?


)
