/*
 * Reply holding a reservation's status, description and link as strings, each null when the JSON
 * leaves it out.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class ReservationStatusData(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("link")
    val link: String? = null
)
