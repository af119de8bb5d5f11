/*
 * Builds a Tank domain object from a map of raw vehicle attribute statuses keyed by string id. It
 * holds ten readings: AdBlue, electric, gas and liquid levels and ranges, plus an overall range.
 * Each reading is a VehicleAttribute built the same way from the entry under one ApiVehicleKey id:
 * a status, a timestamp taken from timestamp_in_ms, a typed value and a unit. The readings do not
 * depend on each other, so the order of the fields has no effect on the result.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tank
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.GAS_TANK_LEVEL
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.GAS_TANK_RANGE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.OVERALL_RANGE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.RANGE_ADBLUE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.RANGE_ELECTRIC
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.RANGE_ELECTRIC_WLTP
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.RANGE_LIQUID
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.SOC
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.TANK_LEVEL_ADBLUE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.ApiVehicleKey.TANK_LEVEL_PERCENT

/**
 * Holds no state, so the same object serves every call. It implements DomainMapper with the
 * attribute map as input and Tank as the domain type.
 */
object TankMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Tank> {

    /**
     * Each attribute looks up the map four times with the same id. getStatus and extractTimestamp
     * are called on nullable receivers, so they still run when the key is absent. In that case
     * value and unit become null through the safe calls. Gas level, gas range and overall range
     * ask getProtoValue for Double, while the other seven ask for Int, so changing a key's type
     * also means changing its class argument. A new VehicleUnitMapper is created for each entry
     * that is present, and it maps the whole status rather than just its value.
     */
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Tank = Tank(
        adBlueLevel = VehicleAttribute(
            status = input[TANK_LEVEL_ADBLUE.id].getStatus(),
            timestamp = input[TANK_LEVEL_ADBLUE.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[TANK_LEVEL_ADBLUE.id]?.getProtoValue(Int::class),
            unit = input[TANK_LEVEL_ADBLUE.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        adBlueRange = VehicleAttribute(
            status = input[RANGE_ADBLUE.id].getStatus(),
            timestamp = input[RANGE_ADBLUE.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[RANGE_ADBLUE.id]?.getProtoValue(Int::class),
            unit = input[RANGE_ADBLUE.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        electricLevel = VehicleAttribute(
            status = input[SOC.id].getStatus(),
            timestamp = input[SOC.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[SOC.id]?.getProtoValue(Int::class),
            unit = input[SOC.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        electricRange = VehicleAttribute(
            status = input[RANGE_ELECTRIC.id].getStatus(),
            timestamp = input[RANGE_ELECTRIC.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[RANGE_ELECTRIC.id]?.getProtoValue(Int::class),
            unit = input[RANGE_ELECTRIC.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        electricRangeWltp = VehicleAttribute(
            status = input[RANGE_ELECTRIC_WLTP.id].getStatus(),
            timestamp = input[RANGE_ELECTRIC_WLTP.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[RANGE_ELECTRIC_WLTP.id]?.getProtoValue(Int::class),
            unit = input[RANGE_ELECTRIC_WLTP.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        gasLevel = VehicleAttribute(
            status = input[GAS_TANK_LEVEL.id].getStatus(),
            timestamp = input[GAS_TANK_LEVEL.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[GAS_TANK_LEVEL.id]?.getProtoValue(Double::class),
            unit = input[GAS_TANK_LEVEL.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        gasRange = VehicleAttribute(
            status = input[GAS_TANK_RANGE.id].getStatus(),
            timestamp = input[GAS_TANK_RANGE.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[GAS_TANK_RANGE.id]?.getProtoValue(Double::class),
            unit = input[GAS_TANK_RANGE.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        liquidLevel = VehicleAttribute(
            status = input[TANK_LEVEL_PERCENT.id].getStatus(),
            timestamp = input[TANK_LEVEL_PERCENT.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[TANK_LEVEL_PERCENT.id]?.getProtoValue(Int::class),
            unit = input[TANK_LEVEL_PERCENT.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        liquidRange = VehicleAttribute(
            status = input[RANGE_LIQUID.id].getStatus(),
            timestamp = input[RANGE_LIQUID.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[RANGE_LIQUID.id]?.getProtoValue(Int::class),
            unit = input[RANGE_LIQUID.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        ),
        overallRange = VehicleAttribute(
            status = input[OVERALL_RANGE.id].getStatus(),
            timestamp = input[OVERALL_RANGE.id]?.timestamp_in_ms.extractTimestamp(),
            value = input[OVERALL_RANGE.id]?.getProtoValue(Double::class),
            unit = input[OVERALL_RANGE.id]?.let { VehicleUnitMapper().mapToDomain(it) }
        )
    )
}
