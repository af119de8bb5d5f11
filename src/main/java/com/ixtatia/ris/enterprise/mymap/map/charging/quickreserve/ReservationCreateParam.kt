/*
 * Gson-mapped parameters naming a station, reservation mode, plate number and robot preference.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

/**
 * Mode defaults to 0 and robot preference to false, yet both remain nullable.
 */
data class ReservationCreateParam(
    @SerializedName("stationId") val stationId: String? = null,
    @SerializedName("reservationMode") val reservationMode: Int? = 0,
    @SerializedName("plateNumber") val plateNumber: String? = null,
    @SerializedName("isRobotPreferred") val isRobotPreferred: Boolean? = false
)
