/*
 * Carries a cart id and its customer agreements; Moshi generates its adapter.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinishTransactionRequest(
    val cartId: String,
    val customerAgreements: CustomerAgreements
)
