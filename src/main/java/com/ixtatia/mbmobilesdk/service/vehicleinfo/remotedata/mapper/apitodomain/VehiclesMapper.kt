/*
 * Builds Vehicles from the backend vehicle list: the assigned vehicles first, then each fleet with
 * its company data, its roles and its booked vehicles. The booked vehicles are mapped with their
 * fleet's id.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFleetResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleDataResponse
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyAddress
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.FleetRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles

/**
 * Maps the vehicle list of the backend: the assigned vehicles and each fleet with its booked
 * vehicles, which carry the id of their fleet.
 */
internal object VehiclesMapper {
    /**
     * Missing lists become empty, and assigned vehicles are mapped without a fleet id.
     */
    fun mapToDomain(input: ApiVehicleDataResponse): Vehicles = Vehicles(
        input.assignedVehicles.orEmpty().map { VehicleInfoMapper.mapToDomain(it) },
        input.fleets.orEmpty().map { mapFleet(it) }
    )

    /**
     * Role names that the domain enums lack are dropped rather than mapped to a fallback, and
     * missing names and ids become empty strings. For example, fleet roles [X, DRIVER], where X is
     * unknown, keep only DRIVER.
     */
    private fun mapFleet(input: ApiFleetResponse) = Fleet(
        fleetId = input.fleetId,
        fleetName = input.fleetName.orEmpty(),
        fleetRoles = input.fleetRoles.orEmpty().mapNotNull { role ->
            FleetRole.entries.firstOrNull { it.name == role.name }
        },
        companyName = input.companyName.orEmpty(),
        companyAddress = input.companyAddress?.let {
            // The arguments are positional, so their order must follow the CompanyAddress
            // constructor.
            CompanyAddress(it.countryCode, it.street, it.houseNo, it.zipCode, it.city)
        },
        companyRoles = input.companyRoles.orEmpty().mapNotNull { role ->
            CompanyRole.entries.firstOrNull { it.name == role.name }
        },
        companyId = input.companyId.orEmpty(),
        vehicles = input.bookedVehicles.orEmpty().map { VehicleInfoMapper.mapToDomain(it, input.fleetId) }
    )
}
