/*
 * Holds the subscription and order IDs that Moshi serializes as JSON.
 */
package com.ixtatia.sdk.ecommerce.models.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOnActiveSubscription(
        val subscriptionId: String,
        val orderId: String
)
