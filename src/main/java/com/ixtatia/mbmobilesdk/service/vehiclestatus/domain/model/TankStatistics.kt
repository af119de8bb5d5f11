package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit

/**
 * Consumption and distance of one energy source.
 */
data class TankStatistics<in U : Enum<*>>(
    val consumption: ResetStart<Double, U> = ResetStart(),
    val distance: ResetStart<Double, DistanceUnit> = ResetStart()
)
