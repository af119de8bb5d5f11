/*
 * Holds id, type and nested attributes, all non-null; the @JsonClass annotation links it to
 * FillingStationDetailsRawJsonAdapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FillingStationDetailsRaw(
    val id: String,
    val type: String,
    val attributes: FillingStationFuelingDetailRaw
)
