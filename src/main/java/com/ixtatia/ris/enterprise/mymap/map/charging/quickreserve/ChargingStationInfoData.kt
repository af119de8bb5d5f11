/*
 * Holds one charging station's display and reservation details for Gson mapping, with each field
 * tied to the JSON key of the same name. Every field is nullable and defaults to null, except
 * reservationMode, which defaults to 0.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class ChargingStationInfoData(
    @SerializedName("stationId")
    val stationId: String? = null,
    @SerializedName("reservationMode")
    val reservationMode: Int? = 0,
    @SerializedName("poolName")
    val poolName: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("distance")
    val distance: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("cpoName")
    val cpoName: String? = null
)
