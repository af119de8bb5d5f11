/*
 * Request payload pairing untyped attributes with a type that defaults to fueling_session_token.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FuelingTokenRequestData(

    val attributes: Any,
    val type: String = "fueling_session_token"
)
