/*
 * Maps each VvrCheckType to one check on the vehicle status. The check is either a mapped state
 * compared with its invalid value, or a group of raw attributes passed to VehiclePropertyUtils,
 * which shows the group when any attribute is valid or merely has no value. The result is
 * recomputed from the status on each call, and no state is kept. NONE, APP_CONFIGURATOR, CAMERA,
 * DIGITAL_KEY_HANDOVER, SPEECH_COMMAND and WALL_BOX fall to the else branch and are always shown.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.VehiclePropertyUtils
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.extension.mapToKeylineActivationInvalid
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.mycar.shared.extension.getSunroofStatus
import com.ixtatia.mycar.shared.extension.getVehicleLockStatus
import com.ixtatia.mycar.shared.extension.getWindowsStatus
import com.ixtatia.mycar.shared.extension.mapToRemoteEngineState
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.ris.enterprise.shared.extension.toProperty

/**
 * The vehicle-status rules of the features that have them, as the older vehicle widgets hid their widget: a feature is
 * hidden while the status values it shows are invalid. A type that shows none of the vehicle's status values is shown.
 */
internal class VvrVisibilityImpl : VvrVisibility {

    override fun checkForVvrVisibility(status: VehicleStatus, vvrCheckType: VvrCheckType): Boolean =
        when (vvrCheckType) {
            VvrCheckType.AUXHEAT -> !status.mapToAuxHeatState().isInvalid
            // Shown when either the aux heat state or the ZEV preconditioning state is usable, so
            // a vehicle that reports only one of them still gets the feature.
            VvrCheckType.ZEV_PRECOND -> !status.mapToAuxHeatState().isInvalid || status.zev.precondState.isValid()
            VvrCheckType.CAR_ALARM -> !status.mapToCarAlarmState().isInvalid()
            // This mapper yields a Boolean rather than a state, so its result is only negated.
            VvrCheckType.REMOTE_KEY_DEACTIVATION -> !status.mapToKeylineActivationInvalid()
            VvrCheckType.VEHICLE_ACCESS -> !status.mapToVehicleAccessStatusState().isInvalid()
            // Any of the service values (intervals, AdBlue, starter battery, the service warnings) is enough.
            VvrCheckType.VEHICLE_SERVICE -> VehiclePropertyUtils.getVvrVisibility(
                status.vehicle.serviceIntervalDays.toProperty(),
                status.vehicle.serviceIntervalDistance.toProperty(),
                status.tank.adBlueLevel.toProperty(),
                status.vehicle.starterBatteryState.toProperty(),
                status.warnings.lowBattery.toProperty(),
                status.warnings.brakeFluid.toProperty(),
                status.warnings.coolantLevelLow.toProperty(),
                status.warnings.tireLevelPrw.toProperty(),
                status.warnings.washWater.toProperty()
            )
            // Example: chargingStatus valid with a unit and the other four invalid gives
            // SHOW_VALID_WITH_UNIT, so the feature is shown; all five invalid gives HIDE_INVALID
            // and hides it.
            VvrCheckType.ZEV_VEHICLE_BATTERY -> VehiclePropertyUtils.getVvrVisibility(
                status.zev.chargingError.toProperty(),
                status.zev.chargingStatus.toProperty(),
                status.zev.hybridWarnings.toProperty(),
                status.zev.maxSoc.toProperty(),
                status.vehicle.soc.toProperty()
            )
            // These four compare the mapped component state with its INVALID constant; any other
            // state shows the feature.
            VvrCheckType.VEHICLE_LOCK -> status.getVehicleLockStatus() != VehicleLockComponent.INVALID
            VvrCheckType.WINDOWS -> status.getWindowsStatus() != WindowsComponent.INVALID
            VvrCheckType.SUNROOF -> status.getSunroofStatus() != SunroofComponent.INVALID
            VvrCheckType.ENGINE -> status.mapToRemoteEngineState() != RemoteEngineState.INVALID
            // All four pressures and the overall warning level count, so a single wheel that is
            // valid or reports no value is enough to show the feature.
            VvrCheckType.TIRE_PRESSURE -> with(status.tires) {
                VehiclePropertyUtils.getVvrVisibility(
                    frontLeft.pressureKpa.toProperty(),
                    frontRight.pressureKpa.toProperty(),
                    rearLeft.pressureKpa.toProperty(),
                    rearRight.pressureKpa.toProperty(),
                    warningLevelOverall.toProperty()
                )
            }
            // The five eco score parts; the feature is hidden only when all five are invalid.
            VvrCheckType.ECO -> with(status.ecoScore) {
                VehiclePropertyUtils.getVvrVisibility(
                    accel.toProperty(), bonusRange.toProperty(), const.toProperty(), freeWhl.toProperty(), total.toProperty()
                )
            }
            // The rest show no status values of the vehicle (a wall box, a camera, the key handover...).
            else -> true
        }
}
