package com.ixtatia.mystar.chargingstationsapi.generated.reservation.models

import com.google.gson.annotations.SerializedName

/**
 * Asks to reserve one of the given stations of a location.
 */
data class ApiCsrsV2ReservationPostRequest(
    @SerializedName("locationId")
    val locationId: kotlin.String,

    @SerializedName("stationIds")
    val stationIds: kotlin.collections.List<kotlin.String>
)
