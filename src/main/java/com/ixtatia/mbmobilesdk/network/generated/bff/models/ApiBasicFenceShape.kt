/*
 * Carries a fence outline as an optional circle and an optional polygon, each its own JSON member.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiBasicFenceShape(
    @SerializedName("circle") val circle: ApiBasicFenceShapeCircle? = null,
    @SerializedName("polygon") val polygon: ApiBasicFenceShapePolygon? = null
)
