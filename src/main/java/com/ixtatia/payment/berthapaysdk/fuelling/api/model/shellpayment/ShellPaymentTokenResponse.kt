package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The API object that [ShellPaymentTokenResponseJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class ShellPaymentTokenResponse(
    @Json(name = "payment_token") val paymentToken: ShellPaymentToken
)
