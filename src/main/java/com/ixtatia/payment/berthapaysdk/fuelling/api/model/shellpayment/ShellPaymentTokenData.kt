package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The API object that [ShellPaymentTokenDataJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class ShellPaymentTokenData(
    @Json(name = "reference_id") val referenceId: String,
    val orig: ShellPaymentOrig
)
