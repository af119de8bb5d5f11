package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

/**
 * The API object that [MpayInitTokenResponseJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class MpayInitTokenResponse(
    val data: MpayInitTokenData
)
