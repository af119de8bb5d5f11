/*
 * Gson-mapped data holding reservation and connector identifiers, an expiry time kept as unparsed
 * text, and a status with its description.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON stays null.
 */
data class ReservationCreateData(
    @SerializedName("reservationId") val reservationId: String? = null,
    @SerializedName("expiredTime") val expiredTime: String? = null,
    @SerializedName("connectorId") val connectorId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("description") val description: String? = null
)
