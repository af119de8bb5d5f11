package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.mapToAuxHeatStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.mapToSunroofState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.ris.enterprise.shared.domain.model.IgnitionState
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import kotlin.math.roundToInt

/**
 * The attribute with its value rounded to a whole number; status, time and unit stay.
 */
fun <U : Enum<*>> VehicleAttribute<Double, U>.convertToIntAttribute(): VehicleAttribute<Int, U> =
    VehicleAttribute(status, timestamp, value?.roundToInt(), unit)

/**
 * True when the vehicle reported no valid value for the attribute.
 */
fun VehicleAttribute<*, *>.isInvalidOrNotAvailable(): Boolean = !isValid() || value == null

/**
 * A time of day in minutes after midnight, or null when the vehicle reported none valid.
 */
fun VehicleAttribute<Int, ClockHourUnit>.getTimeValue(): Int? = value?.takeIf { isValid() }

/**
 * The reported open state, or null when it is not valid.
 */
fun VehicleAttribute<OpenStatus, *>.mapOpenState(): OpenStatus? = value?.takeIf { isValid() }

val VehicleStatus.isIgnitionStateOff: Boolean
    get() = getIgnitionValue() == IgnitionState.OFF

val VehicleStatus.isIgnitionStateLock: Boolean
    get() = getIgnitionValue() == IgnitionState.LOCK

/**
 * The auxiliary heating's state: its status, the warnings the vehicle flags (bit i of the warning
 * field is the i-th [AuxHeatWarning]), the remaining runtime and the three departure times.
 */
fun VehicleStatus.mapToAuxHeatState(): AuxHeatState {
    val warningBits = auxheat.warnings.value?.takeIf { auxheat.warnings.isValid() }?.value ?: 0
    return AuxHeatState(
        status = auxheat.state.mapToAuxHeatStatus(),
        warnings = AuxHeatWarning.entries.filterIndexed { index, _ -> warningBits and (1 shl index) != 0 },
        runtime = auxheat.runtime.getTimeValue() ?: 0,
        timeSelectionState = auxheat.timeSelection.value ?: AuxheatTimeSelectionState.UNKNOWN,
        times = Triple(
            auxheat.time1.getTimeValue() ?: 0,
            auxheat.time2.getTimeValue() ?: 0,
            auxheat.time3.getTimeValue() ?: 0,
        ),
    )
}

/**
 * The app's sunroof state of the vehicle's sunroof status attribute.
 */
fun VehicleAttribute<com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofState, *>.mapToSunroofStatus() =
    mapToSunroofState()
