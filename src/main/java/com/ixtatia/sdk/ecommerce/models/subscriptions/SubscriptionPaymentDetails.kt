package com.ixtatia.sdk.ecommerce.models.subscriptions

/**
 * The kind of payment asset a subscription is paid with.
 */
data class SubscriptionPaymentDetails(
    val type: String
)
