/*
 * Turns each vehicle status update into one state for the remote key deactivation fallback screen,
 * plus one-off events for the view. On every update it first sends the alarm event if the mapped
 * alarm is active and the car alarm shortcut is visible. It then posts a single view state chosen
 * by ordered checks: feature visibility, service activation, then lock shortcut visibility. Every
 * state carries the same emergency key flag, which is true only for non-MMA vehicles. User actions
 * either send navigation commands through the inherited command queue or fire events that the view
 * observes.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * Decides based on app status and feature config what is the correct state for the deactivation fallback screen.
 */
class RemoteKeyDeactivationFallbackViewModel(
    val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider,
    val vehicleCapabilitiesProvider: com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider,
    val serviceIdChecker: ServiceIdChecker
) : BaseNbsDialogViewModel(myCarProvider) {
    /**
     * Holds the latest state posted by onVehicleStatusUpdate and stays empty until the first
     * status update arrives.
     */
    val viewState = MutableLiveData<RemoteKeyDeactivationFallbackViewState>()
    /**
     * Sent on every status update that finds an active alarm with a visible shortcut, so repeated
     * updates during one alarm send it again.
     */
    val alarmStartedEvent = MutableLiveEvent<Unit>()
    val showKeyActivationTutorial = MutableLiveEvent<Unit>()
    val showSdkContactSupportPage = MutableLiveEvent<Unit>()

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        val carAlarmState = status.mapToCarAlarmState()
        // Both conditions must hold; an active alarm whose shortcut is hidden sends no event, and
        // the view state below is posted in every case.
        if (carAlarmState.isAlarmActive() &&
            featureVisibilityChecker.isShortcutItemVisible(status, ShortcutType.CAR_ALARM)
        ) {
            alarmStartedEvent.sendEvent(Unit)
        }

        // The first failing check picks the state; for example, with the feature visible but the
        // service inactive the result is ManageServiceState, and shortcut visibility is never
        // checked.
        viewState.postValue(
            when {
                !isRemoteUnlockingFeatureEnabled() -> RemoteKeyDeactivationFallbackViewState.HideServiceState(
                    shouldShowEmergencyKey()
                )
                !isRemoteUnlockServiceActivated() -> RemoteKeyDeactivationFallbackViewState.ManageServiceState(
                    shouldShowEmergencyKey()
                )
                // Reached only when the feature is visible and the service is activated; a hidden
                // lock shortcut then falls back to the no-button state.
                !isShortcutVisible(status) -> RemoteKeyDeactivationFallbackViewState.HideServiceState(
                    shouldShowEmergencyKey()
                )
                else -> RemoteKeyDeactivationFallbackViewState.OpenServiceState(shouldShowEmergencyKey())
            }
        )
    }

    /**
     * Show emergency key for all pre-MMA vehicles.
     */
    private fun shouldShowEmergencyKey(): Boolean {
        return !vehicleCapabilitiesProvider.isMmaVehicle
    }

    private fun isRemoteUnlockingFeatureEnabled(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclelock")
    }

    private fun isRemoteUnlockServiceActivated(): Boolean {
        return serviceIdChecker.isServiceActivated(ShortcutType.VEHICLE_LOCK)
    }

    private fun isShortcutVisible(status: VehicleStatus): Boolean {
        return featureVisibilityChecker.isShortcutItemVisible(status, ShortcutType.VEHICLE_LOCK)
    }

    fun navigateToCarAlarm() {
        commandQueue.send(Command.Navigation.LeafPage.CarAlarm(false, true))
    }

    fun navigateToUnlockDoors() {
        commandQueue.send(Command.Navigation.LeafPage.VehicleLock(true))
    }

    /**
     * Both methods only forward to the matching event, leaving it to the view to open the tutorial
     * or support page.
     */
    fun showKeyActivationTutorial() = showKeyActivationTutorial.sendEvent(Unit)

    fun showSdkContactSupportPage() = showSdkContactSupportPage.sendEvent(Unit)

    override fun shouldBlockOnIgnitionOn(): Boolean = false

    override fun shouldBlockAccessoryOn(): Boolean = false
}
