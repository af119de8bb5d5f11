package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The API object that [TokenResponseJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "access_token") val accessToken: String
)
