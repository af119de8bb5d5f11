/*
 * Binds IVehicleRepository to VehicleRepository as a Koin singleton, wiring in the three charging
 * API clients and three mappers resolved from the graph.
 */
package com.ixtatia.mycar.charging_experience.di

import com.ixtatia.mycar.charging_experience.data.mapper.charging.ChargingLocationMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehicleDataMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehicleGeofenceStatusDtoToDomainMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.ChargeLocationsApi
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.VehicleApi
import com.ixtatia.mycar.charging_experience.data.remote.generated.apis.VehicleChargingDetailsApi
import com.ixtatia.mycar.charging_experience.data.remote.repository.VehicleRepository
import com.ixtatia.mycar.charging_experience.domain.repository.IVehicleRepository
import org.koin.dsl.module

val chargingRepositoryModule = module {
    // single builds the repository once, at first injection. The API clients it receives come from
    // the factories at that moment and keep the base URL of the stage selected then, so later
    // stage changes don't reach this instance. Any missing definition makes that first resolution
    // fail.
    single<IVehicleRepository> {
        VehicleRepository(
            chargingApi = get<VehicleChargingDetailsApi>(),
            vehicleApi = get<VehicleApi>(),
            chargeLocationsApi = get<ChargeLocationsApi>(),
            chargingLocationMapper = get<ChargingLocationMapper>(),
            vehicleGeofenceStatusMapper = get<VehicleGeofenceStatusDtoToDomainMapper>(),
            vehicleDataMapper = get<VehicleDataMapper>()
        )
    }
}
