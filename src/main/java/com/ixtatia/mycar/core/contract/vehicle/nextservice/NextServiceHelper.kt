/*
 * Maps the vehicle's two service interval attributes, distance and days, to the next-service
 * models defined beside it. All three mappings take that same pair: one returns the full config
 * with its imminent flag, one returns the fallback config whose values may be null, and one also
 * takes the caller's isVClassType flag.
 */
package com.ixtatia.mycar.core.contract.vehicle.nextservice

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.NextServiceConfig
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.NextServiceFallbackConfig

/**
 * The vehicle's next service from its service interval attributes.
 */
interface NextServiceHelper {
    /**
     * The result's days and distance default to 0 and its isWarning follows from state and
     * isImminent.
     */
    fun mapVehicleDataToNextServiceConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>,
    ): NextServiceConfig

    /**
     * The fallback config keeps days and distance nullable, so an absent value stays apart from 0.
     */
    fun mapVehicleDataToNextServiceFallbackConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>,
    ): NextServiceFallbackConfig

    /**
     * Same pair as mapVehicleDataToNextServiceConfig, plus isVClassType from the caller.
     */
    fun mapCarStatusToNextServiceConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>,
        isVClassType: Boolean,
    ): NextServiceConfig
}
