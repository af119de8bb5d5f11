/*
 * Decides whether a vehicle status blocks an action and why, returning a BlockingState, or null
 * when nothing blocks. checkBlockingState reads the starter battery and ignition values from the
 * status and tests them in a fixed order against caller-supplied flags and ignition lists.
 * checkDefaultBlockingState fills those arguments from the defaults below, which block on
 * ignition-on states but not on accessory states.
 */
package com.ixtatia.mycar.screen.leafpage.shared.blocking

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState

object BlockingHelper {

    /**
     * EngineBlockingHelper calls this. With these defaults IGNITION_ACCESSORY is never returned,
     * because shouldBlockAccessoryOn() is false.
     */
    fun checkDefaultBlockingState(status: VehicleStatus): BlockingState? {
        return checkBlockingState(
            status = status,
            shouldBlockAccessoryOn = shouldBlockAccessoryOn(),
            shouldBlockOnIgnitionOn = shouldBlockOnIgnitionOn(),
            ignitionActiveStates = ignitionActiveStates(),
            ignitionAccessoryOnStates = ignitionAccessoryOnStates()
        )
    }

    @Suppress("ReturnCount")
    fun checkBlockingState(
        status: VehicleStatus,
        shouldBlockAccessoryOn: Boolean,
        shouldBlockOnIgnitionOn: Boolean,
        ignitionActiveStates: List<IgnitionComponent>,
        ignitionAccessoryOnStates: List<IgnitionComponent>
    ): BlockingState? {
        val isStarterBatteryItemRed = status.mapToStarterBatteryState() == StarterBatteryState.RED
        val isStarterBatteryCritical = status.mapToStarterBatteryState() == StarterBatteryState.SERVICE_DISABLED
        // Converts by enum constant name, so both enums must share names. valueOf throws
        // IllegalArgumentException if IgnitionComponent has no constant with that name.
        val ignition = IgnitionComponent.valueOf(status.getIgnitionValue().name)
        val isIgnitionActive = ignitionActiveStates.contains(ignition)
        val isAccessoryOn = ignitionAccessoryOnStates.contains(ignition)
        // The first matching branch wins, so battery problems outrank ignition: a RED battery with
        // ignition on yields STARTER_BATTERY_CRITICAL, not IGNITION_ON. An ignition value in both
        // lists gives IGNITION_ACCESSORY only when accessory blocking is enabled.
        return when {
            isStarterBatteryItemRed -> BlockingState.STARTER_BATTERY_CRITICAL
            isStarterBatteryCritical -> BlockingState.STARTER_BATTERY_SERVICE_DISABLED
            isAccessoryOn && shouldBlockAccessoryOn -> BlockingState.IGNITION_ACCESSORY
            isIgnitionActive && shouldBlockOnIgnitionOn -> BlockingState.IGNITION_ON
            else -> null
        }
    }

    fun shouldBlockOnIgnitionOn() = true

    fun ignitionActiveStates(): List<IgnitionComponent> {
        return BaseDialogViewModel.DEFAULT_IGNITION_ACTIVE_STATES
    }

    fun shouldBlockAccessoryOn() = false

    fun ignitionAccessoryOnStates(): List<IgnitionComponent> {
        return BaseDialogViewModel.DEFAULT_IGNITION_ACCESSORY_ON_STATES
    }
}
