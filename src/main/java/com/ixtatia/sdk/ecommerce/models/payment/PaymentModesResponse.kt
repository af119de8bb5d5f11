/*
 * Lists the available payment modes with the merchant id and currency ISO code.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentModesResponse(
    val modes: List<PaymentMode>,
    val merchantId: String,
    val currencyIso: String
)
