/*
 * Gson model of a data push reply, holding an identifier and a list of active push charging
 * stations.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiDataPushResponse (
    @SerializedName("meId")
    val meId: String? = null,
    @SerializedName("activePushChargingStations")
    val activePushChargingStations: List<ApiActivePushChargingStation>? = null
)
