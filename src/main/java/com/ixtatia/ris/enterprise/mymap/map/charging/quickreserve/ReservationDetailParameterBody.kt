/*
 * Request body that sends one reservation id under the JSON key reservationId.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class ReservationDetailParameterBody(
    @SerializedName("reservationId")
    val reservationId: String? = null
)
