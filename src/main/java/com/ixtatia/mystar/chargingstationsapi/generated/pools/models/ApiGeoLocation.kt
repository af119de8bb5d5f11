package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A point in WGS 84 degrees.
 */
data class ApiGeoLocation(
    @SerializedName("latitude")
    val latitude: kotlin.Double,

    @SerializedName("longitude")
    val longitude: kotlin.Double
)
