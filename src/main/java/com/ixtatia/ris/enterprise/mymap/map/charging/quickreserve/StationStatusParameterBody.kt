/*
 * Request body that sends one station id under the JSON key stationId.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class StationStatusParameterBody(
    @SerializedName("stationId")
    val stationId: String? = null
)
