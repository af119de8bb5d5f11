/*
 * Turns a VehicleStatus into a TirePressureStatus for display. Each public entry point first
 * resets the object's shared fields. It then, by monitoring type, runs either the flat runner fill
 * or the sensor fill, and the sensor fill may go on to the SRDK fill; these write the fields.
 * getOverallTireStatus then reads sensorState and tireSrdkState to pick one OverallTireStatus, and
 * the fields are copied into the result. The fields belong to the single object instance, so every
 * caller shares them, and their values carry over between calls until the next reset.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SensorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireLevelPrwState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireSrdkState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureFlatRunnerState
import com.ixtatia.mycar.screen.shared.featurevisibility.VehiclePropertyUtils
import com.ixtatia.ris.enterprise.shared.extension.getLatestTirePressureUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TirePressureMonitoringType

object TirePressureUtils {

    //values to set in TirePressureStatus
    private var isWarning: Boolean = false
    /**
     * Set only on the drop indicator path; stays null on the sensor path.
     */
    private var prwState: TirePressureFlatRunnerState? = null
    /**
     * Written by fillSrdkState, or set to NO_WARNING when some sensors are not available.
     */
    private var tireSrdkState: TireSrdkState? = null
    /**
     * Read by getOverallTireStatus before tireSrdkState, so a sensor problem outranks any SRDK
     * level.
     */
    private var sensorState: SensorState? = null
    private var lastMeasurementTime: Long? = null

    /**
     * Snapshot of the shared fields at the end of one call; neither builder below passes
     * hasTwinTire, so it keeps its default.
     */
    data class TirePressureStatus(val isWarning: Boolean,
                                  val tireLevelPrwState: TirePressureFlatRunnerState?,
                                  val sensorState: SensorState?,
                                  val tireSrdkState: TireSrdkState?,
                                  val overallTireStatus: OverallTireStatus,
                                  val updateTimeStamp: Long?,
                                  /** Whether the vehicle has inner rear twin tires (from its capabilities; false here). */
                                  val hasTwinTire: Boolean = false)

    /**
     * warning defaults to blocking, so SENSORS_ALL_MISSING and UNKNOWN are both blocking and
     * warning, SENSORS_AUTOLOCATE_ERROR is blocking but not warning, and every other entry, the
     * TIRESRDK ones included, is neither.
     */
    enum class OverallTireStatus(val blocking: Boolean = false, val warning: Boolean = blocking) {
        NO_PRESSURE_LOSS,
        SENSORS_ONE_TO_THREE_MISSING,
        SENSORS_ALL_MISSING(blocking = true),
        SENSORS_SYSTEM_ERROR(blocking = true),
        SENSORS_AUTOLOCATE_ERROR(blocking = true, warning = false),
        TIRESRDK_SOFT_WARNING,
        TIRESRDK_LOW_PRESSURE,
        TIRESRDK_DEFLATION,
        LAST_MEASURED_VALUES,
        UNKNOWN(blocking = true)
    }

    /**
     * Wraps the attribute into a [VehicleProperty]: a valid value becomes [VehicleProperty.ValidNoUnit]
     * for attributes without unit and [VehicleProperty.ValidWithUnit] otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
        return if (isValid()) {
            // NoUnit is detected from the reified unit type, so a valid value alone is enough
            // here, while other attributes also need a non-null unit.
            if (value != null && U::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value!!) as VehicleProperty<T, U>
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value!!, unit!!) as VehicleProperty<T, U>
            } else {
                // A valid attribute whose value (or required unit) is null is still reported as
                // Invalid.
                VehicleProperty.Invalid()
            }
        } else if (isNoValue()) {
            // Keeps "no value sent" apart from "invalid value", which the else branch reports as
            // Invalid.
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
    }

    private fun fillFlatRunnerStatus(status: VehicleStatus) {
        val tireLevelPrwVehProp = status.warnings.tireLevelPrw.toVehicleProperty()
        if (tireLevelPrwVehProp is VehicleProperty.ValidNoUnit<*, *>) {
            // Maps by ordinal, so TireLevelPrwState and TirePressureFlatRunnerState must keep
            // their constants in the same order; ordinal 2 of one becomes entry 2 of the other.
            prwState = TirePressureFlatRunnerState.values()[(tireLevelPrwVehProp.value as TireLevelPrwState).ordinal]
            isWarning = prwState != TirePressureFlatRunnerState.NO_WARNING
        } else {
            // With no valid reading, both fields are cleared and the overall status comes from
            // tire values alone.
            prwState = null
            isWarning = false
        }
    }

    private fun fillTirePressureMonitoringStatus(status: VehicleStatus) {
        val sensorAvailableVehProp = status.tires.sensorAvailable.toVehicleProperty()
        if (sensorAvailableVehProp is VehicleProperty.ValidNoUnit<*, *>) {
            sensorState = sensorAvailableVehProp.value as SensorState

            when (sensorAvailableVehProp.value as SensorState) {
                // Only when every sensor reports is the overall SRDK warning level read.
                SensorState.ALL_AVAILABLE -> fillSrdkState(status)
                else -> {
                    // Missing sensors and a system error count as a warning; UNKNOWN and
                    // AUTOLOCATE_ERROR do not.
                    isWarning = sensorAvailableVehProp.value !in listOf(SensorState.ALL_AVAILABLE,
                            SensorState.UNKNOWN,
                            SensorState.AUTOLOCATE_ERROR)
                    tireSrdkState = TireSrdkState.NO_WARNING
                }
            }
        } else {
            sensorState = null
            // Without a valid sensor reading, the SRDK level is still evaluated, so a vehicle that
            // sends no sensor state can still show a pressure warning.
            fillSrdkState(status)
        }
    }

    private fun fillSrdkState(status: VehicleStatus) {
        val warningLevelOverallVehProp = status.tires.warningLevelOverall.toVehicleProperty()
        if (warningLevelOverallVehProp is VehicleProperty.ValidNoUnit<*, *>) {
            // SOFT_WARNING, LOW_PRESSURE and DEFLATION warn; NO_WARNING and UNKNOWN do not.
            isWarning = warningLevelOverallVehProp.value !in listOf(TireSrdkState.NO_WARNING, TireSrdkState.UNKNOWN)
            tireSrdkState = warningLevelOverallVehProp.value as TireSrdkState
        } else {
            // isWarning is left as it was, which after the reset is false.
            tireSrdkState = null
        }
    }

    /**
     * Determines and sets the status of the tire pressure depending on which of the three possible
     * tire pressure features is available. The property values stem from the given VehicleStatus
     * and are validated by converting them into [VehicleProperty] objects.
     */
    /**
     * The same, with the vehicle's monitoring type from its capabilities: a drop indicator reads
     * the flat runner warning, a monitoring system the sensors; an unknown type neither.
     */
    fun getTirePressureStatusOfType(status: VehicleStatus, monitoringType: TirePressureMonitoringType): TirePressureStatus {
        // The reset is required because the fields survive the previous call; without it, an
        // earlier vehicle's prwState or sensorState could leak into a status whose type is
        // UNKNOWN.
        isWarning = false
        prwState = null
        tireSrdkState = null
        sensorState = null
        lastMeasurementTime = null
        when (monitoringType) {
            TirePressureMonitoringType.DROP_INDICATOR -> fillFlatRunnerStatus(status)
            TirePressureMonitoringType.MONITORING_SYSTEM -> fillTirePressureMonitoringStatus(status)
            // Logs only, so all state fields stay null and the overall status falls back to
            // whether any tire pressure is valid.
            TirePressureMonitoringType.UNKNOWN -> MBLoggerKit.i("No tire pressure monitoring available")
        }
        lastMeasurementTime = status.getLatestTirePressureUpdateTime()
        // getOverallTireStatus runs inside the constructor call, after the fill step, so it sees
        // this call's sensorState and tireSrdkState.
        return TirePressureStatus(isWarning, prwState, sensorState, tireSrdkState, getOverallTireStatus(status), lastMeasurementTime)
    }

    /**
     * Follows the same reset, fill and build steps as getTirePressureStatusOfType.
     */
    fun getTirePressureStatus(status: VehicleStatus, tirePressureMonitoringState: TirePressureMonitoringType): TirePressureStatus {
        isWarning = false
        prwState = null
        tireSrdkState = null
        sensorState = null
        lastMeasurementTime = null

        when (tirePressureMonitoringState) {
            TirePressureMonitoringType.DROP_INDICATOR -> fillFlatRunnerStatus(status)
            TirePressureMonitoringType.MONITORING_SYSTEM -> fillTirePressureMonitoringStatus(status)
            TirePressureMonitoringType.UNKNOWN -> MBLoggerKit.i("No tire pressure monitoring available")
        }

        lastMeasurementTime = status.getLatestTirePressureUpdateTime()

        return TirePressureStatus(isWarning, prwState, sensorState, tireSrdkState, getOverallTireStatus(status), lastMeasurementTime)
    }

    /**
     * Example: sensorState ALL_MISSING returns SENSORS_ALL_MISSING whatever the SRDK level is.
     * With sensorState null and tireSrdkState null, one valid front-left pressure gives
     * LAST_MEASURED_VALUES, and no valid pressure gives UNKNOWN.
     */
    private fun getOverallTireStatus(status: VehicleStatus): OverallTireStatus {
        // all sensors available (or no sensor state) falls through to the SRDK state
        when (sensorState) {
            SensorState.ONE_TO_THREE_MISSING -> return OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING
            SensorState.ALL_MISSING -> return OverallTireStatus.SENSORS_ALL_MISSING
            SensorState.SYSTEM_ERROR -> return OverallTireStatus.SENSORS_SYSTEM_ERROR
            SensorState.AUTOLOCATE_ERROR -> return OverallTireStatus.SENSORS_AUTOLOCATE_ERROR
            SensorState.UNKNOWN -> return OverallTireStatus.UNKNOWN
            SensorState.ALL_AVAILABLE, null -> Unit
        }
        return when (tireSrdkState) {
            // A null SRDK level arises on the drop indicator and UNKNOWN paths, or when the
            // overall level attribute was not valid.
            null -> if (status.tires.atLeastOneTireValueValid()) OverallTireStatus.LAST_MEASURED_VALUES else OverallTireStatus.UNKNOWN
            TireSrdkState.UNKNOWN -> OverallTireStatus.UNKNOWN
            TireSrdkState.SOFT_WARNING -> OverallTireStatus.TIRESRDK_SOFT_WARNING
            TireSrdkState.LOW_PRESSURE -> OverallTireStatus.TIRESRDK_LOW_PRESSURE
            TireSrdkState.DEFLATION -> OverallTireStatus.TIRESRDK_DEFLATION
            TireSrdkState.NO_WARNING -> OverallTireStatus.NO_PRESSURE_LOSS
        }
    }

    /**
     * Relevant tire pressure measurements should be shown to the user if at least one of the values
     * is valid (check if [VehicleProperty.ValidWithUnit]).
     */
    private fun Tires.atLeastOneTireValueValid(): Boolean {
        // Each kPa reading is wrapped with toVehicleProperty, so only readings that are valid and
        // carry a unit can be ValidWithUnit; the choice among the four is made by
        // getVvrDisplayStatus.
        return VehiclePropertyUtils.getVvrDisplayStatus(
            frontLeft.pressureKpa.toVehicleProperty(),
            frontRight.pressureKpa.toVehicleProperty(),
            rearLeft.pressureKpa.toVehicleProperty(),
            rearRight.pressureKpa.toVehicleProperty()
        ) == VehiclePropertyUtils.VvrDisplayStatus.SHOW_VALID_WITH_UNIT
    }
}
