package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.JsonClass

/**
 * The API object that [ShellPaymentTokenJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class ShellPaymentToken(
    val data: ShellPaymentTokenData
)
