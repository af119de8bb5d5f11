package com.ixtatia.mmparkinglib.realtime.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.google.gson.annotations.SerializedName
import java.sql.Timestamp

/**
 * A single free place seen by passing cars: where it is, its address, how large it is, and the times at which
 * the chance that it is still free drops.
 */
data class RealTimeSpot(
    @SerializedName("spotId") val spotId: Long,
    @SerializedName("coordinate") val coordinate: ParkingCoordinates,
    @SerializedName("details") val details: RealTimeParkingDetails,
    @SerializedName("degradingTimestamps") val degradingTimestamps: List<Timestamp>?,
    @SerializedName("size") val size: String?
)

data class RealTimeParkingDetails(
    @SerializedName("street") val street: String?,
    @SerializedName("houseNumber") val houseNumber: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("source") val source: String?
)
