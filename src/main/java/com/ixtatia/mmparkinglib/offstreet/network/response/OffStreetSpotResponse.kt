/*
 * Gson model of an off-street search; the spot list may be null.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class OffStreetSpotResponse(
    @SerializedName("offStreetSpots") val offStreetSpots: List<OffStreetSpot>?
)
