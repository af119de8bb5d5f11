package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * A place found by geocoding a text.
 */
data class GeocodeResult(
    val location: Location?,
    val placeId: String,
    val addressComponents: MutableMap<String, String>,
    val relevance: Float
)
