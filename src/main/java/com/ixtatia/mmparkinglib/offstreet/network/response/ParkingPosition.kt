package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.google.gson.annotations.SerializedName

/** Where an off-street spot is: its coordinates and address. */
data class ParkingPosition(
    @SerializedName("coordinates") val coordinates: ParkingCoordinates?,
    @SerializedName("address") val address: ParkingAddress?
)
