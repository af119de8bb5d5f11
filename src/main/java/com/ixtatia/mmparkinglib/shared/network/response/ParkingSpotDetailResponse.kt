package com.ixtatia.mmparkinglib.shared.network.response

import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpot
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpot
import com.google.gson.annotations.SerializedName

/**
 * Spots of both kinds, as the detail and the filtered search answer.
 */
data class ParkingSpotDetailResponse(
    @SerializedName("offStreetSpots") val offStreetSpots: List<OffStreetSpot>?,
    @SerializedName("onStreetSpots") val onStreetSpots: List<OnStreetSpot>?
)
