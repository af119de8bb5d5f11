/*
 * Holds a token record's id, type and nested attributes, mapped to JSON by Moshi.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MpayInitTokenData(
        val id: String,
        val type: String,
        val attributes: MpayInitTokenDataAttributes
)
