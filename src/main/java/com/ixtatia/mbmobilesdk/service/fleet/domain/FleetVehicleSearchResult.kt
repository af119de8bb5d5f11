package com.ixtatia.mbmobilesdk.service.fleet.domain

/**
 * One page of a fleet's vehicles. [nextCursor] is the key of the next page, null on the last one.
 */
data class FleetVehicleSearchResult(
    val fleetSize: Int,
    val filteredVehicleCount: Int,
    val nextCursor: String?,
    val vehicles: List<FleetVehicle>
)

/** A vehicle of a fleet as the search lists it. */
data class FleetVehicle(
    val fin: String,
    val vin: String?,
    val alias: String?,
    val modelName: String?,
    val licensePlate: String?,
    val inUse: Boolean?,
    val imageUrl: String?
)
