/*
 * Turns a map of vehicle attribute statuses, keyed by API id strings, into one Statistics tree of
 * trip figures. The untyped entry point casts its argument and passes it to the typed overload.
 * The typed overload looks up one key per attribute and builds a VehicleAttribute from that
 * entry's status, timestamp, value and unit. It then nests those attributes into ResetStart,
 * ZeResetStart and TankStatistics groups and hands them to Statistics. The object declares no
 * fields, so calls share no state and the input map is only read.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ResetStart
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Statistics
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TankStatistics
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZeResetStart

/**
 * A singleton with no fields, so both overloads can be called from any place without setup. Each
 * call builds its own VehicleUnitMapper instances instead of keeping one.
 */
object StatisticsMapper: DomainMapper<Any, Statistics> {

    /**
     * Entry point required by DomainMapper, whose input type is Any. Callers holding a typed map
     * can call the Map overload directly and skip the unchecked cast.
     */
    override fun mapToDomain(attributes: Any): Statistics {
        // The cast checks only that attributes is a Map. Type erasure leaves the key and value types
        // unchecked, so a map holding other value types passes here and fails with
        // ClassCastException only when an entry is read as VehicleAttributeStatus. A non-Map
        // argument fails right here.
        val input = attributes as Map<String, VehicleAttributeStatus>
        // The argument's static type is now Map, so Kotlin resolves this call to the more specific
        // Map overload rather than back to this method, and no recursion happens.
        return mapToDomain(input)
    }

    /**
     * Builds every attribute with the same four steps: lookup, status, timestamp, typed value and
     * unit. It then groups them bottom-up, so each group exists before the one that contains it. A
     * key absent from the map does not stop the mapping. For example, a map holding only the
     * average speed reset entry gives averageSpeedReset a value and a unit, while every other
     * attribute gets a null value and a null unit.
     */
    fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Statistics {

        // Map indexing returns null for an absent key. Every later step for this attribute either
        // uses a safe call or an extension that accepts a nullable receiver, so absence is carried
        // forward as null rather than rejected here.
        val averageSpeedResetInput = input[ApiVehicleKey.AVERAGE_SPEED_RESET.id]
        // Called without a safe call, so getStatus is an extension on the nullable type and also
        // decides the status when the entry is missing. This is the only one of the four parts
        // that is computed from the entry itself even when it is null.
        val averageSpeedResetStatus = averageSpeedResetInput.getStatus()
        // The safe call turns a missing entry into a null millisecond timestamp, which is then
        // passed to extractTimestamp. That function takes a nullable receiver, so it runs in both
        // cases.
        val averageSpeedResetDate = averageSpeedResetInput?.timestamp_in_ms.extractTimestamp()
        // The class literal chooses the numeric type read from the proto value. Every attribute
        // here asks for Double except the four driven-time attributes, which ask for Int. A
        // missing entry yields null without calling getProtoValue.
        val averageSpeedResetValue = averageSpeedResetInput?.getProtoValue(Double::class)
        // The unit mapper receives the whole status entry, not a single unit field. When the entry
        // is missing, let is skipped and the unit stays null.
        val averageSpeedResetUnit = averageSpeedResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        // Arguments go in the order status, date, value, unit. Every other attribute in this
        // method is built with the same order.
        val averageSpeedReset = VehicleAttribute(averageSpeedResetStatus, averageSpeedResetDate, averageSpeedResetValue, averageSpeedResetUnit)

        val averageSpeedStartInput = input[ApiVehicleKey.AVERAGE_SPEED_START.id]
        val averageSpeedStartStatus = averageSpeedStartInput.getStatus()
        val averageSpeedStartDate = averageSpeedStartInput?.timestamp_in_ms.extractTimestamp()
        val averageSpeedStartValue = averageSpeedStartInput?.getProtoValue(Double::class)
        val averageSpeedStartUnit = averageSpeedStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val averageSpeedStart = VehicleAttribute(averageSpeedStartStatus, averageSpeedStartDate, averageSpeedStartValue, averageSpeedStartUnit)

        // Every ResetStart built here takes the reset attribute first and the start attribute
        // second. Both arguments have the same kind of type, so swapping them would still compile
        // and silently exchange the two figures.
        val average = ResetStart(averageSpeedReset, averageSpeedStart)

        val distanceResetInput = input[ApiVehicleKey.DISTANCE_RESET.id]
        val distanceResetStatus = distanceResetInput.getStatus()
        val distanceResetDate = distanceResetInput?.timestamp_in_ms.extractTimestamp()
        val distanceResetValue = distanceResetInput?.getProtoValue(Double::class)
        val distanceResetUnit = distanceResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceReset = VehicleAttribute(distanceResetStatus, distanceResetDate, distanceResetValue, distanceResetUnit)

        val distanceStartInput = input[ApiVehicleKey.DISTANCE_START.id]
        val distanceStartStatus = distanceStartInput.getStatus()
        val distanceStartDate = distanceStartInput?.timestamp_in_ms.extractTimestamp()
        val distanceStartValue = distanceStartInput?.getProtoValue(Double::class)
        val distanceStartUnit = distanceStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceStart = VehicleAttribute(distanceStartStatus, distanceStartDate, distanceStartValue, distanceStartUnit)

        // The ZE reset and start entries for distance are read separately from the plain distance
        // entries. They become a nested pair instead of extra fields on the outer group.
        val distanceZeResetInput = input[ApiVehicleKey.DISTANCE_ZERESET.id]
        val distanceZeResetStatus = distanceZeResetInput.getStatus()
        val distanceZeResetDate = distanceZeResetInput?.timestamp_in_ms.extractTimestamp()
        val distanceZeResetValue = distanceZeResetInput?.getProtoValue(Double::class)
        val distanceZeResetUnit = distanceZeResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceZeReset = VehicleAttribute(distanceZeResetStatus, distanceZeResetDate, distanceZeResetValue, distanceZeResetUnit)

        val distanceZeStartInput = input[ApiVehicleKey.DISTANCE_ZESTART.id]
        val distanceZeStartStatus = distanceZeStartInput.getStatus()
        val distanceZeStartDate = distanceZeStartInput?.timestamp_in_ms.extractTimestamp()
        val distanceZeStartValue = distanceZeStartInput?.getProtoValue(Double::class)
        val distanceZeStartUnit = distanceZeStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceZeStart = VehicleAttribute(distanceZeStartStatus, distanceZeStartDate, distanceZeStartValue, distanceZeStartUnit)

        // Pairs the ZE distance reset and start the same way as the other ResetStart groups, reset
        // first.
        val distanceZe = ResetStart(distanceZeReset, distanceZeStart)

        // ZeResetStart takes the plain reset, the plain start and then the ZE pair. Distance and
        // driven time are the two groups that use this three-part shape.
        val distance = ZeResetStart(distanceReset, distanceStart, distanceZe)

        // Driven time follows the same layout as distance: plain reset and start, then a ZE reset
        // and start pair.
        val drivenTimeResetInput = input[ApiVehicleKey.DRIVEN_TIME_RESET.id]
        val drivenTimeResetStatus = drivenTimeResetInput.getStatus()
        val drivenTimeResetDate = drivenTimeResetInput?.timestamp_in_ms.extractTimestamp()
        // Driven-time values are read as Int rather than Double. The numeric type of these four
        // attributes therefore differs from all the others built in this method.
        val drivenTimeResetValue = drivenTimeResetInput?.getProtoValue(Int::class)
        val drivenTimeResetUnit = drivenTimeResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val drivenTimeReset = VehicleAttribute(drivenTimeResetStatus, drivenTimeResetDate, drivenTimeResetValue, drivenTimeResetUnit)

        val drivenTimeStartInput = input[ApiVehicleKey.DRIVEN_TIME_START.id]
        val drivenTimeStartStatus = drivenTimeStartInput.getStatus()
        val drivenTimeStartDate = drivenTimeStartInput?.timestamp_in_ms.extractTimestamp()
        val drivenTimeStartValue = drivenTimeStartInput?.getProtoValue(Int::class)
        val drivenTimeStartUnit = drivenTimeStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val drivenTimeStart = VehicleAttribute(drivenTimeStartStatus, drivenTimeStartDate, drivenTimeStartValue, drivenTimeStartUnit)

        val drivenTimeZeResetInput = input[ApiVehicleKey.DRIVEN_TIME_ZERESET.id]
        val drivenTimeZeResetStatus = drivenTimeZeResetInput.getStatus()
        val drivenTimeZeResetDate = drivenTimeZeResetInput?.timestamp_in_ms.extractTimestamp()
        val drivenTimeZeResetValue = drivenTimeZeResetInput?.getProtoValue(Int::class)
        val drivenTimeZeResetUnit = drivenTimeZeResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val drivenTimeZeReset = VehicleAttribute(drivenTimeZeResetStatus, drivenTimeZeResetDate, drivenTimeZeResetValue, drivenTimeZeResetUnit)

        val drivenTimeZeStartInput = input[ApiVehicleKey.DRIVEN_TIME_ZESTART.id]
        val drivenTimeZeStartStatus = drivenTimeZeStartInput.getStatus()
        val drivenTimeZeStartDate = drivenTimeZeStartInput?.timestamp_in_ms.extractTimestamp()
        val drivenTimeZeStartValue = drivenTimeZeStartInput?.getProtoValue(Int::class)
        val drivenTimeZeStartUnit = drivenTimeZeStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val drivenTimeZeStart = VehicleAttribute(drivenTimeZeStartStatus, drivenTimeZeStartDate, drivenTimeZeStartValue, drivenTimeZeStartUnit)

        // Same reset-then-start order as the ZE distance pair at the earlier group.
        val drivenTimeZe = ResetStart(drivenTimeZeReset, drivenTimeZeStart)

        // Mirrors the distance grouping: plain reset, plain start, then the ZE pair.
        val drivenTime = ZeResetStart(drivenTimeReset, drivenTimeStart, drivenTimeZe)

        // The consumption and distance pairs for the electric, gas and liquid groups are each
        // built as two ResetStart values. Those two values then feed one TankStatistics.
        val electricConsumptionResetInput = input[ApiVehicleKey.ELECTRIC_CONSUMPTION_RESET.id]
        val electricConsumptionResetStatus = electricConsumptionResetInput.getStatus()
        val electricConsumptionResetDate = electricConsumptionResetInput?.timestamp_in_ms.extractTimestamp()
        val electricConsumptionResetValue = electricConsumptionResetInput?.getProtoValue(Double::class)
        val electricConsumptionResetUnit = electricConsumptionResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val electricConsumptionReset = VehicleAttribute(electricConsumptionResetStatus, electricConsumptionResetDate, electricConsumptionResetValue, electricConsumptionResetUnit)

        val electricConsumptionStartInput = input[ApiVehicleKey.ELECTRIC_CONSUMPTION_START.id]
        val electricConsumptionStartStatus = electricConsumptionStartInput.getStatus()
        val electricConsumptionStartDate = electricConsumptionStartInput?.timestamp_in_ms.extractTimestamp()
        val electricConsumptionStartValue = electricConsumptionStartInput?.getProtoValue(Double::class)
        val electricConsumptionStartUnit = electricConsumptionStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val electricConsumptionStart = VehicleAttribute(electricConsumptionStartStatus, electricConsumptionStartDate, electricConsumptionStartValue, electricConsumptionStartUnit)

        // Reset first, start second, matching every other ResetStart in this method.
        val electricConsumption = ResetStart(electricConsumptionReset, electricConsumptionStart)

        val distanceElectricalResetInput = input[ApiVehicleKey.DISTANCE_ELECTRICAL_RESET.id]
        val distanceElectricalResetStatus = distanceElectricalResetInput.getStatus()
        val distanceElectricalResetDate = distanceElectricalResetInput?.timestamp_in_ms.extractTimestamp()
        val distanceElectricalResetValue = distanceElectricalResetInput?.getProtoValue(Double::class)
        val distanceElectricalResetUnit = distanceElectricalResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceElectricalReset = VehicleAttribute(distanceElectricalResetStatus, distanceElectricalResetDate, distanceElectricalResetValue, distanceElectricalResetUnit)

        val distanceElectricalStartInput = input[ApiVehicleKey.DISTANCE_ELECTRICAL_START.id]
        val distanceElectricalStartStatus = distanceElectricalStartInput.getStatus()
        val distanceElectricalStartDate = distanceElectricalStartInput?.timestamp_in_ms.extractTimestamp()
        val distanceElectricalStartValue = distanceElectricalStartInput?.getProtoValue(Double::class)
        val distanceElectricalStartUnit = distanceElectricalStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceElectricalStart = VehicleAttribute(distanceElectricalStartStatus, distanceElectricalStartDate, distanceElectricalStartValue, distanceElectricalStartUnit)

        val distanceElectrical = ResetStart(distanceElectricalReset, distanceElectricalStart)

        // TankStatistics takes the consumption pair first and the distance pair second. Gas and
        // liquid use the same order, and swapping the two pairs would still compile.
        val electric = TankStatistics(electricConsumption, distanceElectrical)

        val gasConsumptionResetInput = input[ApiVehicleKey.GAS_CONSUMPTION_RESET.id]
        val gasConsumptionResetStatus = gasConsumptionResetInput.getStatus()
        val gasConsumptionResetDate = gasConsumptionResetInput?.timestamp_in_ms.extractTimestamp()
        val gasConsumptionResetValue = gasConsumptionResetInput?.getProtoValue(Double::class)
        val gasConsumptionResetUnit = gasConsumptionResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val gasConsumptionReset = VehicleAttribute(gasConsumptionResetStatus, gasConsumptionResetDate, gasConsumptionResetValue, gasConsumptionResetUnit)

        val gasConsumptionStartInput = input[ApiVehicleKey.GAS_CONSUMPTION_START.id]
        val gasConsumptionStartStatus = gasConsumptionStartInput.getStatus()
        val gasConsumptionStartDate = gasConsumptionStartInput?.timestamp_in_ms.extractTimestamp()
        val gasConsumptionStartValue = gasConsumptionStartInput?.getProtoValue(Double::class)
        val gasConsumptionStartUnit = gasConsumptionStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val gasConsumptionStart = VehicleAttribute(gasConsumptionStartStatus, gasConsumptionStartDate, gasConsumptionStartValue, gasConsumptionStartUnit)

        val gasConsumption = ResetStart(gasConsumptionReset, gasConsumptionStart)

        val distanceGasResetInput = input[ApiVehicleKey.DISTANCE_GAS_RESET.id]
        val distanceGasResetStatus = distanceGasResetInput.getStatus()
        val distanceGasResetDate = distanceGasResetInput?.timestamp_in_ms.extractTimestamp()
        val distanceGasResetValue = distanceGasResetInput?.getProtoValue(Double::class)
        val distanceGasResetUnit = distanceGasResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceGasReset = VehicleAttribute(distanceGasResetStatus, distanceGasResetDate, distanceGasResetValue, distanceGasResetUnit)

        val distanceGasStartInput = input[ApiVehicleKey.DISTANCE_GAS_START.id]
        val distanceGasStartStatus = distanceGasStartInput.getStatus()
        val distanceGasStartDate = distanceGasStartInput?.timestamp_in_ms.extractTimestamp()
        val distanceGasStartValue = distanceGasStartInput?.getProtoValue(Double::class)
        val distanceGasStartUnit = distanceGasStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceGasStart = VehicleAttribute(distanceGasStartStatus, distanceGasStartDate, distanceGasStartValue, distanceGasStartUnit)

        val distanceGas = ResetStart(distanceGasReset, distanceGasStart)

        // Same consumption-then-distance order as the electric group.
        val gas = TankStatistics(gasConsumption, distanceGas)

        val liquidConsumptionResetInput = input[ApiVehicleKey.LIQUID_CONSUMPTION_RESET.id]
        val liquidConsumptionResetStatus = liquidConsumptionResetInput.getStatus()
        val liquidConsumptionResetDate = liquidConsumptionResetInput?.timestamp_in_ms.extractTimestamp()
        val liquidConsumptionResetValue = liquidConsumptionResetInput?.getProtoValue(Double::class)
        val liquidConsumptionResetUnit = liquidConsumptionResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val liquidConsumptionReset = VehicleAttribute(liquidConsumptionResetStatus, liquidConsumptionResetDate, liquidConsumptionResetValue, liquidConsumptionResetUnit)

        val liquidConsumptionStartInput = input[ApiVehicleKey.LIQUID_CONSUMPTION_START.id]
        val liquidConsumptionStartStatus = liquidConsumptionStartInput.getStatus()
        val liquidConsumptionStartDate = liquidConsumptionStartInput?.timestamp_in_ms.extractTimestamp()
        val liquidConsumptionStartValue = liquidConsumptionStartInput?.getProtoValue(Double::class)
        val liquidConsumptionStartUnit = liquidConsumptionStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val liquidConsumptionStart = VehicleAttribute(liquidConsumptionStartStatus, liquidConsumptionStartDate, liquidConsumptionStartValue, liquidConsumptionStartUnit)

        val liquidConsumption = ResetStart(liquidConsumptionReset, liquidConsumptionStart)

        val distanceLiquidResetInput = input[ApiVehicleKey.DISTANCE_RESET.id]
        val distanceLiquidResetStatus = distanceLiquidResetInput.getStatus()
        val distanceLiquidResetDate = distanceLiquidResetInput?.timestamp_in_ms.extractTimestamp()
        val distanceLiquidResetValue = distanceLiquidResetInput?.getProtoValue(Double::class)
        val distanceLiquidResetUnit = distanceLiquidResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceLiquidReset = VehicleAttribute(distanceLiquidResetStatus, distanceLiquidResetDate, distanceLiquidResetValue, distanceLiquidResetUnit)

        val distanceLiquidStartInput = input[ApiVehicleKey.DISTANCE_START.id]
        val distanceLiquidStartStatus = distanceLiquidStartInput.getStatus()
        val distanceLiquidStartDate = distanceLiquidStartInput?.timestamp_in_ms.extractTimestamp()
        val distanceLiquidStartValue = distanceLiquidStartInput?.getProtoValue(Double::class)
        val distanceLiquidStartUnit = distanceLiquidStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val distanceLiquidStart = VehicleAttribute(distanceLiquidStartStatus, distanceLiquidStartDate, distanceLiquidStartValue, distanceLiquidStartUnit)

        val distanceLiquid = ResetStart(distanceLiquidReset, distanceLiquidStart)

        // Completes the third TankStatistics. Together with electric and gas, these are the three
        // values of that type passed to Statistics.
        val liquid = TankStatistics(liquidConsumption, distanceLiquid)

        // The electric ratio is read like the other Double attributes. It is kept as a standalone
        // ResetStart rather than being placed inside a TankStatistics.
        val electricRatioResetInput = input[ApiVehicleKey.ELECTRIC_RATIO_RESET.id]
        val electricRatioResetStatus = electricRatioResetInput.getStatus()
        val electricRatioResetDate = electricRatioResetInput?.timestamp_in_ms.extractTimestamp()
        val electricRatioResetValue = electricRatioResetInput?.getProtoValue(Double::class)
        val electricRatioResetUnit = electricRatioResetInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val electricRatioReset = VehicleAttribute(electricRatioResetStatus, electricRatioResetDate, electricRatioResetValue, electricRatioResetUnit)

        val electricRatioStartInput = input[ApiVehicleKey.ELECTRIC_RATIO_START.id]
        val electricRatioStartStatus = electricRatioStartInput.getStatus()
        val electricRatioStartDate = electricRatioStartInput?.timestamp_in_ms.extractTimestamp()
        val electricRatioStartValue = electricRatioStartInput?.getProtoValue(Double::class)
        val electricRatioStartUnit = electricRatioStartInput?.let { VehicleUnitMapper().mapToDomain(it) }
        val electricRatioStart = VehicleAttribute(electricRatioStartStatus, electricRatioStartDate, electricRatioStartValue, electricRatioStartUnit)

        // Reset first and start second, like the average speed pair. Both are ResetStart values
        // that Statistics receives in separate positions.
        val electricRatio = ResetStart(electricRatioReset, electricRatioStart)

        // Arguments are positional in the order average, distance, drivenTime, electric, gas,
        // liquid, electricRatio. Average and electricRatio are both ResetStart, distance and
        // drivenTime are both ZeResetStart, and the three tank groups share one type. Reordering
        // any of these would compile and silently put figures in the wrong fields.
        return Statistics(average, distance, drivenTime, electric, gas, liquid, electricRatio)

    }
}
