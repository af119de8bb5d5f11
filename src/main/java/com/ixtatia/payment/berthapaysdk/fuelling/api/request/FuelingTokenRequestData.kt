/*
 * Token payload: attributes is declared Any; type defaults to fueling_session_token.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelingTokenRequestData(
    val attributes: Any,
    val type: String = "fueling_session_token"
)
