/*
 * Wraps the station details under the response's top-level data key.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FillingStationResponse(
    val data: FillingStationDetailsRaw
)
