/*
 * Describes a circular fence by center coordinates and a radius, both required constructor
 * arguments.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiBasicFenceShapeCircle(
    @SerializedName("center") val center: ApiGeoCoordinates,
    /* Radius in kilometres */
    @SerializedName("radius") val radius: Double
)
