package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.CombustionConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ElectricityConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.GasConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit

/**
 * Trip statistics of the vehicle.
 */
data class Statistics(
    val averageSpeed: ResetStart<Double, SpeedUnit> = ResetStart(),
    val distance: ZeResetStart<Double, DistanceUnit> = ZeResetStart(),
    val drivenTime: ZeResetStart<Int, NoUnit> = ZeResetStart(),
    val electric: TankStatistics<ElectricityConsumptionUnit> = TankStatistics(),
    val gas: TankStatistics<GasConsumptionUnit> = TankStatistics(),
    val liquid: TankStatistics<CombustionConsumptionUnit> = TankStatistics(),
    val electricRatio: ResetStart<Double, RatioUnit> = ResetStart()
)
