/*
 * Turns a vehicle's service-interval distance and days attributes into a next-service config, or
 * into a fallback config that has no imminence flag. Both private mappers sort the distance
 * attribute into a VehicleProperty and work out the remaining days from the days attribute and its
 * timestamp. Days win over distance: if days are known the result is day-based, otherwise a
 * parsable distance gives a distance-based result, and otherwise a default config is returned. A
 * value of zero or below is OVERDUE and is reported as its absolute value.
 */
package com.ixtatia.mycar.shared.helper.vehicle

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.NextServiceConfig
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.NextServiceFallbackConfig
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeBetweenUtils
import kotlin.math.absoluteValue

class NextServiceHelperImpl(
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val timeBetweenUtils: TimeBetweenUtils = TimeBetweenUtils()
) : NextServiceHelper {

    /**
     * The distance imminence threshold comes from the vehicle class check in
     * vehicleDataKmThreshold, so it is 1000 or 2000.
     */
    override fun mapVehicleDataToNextServiceConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>
    ): NextServiceConfig =
        mapNextServiceToConfig(serviceIntervalDistance, serviceIntervalDays, kmThresholdInput = vehicleDataKmThreshold())

    /**
     * Fallback results carry state, days or distance and unit, but no imminence, so no threshold
     * is needed.
     */
    override fun mapVehicleDataToNextServiceFallbackConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>
    ): NextServiceFallbackConfig = mapNextServiceToFallbackConfig(serviceIntervalDistance, serviceIntervalDays)

    /**
     * Here the caller picks the threshold: 2000 when isVClassType is true, else 1000.
     */
    override fun mapCarStatusToNextServiceConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>,
        isVClassType: Boolean
    ): NextServiceConfig =
        mapNextServiceToConfig(
            serviceIntervalDistance,
            serviceIntervalDays,
            kmThresholdInput = if (isVClassType) 2000 else 1000
        )

    private fun mapNextServiceToConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>,
        kmThresholdInput: Int
    ): NextServiceConfig {
        // A valid attribute with both value and unit becomes ValidWithUnit; a valid one missing
        // either becomes Invalid. Only ValidWithUnit yields a distance further down.
        val distance: VehicleProperty<Int, DistanceUnit> = if (serviceIntervalDistance.isValid) {
            if (serviceIntervalDistance.value != null && DistanceUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(serviceIntervalDistance.value!!)
            } else if (serviceIntervalDistance.value != null && serviceIntervalDistance.unit != null) {
                VehicleProperty.ValidWithUnit(serviceIntervalDistance.value!!, serviceIntervalDistance.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (serviceIntervalDistance.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }

        var kmThreshold = kmThresholdInput
        // threshold converted from km to miles
        val distanceInKm = (kmThreshold * 0.62137).toInt()
        val days = calculateServiceDays(serviceIntervalDays)
        val distanceValue =
            if (distance is VehicleProperty.ValidWithUnit) {
                // The distance is read from the unit's display value, not from the raw value:
                // "1234.9" parses and truncates to 1234, and a non-numeric string gives null,
                // which skips the distance branch.
                distance.unit.displayValue.toDoubleOrNull()?.toInt()
            } else null
        val distanceUnit =
            if (distance is VehicleProperty.ValidWithUnit) distance.unit.displayUnit as DistanceUnit
            else DistanceUnit.UNSPECIFIED_DISTANCE_UNIT

        // Only MILES swaps in the scaled threshold; every other unit, including UNSPECIFIED, keeps
        // the km figure.
        kmThreshold = if (distanceUnit == DistanceUnit.MILES) distanceInKm else kmThreshold

        // The return inside run exits the whole function, so the distance branch is never reached
        // when days are known.
        days?.run {
            val state =
                when (days) {
                    in Int.MIN_VALUE..0 -> State.OVERDUE
                    else -> State.OK_DAYS
                }
            // Examples: -5 days gives OVERDUE with 5 and imminent; 30 gives OK_DAYS, imminent; 31
            // gives OK_DAYS, not imminent. Every overdue result is imminent, because it is at most
            // 30.
            return NextServiceConfig(state, days.absoluteValue, isImminent = days <= 30)
        }

        distanceValue?.run {
            val state =
                when (distanceValue) {
                    in Int.MIN_VALUE..0 -> State.OVERDUE
                    else -> State.OK_DISTANCE
                }
            // The day count is passed as 0. Example: 800 km with threshold 1000 is OK_DISTANCE and
            // imminent; 700 miles against 621 is not imminent.
            return NextServiceConfig(
                state,
                0,
                distanceValue.absoluteValue,
                distanceUnit,
                isImminent = distanceValue <= kmThreshold
            )
        }
        // Reached when days are unknown and no distance could be parsed.
        return NextServiceConfig()
    }

    /**
     * Same classification and day-first priority as mapNextServiceToConfig. The distance result
     * passes null for days instead of 0.
     */
    private fun mapNextServiceToFallbackConfig(
        serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit>,
        serviceIntervalDays: VehicleAttribute<Int, NoUnit>
    ): NextServiceFallbackConfig {
        val distance: VehicleProperty<Int, DistanceUnit> = if (serviceIntervalDistance.isValid) {
            if (serviceIntervalDistance.value != null && DistanceUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(serviceIntervalDistance.value!!)
            } else if (serviceIntervalDistance.value != null && serviceIntervalDistance.unit != null) {
                VehicleProperty.ValidWithUnit(serviceIntervalDistance.value!!, serviceIntervalDistance.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (serviceIntervalDistance.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }

        val days = calculateServiceDays(serviceIntervalDays)
        val distanceValue =
            if (distance is VehicleProperty.ValidWithUnit) {
                distance.unit.displayValue.toDoubleOrNull()?.toInt()
            } else null
        val distanceUnit =
            if (distance is VehicleProperty.ValidWithUnit) distance.unit.displayUnit as DistanceUnit
            else DistanceUnit.UNSPECIFIED_DISTANCE_UNIT

        days?.run {
            val state =
                when (days) {
                    in Int.MIN_VALUE..0 -> State.OVERDUE
                    else -> State.OK_DAYS
                }
            return NextServiceFallbackConfig(state, days.absoluteValue)
        }

        distanceValue?.run {
            val state =
                when (distanceValue) {
                    in Int.MIN_VALUE..0 -> State.OVERDUE
                    else -> State.OK_DISTANCE
                }
            return NextServiceFallbackConfig(
                state,
                null,
                distanceValue.absoluteValue,
                distanceUnit
            )
        }
        return NextServiceFallbackConfig()
    }

    /**
     * Returns null when the attribute is invalid or when its value or timestamp is null. Otherwise
     * the reported days are adjusted by getDaysBetween on the timestamp, multiplied by 1000 before
     * the call.
     */
    private fun calculateServiceDays(daysAttribute: VehicleAttribute<Int, NoUnit>): Int? =
        if (daysAttribute.isValid) {
            ifNotNull(daysAttribute.value, daysAttribute.timestamp()) { days, timestamp ->
                days + timeBetweenUtils.getDaysBetween(timestamp * 1000, true, true)
            }
        } else null

    /**
     * Vehicles of class "447" or "448" get 2000; all others get 1000.
     */
    private fun vehicleDataKmThreshold() =
        if (!vehicleInfoChecker.isVehicleOfClass("447") && !vehicleInfoChecker.isVehicleOfClass("448")) 1000 else 2000

}
