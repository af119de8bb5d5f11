package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The API object that [FuelingDataJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class FuelingData(
    val id: String,
    val type: String,
    @Json(name = "attributes") val fuelingStatus: FuelingStatus
)
