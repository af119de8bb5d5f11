package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * Warnings that the vehicle reports.
 */
data class VehicleWarnings(
    val brakeFluid: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val brakeLiningWear: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val coolantLevelLow: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val electricalRangeScipIndication: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val engineLight: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val liquidRangeSkipIndication: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val lowBattery: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val tireLamp: VehicleAttribute<TireLampState, NoUnit> = initialVehicleAttribute(),
    val tireLevelPrw: VehicleAttribute<TireLevelPrwState, NoUnit> = initialVehicleAttribute(),
    val tireSprw: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val washWater: VehicleAttribute<OnOffState, NoUnit> = initialVehicleAttribute(),
    val turnOffEnginePreWarningState: VehicleAttribute<TurnOffEnginePreWarningState, NoUnit> = initialVehicleAttribute(),
    val turnOffEnginePreWarningTime: VehicleAttribute<Int, NoUnit> = initialVehicleAttribute(),
    val childPresenceDetectionWarningLevel: VehicleAttribute<ChildPresenceDetectionWarningLevel, NoUnit> = initialVehicleAttribute(),
    val childPresenceDetectionWarningCounter: VehicleAttribute<Int, NoUnit> = initialVehicleAttribute(),
    val childPresenceDetectionWarningLastEvent: VehicleAttribute<ChildPresenceDetectionWarningLastEvent, NoUnit> = initialVehicleAttribute()
)
