/*
 * Turns one VehicleStatus snapshot into the IconBarStatus that drives the home icon bar. create
 * reads the active feature flag set once and uses it to gate the engine, parking brake and climate
 * indicators. It picks locked or unlocked resources from the lock component and asks
 * OverallMileageInfoCreator for the odometer text. Private checks decide lock visibility and the
 * climate state by consulting ServiceIdChecker, FeatureVisibilityChecker and PrecondStateFactory.
 * Nothing is cached, so every call re-reads the flags and service checks.
 */
package com.ixtatia.mycar.screen.hometab.header.licenseplate

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.PrecondStateFactory
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.extension.vehicleLockStatus
import com.ixtatia.mycar.shared.extension.isEngineRunning
import com.ixtatia.mycar.shared.extension.isParkingBrakeActive
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState

/**
 * Creates the status of the icon bar on homescreen
 */
class IconBarStatusFactory(
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val overallMileageInfoCreator: OverallMileageInfoCreator,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val precondStateFactory: PrecondStateFactory
) {

    fun create(status: VehicleStatus): IconBarStatus {
        val activeFeatureFlags = activeFeatureFlagsManager.activeFeatureFlagsFlow.value
        // Needs the engine to be running and both flags to be active. If either flag is missing,
        // the indicator stays hidden even while the engine runs.
        val shouldShowEngineState = status.isEngineRunning() && activeFeatureFlags
            .contains("ris-usa-mystar-homepage-vehicleinfo-remote-engine-status") && activeFeatureFlags.contains(
            "ris-mycar-remoteengine"
        )
        val shouldShowParkingBranResource = activeFeatureFlags.contains("ris-mycar-parkingbrake") && status.isParkingBrakeActive()
        val livePageActive = activeFeatureFlags.contains("ris-mystar-home-screen-mileage-heating-status")
        val vehicleLockStatus = status.vehicleLockStatus

        // Every lock type other than LOCKED gets the unlocked icon and description. Whether any
        // lock icon is shown at all is decided separately by shouldShowLockStatus.
        val lockResources = if (vehicleLockStatus.type == VehicleLockComponent.LOCKED) {
            VehicleLockResources(
                R.drawable.ic_locked_status,
                R.string.mycar_home_vehicle_status_doors_locked_accessibility
            )
        } else {
            VehicleLockResources(
                R.drawable.ic_unlocked_status,
                R.string.mycar_home_vehicle_status_doors_unlocked_accessibility
            )
        }
        val overallMileage = overallMileageInfoCreator.getOverallMileage(status.vehicle.odo)
        // isMileageInfoValid comes straight from odo.isValid(). The formatted odometer text is
        // still built when the reading is invalid.
        return IconBarStatus(
            isMileageInfoValid = status.vehicle.odo.isValid(),
            showLockStatus = shouldShowLockStatus(vehicleLockStatus),
            lockResources = lockResources,
            climateControlState = getClimateControlState(status, livePageActive),
            showEngineRunning = shouldShowEngineState,
            showParkingBrakeEngaged = shouldShowParkingBranResource,
            totalOdometerFormatted = overallMileage
        )
    }

    /**
     * True only when either remote service check passes and the lock component is neither invalid
     * nor without a value.
     */
    private fun shouldShowLockStatus(lockStatus: CarComponent<VehicleLockComponent>): Boolean {
        return (
            serviceIdChecker.checkBasicRemoteServices() ||
                serviceIdChecker.isVehicleLockActivated()

            ) &&
            !lockStatus.isInvalid() &&
            !lockStatus.isNoValue()
    }

    /**
     * Auxiliary heat takes priority: if both heating and preconditioning are running, only
     * AUXILIARY_HEAT is returned. When showPrecond is false because its flag is absent, the result
     * is always null.
     */
    private fun getClimateControlState(status: VehicleStatus, showPrecond: Boolean): ClimateControlState? =
        when {
            showPrecond && shouldShowAuxHeatStatus(status) -> ClimateControlState.AUXILIARY_HEAT
            showPrecond && shouldShowPreCondStatus(status) -> ClimateControlState.PRE_CONDITIONING
            else -> null
        }

    /**
     * Running aux heat counts if its widget is visible or the service check for id 752 passes.
     * Either one is enough.
     */
    private fun shouldShowAuxHeatStatus(status: VehicleStatus) =
        status.mapToAuxHeatState().isRunning &&
            (
                featureVisibilityChecker.isWidgetItemVisible(WidgetType.AUXHEAT) ||
                    serviceIdChecker.isServiceActivated(
                        *intArrayOf(752)
                    )

                )

    /**
     * Unlike aux heat, this has no service-id fallback. Preconditioning must be running and the
     * ZEV_PRECOND widget must be visible.
     */
    private fun shouldShowPreCondStatus(status: VehicleStatus) =
        precondStateFactory.create(status).isRunning() &&
            featureVisibilityChecker.isWidgetItemVisible(WidgetType.ZEV_PRECOND)

}
