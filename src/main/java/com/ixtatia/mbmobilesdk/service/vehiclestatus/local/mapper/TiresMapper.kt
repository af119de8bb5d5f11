/*
 * Converts a raw map of vehicle attribute statuses, keyed by string ids, into one Tires domain
 * object. mapToDomain looks up a pressure entry and a marker entry for each of six tire positions
 * and builds a Tire from each pair. It then adds a measurement timestamp attribute and two overall
 * states, each taken from its own key. The object holds no state, so calls share nothing and can
 * run in any order.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SensorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tire
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireMarkerState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireSrdkState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

/**
 * Mapper which maps the low level sdk representation of the tire status to domain entities.
 * Doesnt has any dedicated pojo. Only raw map of tire status
 */
object TiresMapper : DomainMapper<Map<String, VehicleAttributeStatus?>, Tires> {
    /**
     * Each part of the result is built from whatever the map holds under its own key. An absent or
     * null entry therefore affects only the attribute built from that key and does not stop the
     * rest of the mapping.
     */
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus?>): Tires {
        // Inside run, the looked-up status is `this`. When the key is absent or maps to null,
        // `this` is null, so value and unit become null through the safe calls. getStatus and
        // extractTimestamp are still called, with null as their argument.
        val front_left_tire = input[ApiVehicleKey.TIRE_PRESSURE_FRONT_LEFT.id].run {
            // Pressure and warning level come from two different keys, so one may be present while
            // the other is missing. A new VehicleUnitMapper is created for each attribute that has
            // an entry.
            Tire(
                pressureKpa = VehicleAttribute(
                    status = getStatus(this),
                    timestamp = extractTimestamp(this?.timestamp_in_ms),
                    value = this?.getProtoValue(Double::class),
                    unit = this?.let { VehicleUnitMapper().mapToDomain(this) }
                ),
                warningLevel = input.mapFromProto(
                    key = ApiVehicleKey.TIRE_MARKER_FRONT_LEFT,
                    transform = TireMarkerState::valueOf
                )
            )
        }

        // This block is built the same way as the front left tire. Any change to how a Tire is put
        // together must be repeated in all six blocks, or the positions will map differently.
        val front_right_tire = input[ApiVehicleKey.TIRE_PRESSURE_FRONT_RIGHT.id].run {
            Tire(
                pressureKpa = VehicleAttribute(
                    status = getStatus(this),
                    timestamp = extractTimestamp(this?.timestamp_in_ms),
                    value = this?.getProtoValue(Double::class),
                    unit = this?.let { VehicleUnitMapper().mapToDomain(this) }
                ),
                warningLevel = input.mapFromProto(
                    key = ApiVehicleKey.TIRE_MARKER_FRONT_RIGHT,
                    transform = TireMarkerState::valueOf
                )
            )
        }

        // This block follows the same pattern, using the rear left pressure and marker keys.
        val rear_left_tire = input[ApiVehicleKey.TIRE_PRESSURE_REAR_LEFT.id].run {
            Tire(
                pressureKpa = VehicleAttribute(
                    status = getStatus(this),
                    timestamp = extractTimestamp(this?.timestamp_in_ms),
                    value = this?.getProtoValue(Double::class),
                    unit = this?.let { VehicleUnitMapper().mapToDomain(this) }
                ),
                warningLevel = input.mapFromProto(
                    key = ApiVehicleKey.TIRE_MARKER_REAR_LEFT,
                    transform = TireMarkerState::valueOf
                )
            )
        }

        // This block follows the same pattern, using the rear right pressure and marker keys.
        val rear_right_tire = input[ApiVehicleKey.TIRE_PRESSURE_REAR_RIGHT.id].run {
            Tire(
                pressureKpa = VehicleAttribute(
                    status = getStatus(this),
                    timestamp = extractTimestamp(this?.timestamp_in_ms),
                    value = this?.getProtoValue(Double::class),
                    unit = this?.let { VehicleUnitMapper().mapToDomain(this) }
                ),
                warningLevel = input.mapFromProto(
                    key = ApiVehicleKey.TIRE_MARKER_REAR_RIGHT,
                    transform = TireMarkerState::valueOf
                )
            )
        }

        // The inner rear tires are built even when the map has no entry for them. As a result,
        // Tires always receives six Tire values.
        val inner_rear_left_tire = input[ApiVehicleKey.TIRE_PRESSURE_INNER_REAR_LEFT.id].run {
            Tire(
                pressureKpa = VehicleAttribute(
                    status = getStatus(this),
                    timestamp = extractTimestamp(this?.timestamp_in_ms),
                    value = this?.getProtoValue(Double::class),
                    unit = this?.let { VehicleUnitMapper().mapToDomain(this) }
                ),
                warningLevel = input.mapFromProto(
                    key = ApiVehicleKey.TIRE_MARKER_INNER_REAR_LEFT,
                    transform = TireMarkerState::valueOf
                )
            )
        }

        // This block follows the same pattern, using the inner rear right pressure and marker
        // keys.
        val inner_rear_right_tire = input[ApiVehicleKey.TIRE_PRESSURE_INNER_REAR_RIGHT.id].run {
            Tire(
                pressureKpa = VehicleAttribute(
                    status = getStatus(this),
                    timestamp = extractTimestamp(this?.timestamp_in_ms),
                    value = this?.getProtoValue(Double::class),
                    unit = this?.let { VehicleUnitMapper().mapToDomain(this) }
                ),
                warningLevel = input.mapFromProto(
                    key = ApiVehicleKey.TIRE_MARKER_INNER_REAR_RIGHT,
                    transform = TireMarkerState::valueOf
                )
            )
        }

        // Unlike the pressures, this value is read as Long instead of Double. It is kept as a bare
        // VehicleAttribute rather than being wrapped in a Tire.
        val measurementTimestamp = input[ApiVehicleKey.TIRE_PRESSURE_MEASUREMENT_TIMESTAMP.id].run {
            VehicleAttribute(
                status = getStatus(this),
                timestamp = extractTimestamp(this?.timestamp_in_ms),
                value = this?.getProtoValue(Long::class),
                unit = this?.let { VehicleUnitMapper().mapToDomain(this) }
            )
        }

        // sensorAvailable and warningLevelOverall are read straight from the input through
        // mapFromProto. Each uses its own enum's valueOf as the transform, and neither depends on
        // any per-tire entry.
        return Tires(
            frontLeft = front_left_tire,
            frontRight = front_right_tire,
            rearLeft = rear_left_tire,
            rearRight = rear_right_tire,
            innerRearLeft = inner_rear_left_tire,
            innerRearRight = inner_rear_right_tire,
            pressureMeasurementTimestampInSeconds = measurementTimestamp,
            sensorAvailable = input.mapFromProto(
                key = ApiVehicleKey.TIRE_SENSOR_AVAILABLE,
                transform = SensorState::valueOf
            ),
            warningLevelOverall = input.mapFromProto(
                key = ApiVehicleKey.TIRE_WARNING_SRDK,
                transform = TireSrdkState::valueOf
            )
        )
    }
}
