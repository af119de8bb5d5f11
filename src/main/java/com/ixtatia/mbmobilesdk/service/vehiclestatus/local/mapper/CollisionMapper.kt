/*
 * Builds a Collision domain object from the attribute-status map. The last park event and its id
 * are assembled by hand so their VehicleAttribute keeps the unit from VehicleUnitMapper. The
 * confirmation flag, level, type and sensor status go through mapFromProto with NoUnit and a
 * converting lambda.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Collision
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LastParkEventState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

internal object CollisionMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Collision> {
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Collision {
        // The event value is read as Long, while its id below is read as Int. A missing key makes
        // the map lookup return null, and the safe calls then leave timestamp, value and unit
        // null; getStatus still receives the null entry.
        val lastParkEvent = input[ApiVehicleKey.LAST_PARK_EVENT.id]
        val lastParkEventStatus = lastParkEvent.getStatus()
        val lastParkEventTimestamp = lastParkEvent?.timestamp_in_ms.extractTimestamp()
        val lastParkEventAttr = lastParkEvent?.getProtoValue<Long>(Long::class)
        val unit = lastParkEvent?.let { VehicleUnitMapper().mapToDomain(it) }
        val lastParkEventVal =
                VehicleAttribute(
                        lastParkEventStatus, lastParkEventTimestamp, lastParkEventAttr, unit)

        // Same pattern as the event above, but with its own unit variable so the id does not reuse
        // the event's unit.
        val lastParkEventId = input[ApiVehicleKey.LAST_PARK_EVENT_ID.id]
        val lastParkEventIdStatus = lastParkEventId.getStatus()
        val lastParkEventIdTimestamp = lastParkEventId?.timestamp_in_ms.extractTimestamp()
        val lastParkEventIdAttr = lastParkEventId?.getProtoValue<Int>(Int::class)
        val unitId = lastParkEventId?.let { VehicleUnitMapper().mapToDomain(it) }
        val lastParkEventIdVal =
                VehicleAttribute(
                        lastParkEventIdStatus,
                        lastParkEventIdTimestamp,
                        lastParkEventIdAttr,
                        unitId
                )
        // The raw Boolean becomes a LastParkEventState through the lambda. Level, type and sensor
        // status below follow the same shape with Int values and their own converters.
        val lastParkEventNotConfirmed =
                mapFromProto<Boolean, LastParkEventState, NoUnit>(
                        Boolean::class,
                        input,
                        ApiVehicleKey.LAST_PARK_EVENT_NOT_CONFIRMED,
                        false
                ) { LastParkEventState.valueOf(it) }
        val parkEventLevel =
                mapFromProto<Int, ParkEventLevel, NoUnit>(
                        Int::class,
                        input,
                        ApiVehicleKey.PARK_EVENT_LEVEL,
                        false
                ) { ParkEventLevel.valueOf(it) }
        val parkEventType =
                mapFromProto<Int, ParkEventType, NoUnit>(
                        Int::class,
                        input,
                        ApiVehicleKey.PARK_EVENT_TYPE,
                        false
                ) { ParkEventType.valueOf(it) }
        // The key is PARK_EVENT_SENSOR_STATUS, but the value is converted with
        // ActiveSelectionState.valueOf, not a park-event type.
        val parkSensorStatus =
                mapFromProto<Int, ActiveSelectionState, NoUnit>(
                        Int::class,
                        input,
                        ApiVehicleKey.PARK_EVENT_SENSOR_STATUS,
                        false
                ) { ActiveSelectionState.valueOf(it) }
        // Values are passed positionally, so this order must match the parameter order of
        // Collision's constructor.
        return Collision(
                lastParkEventVal,
                lastParkEventIdVal,
                lastParkEventNotConfirmed,
                parkEventLevel,
                parkEventType,
                parkSensorStatus)
    }
}
