package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.google.gson.annotations.SerializedName

/**
 * A garage or parking lot.
 */
data class OffStreetSpot(
    @SerializedName("spotId") val spotId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("coordinates") val coordinates: ParkingCoordinates?
)
