/*
 * Violation of a fence: a required id, fenceId, time and ApiFence snapshot, with an optional type
 * and coordinates.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiViolation(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: ApiViolationType? = null,
    @SerializedName("fenceId") val fenceId: Int,
    /* Seconds since the epoch */
    @SerializedName("time") val time: Int,
    @SerializedName("coordinates") val coordinates: ApiGeoCoordinates? = null,
    @SerializedName("snapshot") val snapshot: ApiFence
)
