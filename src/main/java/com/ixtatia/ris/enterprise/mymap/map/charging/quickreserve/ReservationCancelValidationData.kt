/*
 * Gson-mapped result pairing a status string with a description; both default to null.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class ReservationCancelValidationData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("description") val description: String? = null
)
