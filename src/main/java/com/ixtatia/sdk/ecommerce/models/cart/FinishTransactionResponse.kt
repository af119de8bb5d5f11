/*
 * Carries an optional order id and optional ServiceActivationInfo, read by
 * FinishTransactionResponseJsonAdapter.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinishTransactionResponse(
        val orderId: String?,
        val serviceActivationInfo: ServiceActivationInfo?
)
