package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * Settings of the head unit.
 */
data class HeadUnit(
    val trackingState: VehicleAttribute<ActiveState, NoUnit> = initialVehicleAttribute(),
    val language: VehicleAttribute<LanguageState, NoUnit> = initialVehicleAttribute(),
    val temperatureUnit: VehicleAttribute<TemperatureType, NoUnit> = initialVehicleAttribute(),
    val timeFormat: VehicleAttribute<TimeFormatType, NoUnit> = initialVehicleAttribute(),
    val weeklySetHU: VehicleAttribute<List<DayTime>, NoUnit> = initialVehicleAttribute(),
    val weeklyProfile: VehicleAttribute<WeeklyProfile, NoUnit> = initialVehicleAttribute()
)
