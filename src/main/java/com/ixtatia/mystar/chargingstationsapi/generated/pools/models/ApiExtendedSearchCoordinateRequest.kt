package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * Searches the pools around a coordinate with the user's persisted filters.
 */
data class ApiExtendedSearchCoordinateRequest(
    @SerializedName("latitude")
    val latitude: kotlin.Double,
    @SerializedName("longitude")
    val longitude: kotlin.Double,
    @SerializedName("filterToggle")
    val filterToggle: ApiFilterToggle? = null
)
