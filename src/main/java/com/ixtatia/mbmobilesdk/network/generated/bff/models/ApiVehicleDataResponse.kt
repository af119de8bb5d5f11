package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The vehicles of the user: those assigned to the user and the fleets the user belongs to.
 */
data class ApiVehicleDataResponse(
    @SerializedName("assignedVehicles")
    val assignedVehicles: List<ApiVehicleResponse>? = null,
    @SerializedName("fleets")
    val fleets: List<ApiFleetResponse>? = null
)
