/*
 * Finds, for a vehicle command, the vehicle status timestamp of the area that command acts on,
 * using the car status CarStatusManager currently holds. getRelatedTimestampForCommand reads that
 * cached status, and if the status or its vehicleStatus is null it returns null without looking at
 * the command. Otherwise getTimestamp picks a timestamp getter by command type. Most getters run
 * on the inner vehicleStatus, while window commands read the windows part of the mapped status.
 * Nothing is kept between calls and each call reads the cache afresh, so two calls can differ if
 * the cached status changes in between.
 */
package com.ixtatia.mycar.carstatus.domain.commandprocessor

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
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
import com.ixtatia.ris.enterprise.shared.extension.getLatestSunroofUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestTemperatureTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestVehicleBatteryUpdateTime

/**
 * Maps the timestamp that's related to the vehicle command, e.g. for EngineStart command this is
 * the latest remote engine update time.
 */
class CarCommandRelatedTimestampFetcher(
    private val carStatusManager: CarStatusManager
) {

    /**
     * Returns the relatedTimestamp for the vehicle command, for the cached car status.
     */
    fun getRelatedTimestampForCommand(command: VehicleCommand<out VehicleCommandError>): Long? =
        getCachedCarStatus()?.vehicleStatus?.let { vehicleStatus ->
            getTimestamp(command, vehicleStatus)
        }

    /**
     * Reads whatever status carStatusFlow holds at call time, without requesting a fresh one or
     * waiting for one; the result is nullable, and a null here makes getRelatedTimestampForCommand
     * return null for every command.
     */
    private fun getCachedCarStatus(): CarStatus? {
        return carStatusManager.carStatusFlow.value
    }

    /**
     * Fetches the vehicle timestamp related to the [command], or null for commands without one.
     *
     * For example for [command] [VehicleCommand.DoorsUnlock], this would return the latest door
     * update time of [MappedVehicleStatus.vehicleStatus].
     */
    private fun getTimestamp(
        command: VehicleCommand<out VehicleCommandError>,
        mappedVehicleStatus: MappedVehicleStatus
    ): Long? {
        // Taken out once because nearly every branch below calls getters on it; window commands
        // are the exception and read mappedVehicleStatus.windows, so a change to where window data
        // lives touches only that branch.
        val vehicleStatus = mappedVehicleStatus.vehicleStatus
        // The when is an expression with no else branch, so the compiler demands a branch for
        // every VehicleCommand subtype: a new command type won't build until it is placed in a
        // group here, either with a getter or in the final group that returns null. The groups
        // don't always follow the command name, so check them before moving one: ChargingConfigure
        // and BatteryMaxStateOfChargeConfigure read the battery time, ChargeFlapUnlock and
        // ChargeCouplerStop read the charging program time, and ZevPreconditioningConfigureSeats
        // reads the temperature time, not the preconditioning time.
        return when (command) {
            is VehicleCommand.AuxHeatConfigure,
            is VehicleCommand.AuxHeatStart,
            is VehicleCommand.AuxHeatStop -> vehicleStatus.getLatestAuxHeatUpdateTime()
            is VehicleCommand.SunroofClose,
            is VehicleCommand.SunroofLift,
            is VehicleCommand.SunroofMove,
            is VehicleCommand.SunroofBlindMove,
            is VehicleCommand.SunroofOpen -> vehicleStatus.getLatestSunroofUpdateTime()

            is VehicleCommand.WindowsClose,
            is VehicleCommand.WindowsMove,
            is VehicleCommand.WindowBlindMove,
            is VehicleCommand.WindowsOpen,
            is VehicleCommand.WindowsVentilate -> mappedVehicleStatus.windows.getLatestWindowsUpdateTime()

            is VehicleCommand.TemperatureConfigure,
            is VehicleCommand.ZevPreconditioningConfigureSeats -> vehicleStatus.getLatestTemperatureTime()
            is VehicleCommand.ZevPreconditioningStart,
            is VehicleCommand.ZevPreconditioningStop -> vehicleStatus.getLatestPrecondUpdateTime()
            is VehicleCommand.WeekProfileConfigure,
            is VehicleCommand.WeekProfileConfigureV2,
            is VehicleCommand.ZevPreconditioningConfigure -> vehicleStatus.getLatestDepartureTime()
            is VehicleCommand.TheftAlarmDeselectDamageDetection,
            is VehicleCommand.TheftAlarmDeselectInterior,
            is VehicleCommand.TheftAlarmDeselectTow,
            is VehicleCommand.TheftAlarmDeselectPictureTaking,
            is VehicleCommand.TheftAlarmSelectDamageDetection,
            is VehicleCommand.TheftAlarmSelectInterior,
            is VehicleCommand.TheftAlarmSelectTow,
            is VehicleCommand.TheftAlarmSelectPictureTaking,
            is VehicleCommand.TheftAlarmStart,
            is VehicleCommand.TheftAlarmStop -> vehicleStatus.getLatestCarAlarmUpdateTime()

            is VehicleCommand.BatteryMaxStateOfChargeConfigure,
            is VehicleCommand.ChargingConfigure -> vehicleStatus.getLatestVehicleBatteryUpdateTime()
            is VehicleCommand.EngineStart,
            is VehicleCommand.EngineStop -> vehicleStatus.getLatestRemoteEngineUpdateTime()

            is VehicleCommand.DoorsLock,
            is VehicleCommand.DoorsUnlock -> vehicleStatus.getLatestDoorUpdateTime()

            is VehicleCommand.ActivateVehicleKeys,
            is VehicleCommand.SelectiveKeyDeactivation,
            is VehicleCommand.DeactivateVehicleKeys -> vehicleStatus.getLatestRemoteKeyUpdateTime()
            is VehicleCommand.CarsharingKeyProvisionAndLock,
            is VehicleCommand.CarsharingKeyRelease -> vehicleStatus.getLatestDigitalKeyHandoverUpdateTime()
            is VehicleCommand.ChargingBreakClocktimerConfigure -> vehicleStatus.getLatestChargingBreaksUpdateTime()
            is VehicleCommand.ChargeControlConfigure,
            is VehicleCommand.ChargeFlapUnlock,
            is VehicleCommand.ChargeCouplerStop,
            is VehicleCommand.ChargeProgramConfigure,
            is VehicleCommand.ChargingClockTimerConfigure -> vehicleStatus.getLatestChargingProgramUpdateTime()
            is VehicleCommand.StageModeStart,
            is VehicleCommand.StageModeStop,
            is VehicleCommand.ChildPresenceDetectionDeactivateAlarm,
            is VehicleCommand.ExteriorMonitoringTakePicture,
            is VehicleCommand.InteriorMonitoringTakePicture,
            is VehicleCommand.RemoteUpdateStart,
            is VehicleCommand.SignalPosition,
            is VehicleCommand.SpeedAlertStart,
            is VehicleCommand.SpeedAlertStop,
            is VehicleCommand.ChildPresenceDetectionTakePicture,
            is VehicleCommand.HvBatteryStartConditioning,
            is VehicleCommand.HvBatteryStopConditioning,
            is VehicleCommand.AutomaticValetParkingActivate,
            is VehicleCommand.TeenageDrivingModeActivate,
            is VehicleCommand.TeenageDrivingModeDeactivate,
            is VehicleCommand.ValetDrivingModeActivate,
            is VehicleCommand.ValetDrivingModeDeactivate -> null
        }
    }
}
