/*
 * Gson model of a street spot search; the list may be null.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetSpotResponse(
    @SerializedName("onStreetSpots") val onStreetSpots: List<OnStreetSpot>?
)
