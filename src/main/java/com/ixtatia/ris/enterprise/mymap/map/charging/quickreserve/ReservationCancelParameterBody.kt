/*
 * Gson-mapped request body carrying only an optional status string.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class ReservationCancelParameterBody(
    @SerializedName("status") val status: String? = null
)
