package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit

/**
 * Engine oil level and warnings.
 */
data class Oil(
    val oil_level: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val assyst_oil_quantity: VehicleAttribute<AssystOilQuantity, NoUnit> = initialVehicleAttribute(),
    val assyst_oil_warning: VehicleAttribute<AssystOilWarning, NoUnit> = initialVehicleAttribute(),
    val oil_warning_level: VehicleAttribute<OilWarningLevel, NoUnit> = initialVehicleAttribute()
)
