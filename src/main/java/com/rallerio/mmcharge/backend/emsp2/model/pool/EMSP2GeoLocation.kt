/*
 * Latitude and longitude of a point, which asPoiLocation turns into a Location.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2GeoLocation(
    val latitude: Double,
    val longitude: Double
)
