package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * A stretch of street with parking spaces.
 */
data class OnStreetSpot(
    @SerializedName("spotId") val spotId: String?,
    @SerializedName("street") val street: String?
)
