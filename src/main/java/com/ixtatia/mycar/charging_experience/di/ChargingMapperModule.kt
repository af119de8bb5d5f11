/*
 * Declares Koin bindings for the charging data mappers and passes each mapper's dependencies in
 * through get(). Every binding is a factory, so each resolution builds a new instance along with
 * new nested dependencies. Koin resolves dependencies when they are requested, so the order of
 * declarations within the module does not matter.
 */
package com.ixtatia.mycar.charging_experience.di

import com.ixtatia.mycar.charging_experience.data.mapper.charging.ChargingDoubleMapper
import com.ixtatia.mycar.charging_experience.data.mapper.charging.ChargingLocationMapper
import com.ixtatia.mycar.charging_experience.data.mapper.charging.ChargingMapper
import com.ixtatia.mycar.charging_experience.data.mapper.charging.EvseMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.GeoCoordinateDtoToDomainMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.NextDepartureTimeMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.PreferencesMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.StationMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.StrategyMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.StrategySettingDtoToDomainMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehicleDataMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehicleDepartureTimeMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehicleGeofenceStatusDtoToDomainMapper
import com.ixtatia.mycar.charging_experience.data.mapper.vehicle.VehiclePositionMapper
import org.koin.dsl.module

val chargingMapperModule = module {
    // VehicleDataMapper takes four mappers, and each one is resolved from this module. If any of
    // those bindings is removed, resolution fails when VehicleDataMapper is requested.
    factory {
        VehicleDataMapper(
            get<ChargingMapper>(),
            get<ChargingDoubleMapper>(),
            get<VehicleDepartureTimeMapper>(),
            get<VehiclePositionMapper>()
        )
    }
    factory { VehicleGeofenceStatusDtoToDomainMapper() }
    // Resolving ChargingLocationMapper pulls in a chain of dependencies: EvseMapper needs
    // PreferencesMapper, which needs StrategyMapper, which needs StrategySettingDtoToDomainMapper.
    factory { ChargingLocationMapper(get<StationMapper>(), get<EvseMapper>()) }
    factory { VehiclePositionMapper(get<GeoCoordinateDtoToDomainMapper>()) }
    factory { StationMapper() }
    factory { EvseMapper(get<PreferencesMapper>()) }
    factory { PreferencesMapper(get<StrategyMapper>()) }
    factory { StrategyMapper(get<StrategySettingDtoToDomainMapper>()) }
    factory { StrategySettingDtoToDomainMapper() }
    factory { ChargingDoubleMapper() }
    factory { ChargingMapper() }
    factory { GeoCoordinateDtoToDomainMapper() }
    factory { NextDepartureTimeMapper() }
    // VehicleDepartureTimeMapper depends on NextDepartureTimeMapper, which is bound just above.
    factory {
        VehicleDepartureTimeMapper(get<NextDepartureTimeMapper>())
    }
}
