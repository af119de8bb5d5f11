package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Response model for fleet vehicles with pagination support
 * 
 * @param fleetId The fleet ID
 * @param fleetName The fleet name
 * @param fleetSize Total number of vehicles in the fleet (unfiltered)
 * @param filteredVehicleCount Number of vehicles matching the filter criteria
 * @param nextCursor Cursor for next page, null if no more pages
 * @param vehicles List of vehicles for this page
 */
data class ApiFleetVehiclesResponse(
    @SerializedName("fleetId")
    val fleetId: Int,
    @SerializedName("fleetName")
    val fleetName: String,
    @SerializedName("fleetSize")
    val fleetSize: Int,
    @SerializedName("filteredVehicleCount")
    val filteredVehicleCount: Int,
    @SerializedName("nextCursor")
    val nextCursor: String? = null,
    @SerializedName("vehicles")
    val vehicles: List<ApiFleetVehicle>? = null
)
