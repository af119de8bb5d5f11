/*
 * Immutable pair of a cart id and PaymentDetails, both required and mapped to JSON by Moshi.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InitiateTransactionRequest(
    public val cartId: String,
    public val paymentDetails: PaymentDetails
)
