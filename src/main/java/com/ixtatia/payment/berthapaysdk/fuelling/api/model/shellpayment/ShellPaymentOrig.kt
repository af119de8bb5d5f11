package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The API object that [ShellPaymentOrigJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class ShellPaymentOrig(
    val dpanLast4: String? = null,
    val brand: String? = null,
    val holder: String? = null,
    @Json(name = "expiration_date") val expirationDate: String? = null,
    @Json(name = "card_last_digits") val cardLastDigits: String
)
