package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * The street parking sessions of the user.
 */
data class OnStreetAllParking(
    @SerializedName("parkings") val parkings: List<ParkingInformationResponse>?
)
