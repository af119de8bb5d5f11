/*
 * Gson-mapped details of one reservation: station name, address and coordinates, connector,
 * charging power, plate number, robot assignment and two dates. Both dates stay raw strings, and
 * the status comes as a number alongside a separate text form.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

/**
 * status is an Int here, whereas ReservationCreateData and ReservationCancelValidationData carry
 * it as a String; chargingPower defaults to 0, every other field to null.
 */
data class ReservationDetailData(
    @SerializedName("chargingPower") val chargingPower: Int? = 0,
    @SerializedName("stationId") val stationId: String? = null,
    @SerializedName("connectorId") val connectorId: String? = null,
    @SerializedName("expirationDate") val expirationDate: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("reservationDate") val reservationDate: String? = null,
    @SerializedName("reservationId") val reservationId: String? = null,
    @SerializedName("reservationText") val reservationText: String? = null,
    @SerializedName("stationAddr") val stationAddr: String? = null,
    @SerializedName("stationName") val stationName: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("statusText") val statusText: String? = null,
    @SerializedName("plateNumber") val plateNumber: String? = null,
    @SerializedName("isRobotAssigned") val isRobotAssigned: Boolean? = null
)
