/*
 * Gson-mapped pair of optional station identifiers; each reads as null when its JSON key is
 * absent.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiActivePushChargingStation (

    @SerializedName("chargingStationId")
    val chargingStationId: String? = null,

    @SerializedName("stationId")
    val stationId: String? = null

)
