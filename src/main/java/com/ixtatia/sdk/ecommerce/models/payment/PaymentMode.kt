/*
 * Holds one payment mode's identifier and its subscription support flag.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMode(
    val id: PaymentModeId,
    val subscriptionSupported: Boolean
)
