package com.ixtatia.mmparkinglib.offstreet.network.request

import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * A price quote for a spot and a time window; the times are sent in UTC.
 */
class CreateQuoteRequest(
    @SerializedName("spotId") val spotId: String,
    arrival: ZonedDateTime,
    departure: ZonedDateTime,
    @SerializedName("isAvpEnabled") val isAvpEnabled: Boolean
) {
    @SerializedName("startTime")
    val startTime: String = TimeUtils.getDateAndTimeUTCFromZonedDateTime(arrival)

    @SerializedName("stopTime")
    val stopTime: String = TimeUtils.getDateAndTimeUTCFromZonedDateTime(departure)
}
