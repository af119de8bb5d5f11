package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * The vehicles assigned to the user and the fleets of the user with their vehicles.
 */
data class Vehicles(
    val vehicles: List<VehicleInfo> = emptyList(),
    val fleets: List<Fleet> = emptyList(),
    val isUpdated: Boolean = true
) : Iterable<VehicleInfo> by vehicles {

    /** The assigned vehicles followed by the vehicles of all fleets. */
    fun allVehicles(): List<VehicleInfo> = vehicles + fleets.flatMap { it.vehicles }
}
