/*
 * Reply holding one connector reservation status as an integer: 0 when the field is absent, null
 * if the JSON sends null.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class StationStatusData(
    @SerializedName("connectorReservationStatus")
    val connectorReservationStatus: Int? = 0
)
