/*
 * One speed fence violation: a required violationid, with an optional time, coordinates and an
 * ApiSpeedFence snapshot.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiSpeedFenceViolation(
    @SerializedName("violationid") val violationid: Int,
    @SerializedName("time") val time: Long? = null,
    @SerializedName("coordinates") val coordinates: ApiGeoCoordinates? = null,
    @SerializedName("snapshot") val snapshot: ApiSpeedFence? = null
)
