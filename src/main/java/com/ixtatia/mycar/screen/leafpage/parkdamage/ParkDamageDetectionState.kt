/*
 * Builds the park damage detection screen state from a vehicle Collision status. The raw
 * last-park-event timestamp, event type and event level attributes are each wrapped into a
 * VehicleProperty, then unwrapped into plain values with fallbacks. Only the timestamp decides
 * whether type, level, source text and date text are read. Without a positive timestamp, the state
 * keeps the mapper's unknown texts, IDLE type and UNKNOWN level.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Collision
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LastParkEventState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Instances come only from create, so every display field is already resolved to text or an enum,
 * and only the id and timestamp may be null.
 */
class ParkDamageDetectionState private constructor(
    val source: String,
    val detected: String,
    val parkEventType: ParkEventType,
    val parkEventLevel: ParkEventLevel,
    val isCollisionDetected: Boolean,
    val lastParkEventState : LastParkEventState,
    val lastParkEventId: Int?,
    val lastParkEvent: Long?
) {
    companion object {
        /**
         * The casts from concrete VehicleProperty subclasses to the generic VehicleProperty type
         * cannot be checked at runtime because of type erasure.
         */
        @Suppress("UNCHECKED_CAST")
        fun create(
            collision: Collision,
            viewMapper: ParkDamageDetectionViewMapper
        ): ParkDamageDetectionState {
            // These defaults are what the state shows when no positive park event timestamp
            // exists, and they are overwritten only inside the hasLastParkEvent branch.
            var source = viewMapper.mapToUnknownDamage()
            var parkedDate = viewMapper.mapToUnknownTimestamp()
            var parkEventType = ParkEventType.IDLE
            var parkEventLevel = ParkEventLevel.UNKNOWN
            // Both values are read whatever the timestamp is, so the confirmation state and id
            // reach the result even when no collision is detected.
            val lastParkEventNotConfirmed = collision.lastParkEventNotConfirmed.map()
            val lastParkEventId = collision.lastParkEventId.map()

            val lastParkEventAttribute: VehicleAttribute<Long, ClockHourUnit> = collision.lastParkEvent
            val lastParkEventProperty = if (lastParkEventAttribute.isValid) {
                // The unit-class comparison routes only unit-less attributes to ValidNoUnit. For
                // this ClockHourUnit timestamp, a present value and unit give ValidWithUnit, and a
                // missing value or unit gives Invalid.
                if (lastParkEventAttribute.value != null && ClockHourUnit::class == NoUnit::class) {
                    VehicleProperty.ValidNoUnit(lastParkEventAttribute.value!!) as VehicleProperty<Long, ClockHourUnit>
                } else if (lastParkEventAttribute.value != null && lastParkEventAttribute.unit != null) {
                    VehicleProperty.ValidWithUnit(
                        lastParkEventAttribute.value!!,
                        lastParkEventAttribute.unit!!
                    ) as VehicleProperty<Long, ClockHourUnit>
                } else {
                    VehicleProperty.Invalid<Long, ClockHourUnit>()
                }
            } else if (lastParkEventAttribute.isNoValue) {
                VehicleProperty.NoValue<Long, ClockHourUnit>()
            } else {
                VehicleProperty.Invalid<Long, ClockHourUnit>()
            }

            // Only a positive timestamp counts as a recorded park event
            val lastParkEvent = when (lastParkEventProperty) {
                is VehicleProperty.ValidWithUnit -> lastParkEventProperty.value.takeIf { it > 0L }
                else -> null
            }

            // Drives isCollisionDetected, so a timestamp of 0, a negative one or a
            // non-ValidWithUnit property leaves it false.
            val hasLastParkEvent = lastParkEvent != null

            if (hasLastParkEvent) {

                val parkEventTypeAttribute = collision.parkEventType
                val parkEventTypeProperty = if (parkEventTypeAttribute.isValid) {
                    // Comparing NoUnit with itself is always true, so a valid attribute with a
                    // non-null value becomes ValidNoUnit.
                    if (parkEventTypeAttribute.value != null && NoUnit::class == NoUnit::class) {
                        VehicleProperty.ValidNoUnit(parkEventTypeAttribute.value!!) as VehicleProperty<ParkEventType, NoUnit>
                    } else if (parkEventTypeAttribute.value != null && parkEventTypeAttribute.unit != null) {
                        VehicleProperty.ValidWithUnit(
                            parkEventTypeAttribute.value!!,
                            parkEventTypeAttribute.unit!!
                        ) as VehicleProperty<ParkEventType, NoUnit>
                    } else {
                        VehicleProperty.Invalid<ParkEventType, NoUnit>()
                    }
                } else if (parkEventTypeAttribute.isNoValue) {
                    VehicleProperty.NoValue<ParkEventType, NoUnit>()
                } else {
                    VehicleProperty.Invalid<ParkEventType, NoUnit>()
                }

                // Only a ValidNoUnit property yields the reported type. NoValue and Invalid fall
                // back to UNKNOWN, which differs from the IDLE kept when there is no park event at
                // all.
                parkEventType = when (val property = parkEventTypeProperty) {
                    is VehicleProperty.ValidNoUnit -> property.value
                    else -> ParkEventType.UNKNOWN
                }

                val parkEventLevelAttribute = collision.parkEventLevel
                val parkEventLevelProperty = if (parkEventLevelAttribute.isValid) {
                    if (parkEventLevelAttribute.value != null && NoUnit::class == NoUnit::class) {
                        VehicleProperty.ValidNoUnit(parkEventLevelAttribute.value!!) as VehicleProperty<ParkEventLevel, NoUnit>
                    } else if (parkEventLevelAttribute.value != null && parkEventLevelAttribute.unit != null) {
                        VehicleProperty.ValidWithUnit(
                            parkEventLevelAttribute.value!!,
                            parkEventLevelAttribute.unit!!
                        ) as VehicleProperty<ParkEventLevel, NoUnit>
                    } else {
                        VehicleProperty.Invalid<ParkEventLevel, NoUnit>()
                    }
                } else if (parkEventLevelAttribute.isNoValue) {
                    VehicleProperty.NoValue<ParkEventLevel, NoUnit>()
                } else {
                    VehicleProperty.Invalid<ParkEventLevel, NoUnit>()
                }

                // Same unwrapping as the type: anything but ValidNoUnit becomes the UNKNOWN level.
                parkEventLevel = when (val property = parkEventLevelProperty) {
                    is VehicleProperty.ValidNoUnit -> property.value
                    else -> ParkEventLevel.UNKNOWN
                }

                // The source text depends on both the level and the type resolved just above, so
                // those must be computed first.
                source = viewMapper.mapSource(parkEventLevel, parkEventType)
                // The formatter receives the timestamp multiplied by 1000, so 1700 becomes
                // 1700000, and uses the hour style that UnitProvider reports.
                parkedDate = viewMapper.formatRecentEventsTimeString(
                    (lastParkEvent?.toLong() ?: 0L) * 1000,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
            }

            // A null confirmation state becomes LastParkEventState.UNKNOWN, while a null id or
            // timestamp is passed through unchanged.
            return ParkDamageDetectionState(
                source = source,
                detected = parkedDate,
                parkEventType = parkEventType,
                parkEventLevel = parkEventLevel,
                isCollisionDetected = hasLastParkEvent,
                lastParkEventState = lastParkEventNotConfirmed ?: LastParkEventState.UNKNOWN,
                lastParkEventId = lastParkEventId,
                lastParkEvent = lastParkEvent
            )
        }
    }
}
