/*
 * Assembles the Engine domain model from attribute statuses keyed by id. The ignition, running and
 * remote-start-active states go through mapFromProto. It reads the raw Int or Boolean for a key
 * and hands it to a lambda that turns it into the matching state type. Remote-start temperature
 * and end time are built inline instead, as VehicleAttribute values carrying status, timestamp,
 * typed value and unit.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Engine
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.IgnitionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RunningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

object EngineMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Engine> {

    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Engine {
        // Ignition arrives as an Int code, while the other two states arrive as Booleans. Each
        // lambda therefore calls the valueOf overload for its raw type.
        val ignition_state = mapFromProto(Int::class, input, ApiVehicleKey.IGNITION_STATE, false) { integer -> IgnitionState.valueOf(integer) }
        
        val engine_state = mapFromProto(Boolean::class, input, ApiVehicleKey.ENGINE_STATE, false) { bool -> RunningState.valueOf(bool) }
        
        val remote_start_active = mapFromProto(Boolean::class, input, ApiVehicleKey.REMOTE_START_ACTIVE, false) { bool -> ActiveState.valueOf(bool) }
        
        val remoteStartTemperature = input[ApiVehicleKey.REMOTE_START_TEMPERATURE.id]
        val remoteStartTemperatureStatus = remoteStartTemperature.getStatus()
        val remoteStartTemperaturetimestamp = extractTimestamp(remoteStartTemperature?.timestamp_in_ms)
        // Temperature is requested as Double and the end time below as Long. When the key is
        // absent, the value, timestamp input and unit of each attribute stay null.
        val remoteStartTemperaturevalue = remoteStartTemperature?.getProtoValue(Double::class)
        val remoteStartTemperatureunit = remoteStartTemperature?.let { VehicleUnitMapper().mapToDomain(it) }
        val remoteStartTemperatureVehicleAttribute = VehicleAttribute(remoteStartTemperatureStatus, remoteStartTemperaturetimestamp, remoteStartTemperaturevalue, remoteStartTemperatureunit)
        
        val remoteStartEndtime = input[ApiVehicleKey.REMOTE_START_ENDTIME.id]
        val remoteStartEndtimeStatus = remoteStartEndtime.getStatus()
        val remoteStartEndtimetimestamp = extractTimestamp(remoteStartEndtime?.timestamp_in_ms)
        val remoteStartEndtimevalue = remoteStartEndtime?.getProtoValue(Long::class)
        val remoteStartEndtimeunit = remoteStartEndtime?.let { VehicleUnitMapper().mapToDomain(it) }
        val remoteStartEndtimeVehicleAttribute = VehicleAttribute(remoteStartEndtimeStatus, remoteStartEndtimetimestamp, remoteStartEndtimevalue, remoteStartEndtimeunit)
        
        // Every field is filled on each call. For the two inline attributes, an absent key shows
        // up through their status and null parts rather than as a missing field.
        return Engine(
                ignitionState = ignition_state,
                engineRunningState = engine_state,
                remoteStartActiveState = remote_start_active,
                remoteStartTemperature = remoteStartTemperatureVehicleAttribute,
                remoteStartEndtime = remoteStartEndtimeVehicleAttribute,
                )
    }
}
