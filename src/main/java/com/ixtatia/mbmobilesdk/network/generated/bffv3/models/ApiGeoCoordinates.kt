/*
 * Holds a latitude and longitude pair as single-precision floats, both declared non-null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiGeoCoordinates(
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float
)
