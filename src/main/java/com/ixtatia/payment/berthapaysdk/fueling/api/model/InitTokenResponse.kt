/*
 * Top-level response body whose only member, the required data, holds one token record.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitTokenResponse(
        val data: InitTokenData
)
