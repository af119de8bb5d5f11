package com.ixtatia.sdk.ecommerce.models.product.availability

import com.squareup.moshi.JsonClass

/**
 * Model Class parsed from JSON for [SubscriptionRemoval].
 * Represents a Subscription that has to be removed.
 * @param productCode: [String] product code of the Subscription to be removed.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionRemoval(
    /**
     *  Code of product to be removed.
     */
    val productCode: String?
)
