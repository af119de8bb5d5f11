package com.ixtatia.mmparkinglib.realtime.network.response

import com.google.gson.annotations.SerializedName

/** The free places seen in an area, as one polling answer. */
data class RealTimeParkingSpotResponse(
    @SerializedName("realtimeSpots") val realtimeSpots: List<RealTimeSpot>?
)
