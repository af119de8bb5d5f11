/*
 * Turns one backend page of fleet vehicles into a FleetVehicleSearchResult. Counts and cursor are
 * copied as they are, and each listed vehicle becomes a FleetVehicle. A missing vehicle list gives
 * an empty list rather than null.
 */
package com.ixtatia.mbmobilesdk.service.fleet.remoteData.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFleetVehiclesResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.fleet.domain.FleetVehicle
import com.ixtatia.mbmobilesdk.service.fleet.domain.FleetVehicleSearchResult

internal object ApiFleetVehiclesResponseMapper : ApiToDomainMapper<ApiFleetVehiclesResponse, FleetVehicleSearchResult> {

    override fun mapToDomain(input: ApiFleetVehiclesResponse) = FleetVehicleSearchResult(
        fleetSize = input.fleetSize,
        filteredVehicleCount = input.filteredVehicleCount,
        nextCursor = input.nextCursor,
        vehicles = input.vehicles.orEmpty().map {
            FleetVehicle(it.fin, it.vin, it.alias, it.modelName, it.licensePlate, it.inUse, it.imageUrl)
        }
    )
}
