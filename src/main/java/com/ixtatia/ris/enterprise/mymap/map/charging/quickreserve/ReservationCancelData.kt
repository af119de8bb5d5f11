/*
 * Wraps a single optional reservationId, which Gson maps to the JSON key of the same name.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

internal data class ReservationCancelData(
    @SerializedName("reservationId")
    val reservationId: String? = null
)
