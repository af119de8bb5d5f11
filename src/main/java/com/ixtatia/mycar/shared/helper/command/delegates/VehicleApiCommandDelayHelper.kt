/*
 * Decides whether to keep waiting after a vehicle API command by watching the status timestamp
 * that the command should change. applyCommandStatusSendTime records that timestamp on the request
 * when the command is sent. shouldDelayCommand later reads the timestamp again and compares it
 * with the recorded value. getRelatedTimestampForCommand maps each command type to its status
 * timestamp, and getCommandDelayInMillis gives the fixed wait length. applyCommandStatusSendTime
 * has to run first, because shouldDelayCommand compares against the value it stores.
 */
package com.ixtatia.mycar.shared.helper.command.delegates

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestAuxHeatUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestCarAlarmUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestChargingBreaksUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestChargingProgramUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestDepartureTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestDigitalKeyHandoverUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestDoorUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestPrecondUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestRemoteEngineUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestRemoteKeyUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestRemoteUpdateStatusTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestSunroofUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestTemperatureTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestVehicleBatteryUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestWindowsUpdateTime
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * This helper class provides utility functions to be used for delaying, after execution of commands via vehicle API
 */
class VehicleApiCommandDelayHelper(
        private val carStatusManager: CarStatusManager
) {

    companion object {
        private val TAG = VehicleApiCommandDelayHelper::class.simpleName
        /**
         * Wait in milliseconds used only for RemoteUpdateStart, so it gets a longer pause than
         * every other command.
         */
        private const val REMOTE_UPDATE_COMMAND_SUCCESS_DELAY = 4000L
        /**
         * Wait in milliseconds for every other command, and also used when the request carries no
         * command.
         */
        private const val DEFAULT_COMMAND_SUCCESS_DELAY = 1500L
    }

    /**
     * Reads the VIN from the current value of carStatusFlow without suspending, so it is null
     * until a vehicle status has been emitted.
     */
    private fun getSelectedVehicleVin() = carStatusManager.carStatusFlow.value?.vehicleStatus?.finOrVin


    /**
     * The VIN is only checked for presence. Without a selected vehicle the baseline is not
     * written. With one, the baseline is written even when it is null, which happens for commands
     * that have no tracked timestamp.
     */
    fun applyCommandStatusSendTime(command: VehicleApiCarCommandRequests) {
        getSelectedVehicleVin()?.also {_ ->
            getRelatedTimestampForCommand(command).also {
                // Stores the baseline on the request object itself, so shouldDelayCommand needs
                // nothing but the request to compare.
                command.commandStartUpdateTime = it
                MyStarLogger.d("Command ${command.commandIdentifier} with startTime : $it", TAG)
            }
        }
    }


    /**
     * Returns true while the status has not moved past the baseline. With a baseline of 1000, a
     * current value of 1000 gives true and 1200 gives false. When ifNotNull yields null the answer
     * defaults to true, so an untracked command or a missing baseline keeps asking for a delay.
     */
    fun shouldDelayCommand(command: VehicleApiCarCommandRequests): Boolean {
        return (ifNotNull(getRelatedTimestampForCommand(command), command.commandStartUpdateTime) { lastUpdatedStatus, cmdSubmissionTime ->
            MyStarLogger.d("Command ${command.commandIdentifier} with endTime : $lastUpdatedStatus", TAG)
            // Uses <= rather than < so that an unchanged timestamp still counts as not yet
            // updated.
            lastUpdatedStatus <= cmdSubmissionTime
        } ?: true).also {
            MyStarLogger.d("Should delay command $it", TAG)
        }
    }


    /**
     * Returns null when no legacy vehicle status is available. It also returns null for commands
     * in the final group, which have no status field to watch. Both applyCommandStatusSendTime and
     * shouldDelayCommand call this, so both sides of the comparison come from the same mapping.
     */
    fun getRelatedTimestampForCommand(command: VehicleApiCarCommandRequests): Long? =
            getLegacyVehicleStatus(carStatusManager)?.let { status ->
                command.commandRequest.let { commandRequest ->

                    when (commandRequest) {

                        is VehicleCommand.AuxHeatConfigure,
                        is VehicleCommand.AuxHeatStart,
                        is VehicleCommand.AuxHeatStop -> {
                            // All three aux heat commands share one timestamp, so any aux heat
                            // change ends the wait for any of them.
                            status.getLatestAuxHeatUpdateTime()
                        }

                        is VehicleCommand.SunroofClose,
                        is VehicleCommand.SunroofLift,
                        is VehicleCommand.SunroofMove,
                        is VehicleCommand.SunroofBlindMove,
                        is VehicleCommand.SunroofOpen -> {
                            status.getLatestSunroofUpdateTime()
                        }

                        is VehicleCommand.WindowsClose,
                        is VehicleCommand.WindowsMove,
                        is VehicleCommand.WindowBlindMove,
                        is VehicleCommand.WindowsOpen,
                        is VehicleCommand.WindowsVentilate -> {
                            status.getLatestWindowsUpdateTime()
                        }

                        is VehicleCommand.TemperatureConfigure,
                        is VehicleCommand.ZevPreconditioningConfigureSeats -> {
                            // Seat preconditioning configuration is watched through the
                            // temperature timestamp, not the preconditioning one.
                            status.getLatestTemperatureTime()
                        }

                        is VehicleCommand.ZevPreconditioningStart,
                        is VehicleCommand.ZevPreconditioningStop -> {
                            // Starting and stopping preconditioning use the preconditioning
                            // timestamp, while configuring it uses the departure time in the next
                            // branch.
                            status.getLatestPrecondUpdateTime()
                        }

                        is VehicleCommand.WeekProfileConfigure,
                        is VehicleCommand.WeekProfileConfigureV2,
                        is VehicleCommand.ZevPreconditioningConfigure -> {
                            // Week profile commands and ZevPreconditioningConfigure both resolve
                            // to the departure time timestamp.
                            status.getLatestDepartureTime()
                        }

                        is VehicleCommand.TheftAlarmDeselectDamageDetection,
                        is VehicleCommand.TheftAlarmDeselectInterior,
                        is VehicleCommand.TheftAlarmDeselectPictureTaking,
                        is VehicleCommand.TheftAlarmDeselectTow,
                        is VehicleCommand.TheftAlarmSelectDamageDetection,
                        is VehicleCommand.TheftAlarmSelectInterior,
                        is VehicleCommand.TheftAlarmSelectPictureTaking,
                        is VehicleCommand.TheftAlarmSelectTow,
                        is VehicleCommand.TheftAlarmStart,
                        is VehicleCommand.TheftAlarmStop -> {
                            // Every theft alarm select, deselect, start and stop command shares
                            // the car alarm timestamp.
                            status.getLatestCarAlarmUpdateTime()
                        }

                        is VehicleCommand.ChargingConfigure,
                        is VehicleCommand.BatteryMaxStateOfChargeConfigure -> {
                            // Charging configuration and the max state of charge setting are
                            // tracked through the battery update time.
                            status.getLatestVehicleBatteryUpdateTime()
                        }

                        is VehicleCommand.EngineStart,
                        is VehicleCommand.EngineStop -> {
                            // Engine start and stop share the remote engine timestamp.
                            status.getLatestRemoteEngineUpdateTime()
                        }

                        is VehicleCommand.DoorsLock,
                        is VehicleCommand.DoorsUnlock -> {
                            // Lock and unlock share the door timestamp.
                            status.getLatestDoorUpdateTime()
                        }

                        is VehicleCommand.ActivateVehicleKeys,
                        is VehicleCommand.SelectiveKeyDeactivation,
                        is VehicleCommand.DeactivateVehicleKeys -> {
                            // Key activation, selective deactivation and full deactivation share
                            // the remote key timestamp.
                            status.getLatestRemoteKeyUpdateTime()
                        }

                        is VehicleCommand.CarsharingKeyProvisionAndLock,
                        is VehicleCommand.CarsharingKeyRelease -> {
                            // Both carsharing key commands use the digital key handover timestamp.
                            status.getLatestDigitalKeyHandoverUpdateTime()
                        }

                        is VehicleCommand.ChargingBreakClocktimerConfigure ->
                            status.getLatestChargingBreaksUpdateTime()

                        is VehicleCommand.ChargeControlConfigure,
                        is VehicleCommand.ChargeFlapUnlock,
                        is VehicleCommand.ChargeCouplerStop,
                        is VehicleCommand.ChargeProgramConfigure ->
                            status.getLatestChargingProgramUpdateTime()

                        is VehicleCommand.ChargingClockTimerConfigure ->
                            status.getLatestChargingProgramUpdateTime()

                        is VehicleCommand.RemoteUpdateStart ->
                            status.getLatestRemoteUpdateStatusTime()

                        is VehicleCommand.StageModeStart,
                        is VehicleCommand.StageModeStop,
                        is VehicleCommand.ChildPresenceDetectionDeactivateAlarm,
                        is VehicleCommand.ExteriorMonitoringTakePicture,
                        is VehicleCommand.InteriorMonitoringTakePicture,
                        is VehicleCommand.SpeedAlertStart,
                        is VehicleCommand.SpeedAlertStop,
                        is VehicleCommand.SignalPosition,
                        is VehicleCommand.ChildPresenceDetectionTakePicture,
                        is VehicleCommand.HvBatteryStartConditioning,
                        is VehicleCommand.HvBatteryStopConditioning,
                        // Driving mode and valet parking commands of the SDK have no tracked status field either.
                        is VehicleCommand.AutomaticValetParkingActivate,
                        is VehicleCommand.TeenageDrivingModeActivate,
                        is VehicleCommand.TeenageDrivingModeDeactivate,
                        is VehicleCommand.ValetDrivingModeActivate,
                        is VehicleCommand.ValetDrivingModeDeactivate -> null

                    }

                }
            }


    /**
     * Picks a fixed wait from the command type alone. Current vehicle status is not consulted. A
     * null commandRequest falls through the Elvis to the default of 1500 ms.
     */
    fun getCommandDelayInMillis(carCommandRequests: VehicleApiCarCommandRequests): Long =
            (carCommandRequests.commandRequest?.run {
                // RemoteUpdateStart gets 4000 ms and every other command gets 1500 ms.
                when (this) {
                    is VehicleCommand.RemoteUpdateStart -> REMOTE_UPDATE_COMMAND_SUCCESS_DELAY
                    else ->  DEFAULT_COMMAND_SUCCESS_DELAY
                }
            } ?: DEFAULT_COMMAND_SUCCESS_DELAY)


}
