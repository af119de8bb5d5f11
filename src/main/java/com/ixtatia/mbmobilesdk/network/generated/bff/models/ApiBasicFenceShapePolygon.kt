/*
 * Describes a polygon fence as an ordered list of coordinates.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiBasicFenceShapePolygon(
    @SerializedName("coordinates") val coordinates: List<ApiGeoCoordinates>
)
