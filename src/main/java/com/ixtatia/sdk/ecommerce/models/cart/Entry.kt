package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.price.Price
import com.squareup.moshi.JsonClass

/**
 * Without a pre-discount price hasDiscount is false; with neither other price, any non-null
 * pre-discount value counts as a discount.
 */
@JsonClass(generateAdapter = true)
data class Entry(
        val variantCode: String,
        val productCode: String,
        val price: Price?,
        val priceBeforeDiscount: Price?,
        val priceBeforeCredit: Price?,
        val totalCredit: Price?,
        val consents: EntryConsents?,
        val isSubscriptionTrial: Boolean
){
        // The price before credit, when present, is what the pre-discount price is compared with
        val hasDiscount: Boolean = priceBeforeDiscount != null && priceBeforeDiscount.value !=
                if (priceBeforeCredit != null) priceBeforeCredit.value else price?.value
}
