package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * Searches the pools around a coordinate.
 */
data class ApiSearchCoordinateRequest(
    @SerializedName("latitude")
    val latitude: kotlin.Double,
    @SerializedName("longitude")
    val longitude: kotlin.Double,
    @SerializedName("filter")
    val filter: ApiFilter? = null
)
