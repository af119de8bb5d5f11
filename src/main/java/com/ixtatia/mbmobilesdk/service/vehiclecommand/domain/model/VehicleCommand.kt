package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

import com.ixtatia.mbmobilesdk.generated.ACP
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingTimer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DayTime
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HornType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LightType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PreconditioningType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WeeklyProfile

/**
 * A command for the vehicle [vin]. Each kind is sent with its command type and its parameters;
 * [E] is the kind of error it can end in.
 */
sealed class VehicleCommand<E : VehicleCommandError>(val vin: String) {

    /** The command type the backend knows this command by. */
    internal abstract val commandType: ACP.CommandType

    /** Whether the user must confirm the command with the PIN. */
    internal open val requiresPin: Boolean = false

    /** The name of the command, for logs and tracking. */
    val name: String
        get() = this::class.simpleName.orEmpty()

    /** The tag under which the command is tracked. */
    val trackingTag: String
        get() = "sdk_command_" + name.lowercase()

    /** The parameters of the command as they are sent. */
    internal open fun parameters(): Map<String, String> = emptyMap()

    /** Sends the DoorsLock command to the vehicle [vin]. */
    class DoorsLock(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.DOORSLOCK
    }

    /** Sends the DoorsUnlock command to the vehicle [vin]. */
    class DoorsUnlock(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.DOORSUNLOCK
        override val requiresPin get() = true
    }

    /** Sends the EngineStart command to the vehicle [vin]. */
    class EngineStart(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.ENGINESTART
        override val requiresPin get() = true
    }

    /** Sends the EngineStop command to the vehicle [vin]. */
    class EngineStop(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.ENGINESTOP
    }

    /** Sends the AuxHeatStart command to the vehicle [vin]. */
    class AuxHeatStart(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.AUXHEATSTART
    }

    /** Sends the AuxHeatStop command to the vehicle [vin]. */
    class AuxHeatStop(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.AUXHEATSTOP
    }

    /** Sends the AuxHeatConfigure command to the vehicle [vin]. */
    class AuxHeatConfigure(vin: String, val time1: Int, val time2: Int, val time3: Int, val timeSelection: AuxheatTimeSelectionState) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.AUXHEATCONFIGURE
        override fun parameters() = mapOf("time1" to time1.toString(), "time2" to time2.toString(), "time3" to time3.toString(), "timeSelection" to timeSelection.toString())
    }

    /** Sends the WindowsOpen command to the vehicle [vin]. */
    class WindowsOpen(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.WINDOWOPEN
        override val requiresPin get() = true
    }

    /** Sends the WindowsClose command to the vehicle [vin]. */
    class WindowsClose(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.WINDOWCLOSE
    }

    /** Sends the WindowsVentilate command to the vehicle [vin]. */
    class WindowsVentilate(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.WINDOWVENTILATE
        override val requiresPin get() = true
    }

    /** Sends the WindowsMove command to the vehicle [vin]. */
    class WindowsMove(vin: String, val frontLeftWindowPosition: Int?, val frontRightWindowPosition: Int?, val rearLeftWindowPosition: Int?, val rearRightWindowPosition: Int?) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.WINDOWMOVE
        override val requiresPin get() = true
        override fun parameters() = mapOf("frontLeftWindowPosition" to frontLeftWindowPosition.toString(), "frontRightWindowPosition" to frontRightWindowPosition.toString(), "rearLeftWindowPosition" to rearLeftWindowPosition.toString(), "rearRightWindowPosition" to rearRightWindowPosition.toString())
    }

    /** Sends the WindowBlindMove command to the vehicle [vin]. */
    class WindowBlindMove(vin: String, val rearBlindPosition: Int?, val rearLeftBlindPosition: Int?, val rearRightBlindPosition: Int?) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.WINDOWMOVE
        override fun parameters() = mapOf("rearBlindPosition" to rearBlindPosition.toString(), "rearLeftBlindPosition" to rearLeftBlindPosition.toString(), "rearRightBlindPosition" to rearRightBlindPosition.toString())
    }

    /** Sends the SunroofOpen command to the vehicle [vin]. */
    class SunroofOpen(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.ROOFOPEN
        override val requiresPin get() = true
    }

    /** Sends the SunroofClose command to the vehicle [vin]. */
    class SunroofClose(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.ROOFCLOSE
    }

    /** Sends the SunroofLift command to the vehicle [vin]. */
    class SunroofLift(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.ROOFLIFT
        override val requiresPin get() = true
    }

    /** Sends the SunroofMove command to the vehicle [vin]. */
    class SunroofMove(vin: String, val position: Int) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.ROOFMOVE
        override val requiresPin get() = true
        override fun parameters() = mapOf("position" to position.toString())
    }

    /** Sends the SunroofBlindMove command to the vehicle [vin]. */
    class SunroofBlindMove(vin: String, val frontBlindPosition: Int?, val rearBlindPosition: Int?) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.ROOFMOVE
        override fun parameters() = mapOf("frontBlindPosition" to frontBlindPosition.toString(), "rearBlindPosition" to rearBlindPosition.toString())
    }

    /** Sends the SignalPosition command to the vehicle [vin]. */
    class SignalPosition(vin: String, val hornRepeat: Int, val hornType: HornType, val lightType: LightType, val duration: Int, val sigPosType: SigposType?) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.SIGPOSSTART
        override fun parameters() = mapOf("hornRepeat" to hornRepeat.toString(), "hornType" to hornType.toString(), "lightType" to lightType.toString(), "duration" to duration.toString(), "sigPosType" to sigPosType.toString())
    }

    /** Sends the SpeedAlertStart command to the vehicle [vin]. */
    class SpeedAlertStart(vin: String, val alertEndTime: Long, val threshold: Int) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.SPEEDALERTSTART
        override fun parameters() = mapOf("alertEndTime" to alertEndTime.toString(), "threshold" to threshold.toString())
    }

    /** Sends the SpeedAlertStop command to the vehicle [vin]. */
    class SpeedAlertStop(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.SPEEDALERTSTOP
    }

    /** Sends the TheftAlarmStart command to the vehicle [vin]. */
    class TheftAlarmStart(vin: String, val durationInSeconds: Int = 0) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMSTART
        override fun parameters() = mapOf("durationInSeconds" to durationInSeconds.toString())
    }

    /** Sends the TheftAlarmStop command to the vehicle [vin]. */
    class TheftAlarmStop(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMSTOP
    }

    /** Sends the TheftAlarmSelectInterior command to the vehicle [vin]. */
    class TheftAlarmSelectInterior(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMSELECTINTERIOR
    }

    /** Sends the TheftAlarmDeselectInterior command to the vehicle [vin]. */
    class TheftAlarmDeselectInterior(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMDESELECTINTERIOR
    }

    /** Sends the TheftAlarmSelectTow command to the vehicle [vin]. */
    class TheftAlarmSelectTow(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMSELECTTOW
    }

    /** Sends the TheftAlarmDeselectTow command to the vehicle [vin]. */
    class TheftAlarmDeselectTow(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMDESELECTTOW
    }

    /** Sends the TheftAlarmSelectDamageDetection command to the vehicle [vin]. */
    class TheftAlarmSelectDamageDetection(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMSELECTDAMAGEDETECTION
    }

    /** Sends the TheftAlarmDeselectDamageDetection command to the vehicle [vin]. */
    class TheftAlarmDeselectDamageDetection(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMDESELECTDAMAGEDETECTION
    }

    /** Sends the TheftAlarmSelectPictureTaking command to the vehicle [vin]. */
    class TheftAlarmSelectPictureTaking(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMSELECTPICTURETAKING
    }

    /** Sends the TheftAlarmDeselectPictureTaking command to the vehicle [vin]. */
    class TheftAlarmDeselectPictureTaking(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.THEFTALARMDESELECTPICTURETAKING
    }

    /** Sends the ZevPreconditioningStart command to the vehicle [vin]. */
    class ZevPreconditioningStart(vin: String, val departureTime: Int, val preconditioningType: PreconditioningType) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.PRECONDSTART
        override fun parameters() = mapOf("departureTime" to departureTime.toString(), "preconditioningType" to preconditioningType.toString())
    }

    /** Sends the ZevPreconditioningStop command to the vehicle [vin]. */
    class ZevPreconditioningStop(vin: String, val preconditioningType: PreconditioningType) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.PRECONDSTOP
        override fun parameters() = mapOf("preconditioningType" to preconditioningType.toString())
    }

    /** Sends the ZevPreconditioningConfigure command to the vehicle [vin]. */
    class ZevPreconditioningConfigure(vin: String, val departureTime: Int, val departureTimeMode: DepartureTimeMode) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.PRECONDCONFIGURE
        override fun parameters() = mapOf("departureTime" to departureTime.toString(), "departureTimeMode" to departureTimeMode.toString())
    }

    /** Sends the ZevPreconditioningConfigureSeats command to the vehicle [vin]. */
    class ZevPreconditioningConfigureSeats(vin: String, val frontLeft: Boolean, val frontRight: Boolean, val rearLeft: Boolean, val rearRight: Boolean) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.PRECONDCONFIGURESEATS
        override fun parameters() = mapOf("frontLeft" to frontLeft.toString(), "frontRight" to frontRight.toString(), "rearLeft" to rearLeft.toString(), "rearRight" to rearRight.toString())
    }

    /** Sends the TemperatureConfigure command to the vehicle [vin]. */
    class TemperatureConfigure(vin: String, val temperatures: Map<TemperatureZone, Double>) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.TEMPERATURECONFIGURE
        override fun parameters() = mapOf("temperatures" to temperatures.toString())
    }

    /** Sends the WeekProfileConfigure command to the vehicle [vin]. */
    class WeekProfileConfigure(vin: String, val weekProfiles: List<DayTime>) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.WEEKPROFILECONFIGURE
        override fun parameters() = mapOf("weekProfiles" to weekProfiles.toString())
    }

    /** Sends the WeekProfileConfigureV2 command to the vehicle [vin]. */
    class WeekProfileConfigureV2(vin: String, val weeklyProfile: WeeklyProfile) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.WEEKPROFILEV2CONFIGURE
        override fun parameters() = mapOf("weeklyProfile" to weeklyProfile.toString())
    }

    /** Sends the ChargeProgramConfigure command to the vehicle [vin]. */
    class ChargeProgramConfigure(vin: String, val chargeProgram: ChargingProgram, val maxSoc: Int? = null, val locationBasedCharging: Boolean? = null, val autoUnlock: Boolean? = null, val ecoCharging: Boolean? = null) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHARGEPROGRAMCONFIGURE
        override fun parameters() = mapOf("chargeProgram" to chargeProgram.toString(), "maxSoc" to maxSoc.toString(), "locationBasedCharging" to locationBasedCharging.toString(), "autoUnlock" to autoUnlock.toString(), "ecoCharging" to ecoCharging.toString())
    }

    /** Sends the ChargeControlConfigure command to the vehicle [vin]. */
    class ChargeControlConfigure(vin: String, val minSoc: Int?, val bidirectionalCharging: Boolean? = null) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHARGECONTROLCONFIGURE
        override fun parameters() = mapOf("minSoc" to minSoc.toString(), "bidirectionalCharging" to bidirectionalCharging.toString())
    }

    /** Sends the BatteryMaxStateOfChargeConfigure command to the vehicle [vin]. */
    class BatteryMaxStateOfChargeConfigure(vin: String, val maxSoc: Int) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.BATTERYMAXSOC
        override fun parameters() = mapOf("maxSoc" to maxSoc.toString())
    }

    /** Sends the ChargingBreakClocktimerConfigure command to the vehicle [vin]. */
    class ChargingBreakClocktimerConfigure(vin: String, val timers: List<ChargingBreakClockTimer>) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHARGINGBREAKCLOCKTIMERCONFIGURE
        override fun parameters() = mapOf("timers" to timers.toString())
    }

    /** Sends the ChargingClockTimerConfigure command to the vehicle [vin]. */
    class ChargingClockTimerConfigure(vin: String, val timers: List<ChargingTimer>) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CLOCKTIMERCONFIGURE
        override fun parameters() = mapOf("timers" to timers.toString())
    }

    /** Sends the ChargingConfigure command to the vehicle [vin]. */
    class ChargingConfigure(vin: String, val parameters: Map<String, String> = emptyMap()) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHARGINGCONFIGURE
        override fun parameters() = mapOf("parameters" to parameters.toString())
    }

    /** Sends the ChargeFlapUnlock command to the vehicle [vin]. */
    class ChargeFlapUnlock(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHARGEFLAPUNLOCK
    }

    /** Sends the ChargeCouplerStop command to the vehicle [vin]. */
    class ChargeCouplerStop(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHARGECOUPLERSTOP
    }

    /** Sends the HvBatteryStartConditioning command to the vehicle [vin]. */
    class HvBatteryStartConditioning(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.HVBATTERYSTARTCONDITIONING
    }

    /** Sends the HvBatteryStopConditioning command to the vehicle [vin]. */
    class HvBatteryStopConditioning(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.HVBATTERYSTOPCONDITIONING
    }

    /** Sends the StageModeStart command to the vehicle [vin]. */
    class StageModeStart(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.STAGEMODESTART
    }

    /** Sends the StageModeStop command to the vehicle [vin]. */
    class StageModeStop(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.STAGEMODESTOP
    }

    /** Sends the RemoteUpdateStart command to the vehicle [vin]. */
    class RemoteUpdateStart(vin: String, val packageId: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.REMOTEUPDATESTART
        override fun parameters() = mapOf("packageId" to packageId.toString())
    }

    /** Sends the InteriorMonitoringTakePicture command to the vehicle [vin]. */
    class InteriorMonitoringTakePicture(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.INTERIORMONITORINGTAKEPICTURE
    }

    /** Sends the ExteriorMonitoringTakePicture command to the vehicle [vin]. */
    class ExteriorMonitoringTakePicture(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.EXTERIORMONITORINGTAKEPICTURE
    }

    /** Sends the ChildPresenceDetectionTakePicture command to the vehicle [vin]. */
    class ChildPresenceDetectionTakePicture(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHILDPRESENCEDETECTIONTAKEPICTURE
    }

    /** Sends the ChildPresenceDetectionDeactivateAlarm command to the vehicle [vin]. */
    class ChildPresenceDetectionDeactivateAlarm(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CHILDPRESENCEDETECTIONDEACTIVATEALARM
    }

    /** Sends the SelectiveKeyDeactivation command to the vehicle [vin]. */
    class SelectiveKeyDeactivation(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.SELECTIVEKEYDEACTIVATION
        override val requiresPin get() = true
    }

    /** Sends the ActivateVehicleKeys command to the vehicle [vin]. */
    class ActivateVehicleKeys(vin: String, val expirationDate: Long?) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.IMMOBILIZERRELEASEKEYLINE
        override val requiresPin get() = true
        override fun parameters() = mapOf("expirationDate" to expirationDate.toString())
    }

    /** Sends the DeactivateVehicleKeys command to the vehicle [vin]. */
    class DeactivateVehicleKeys(vin: String, val expirationDate: Long?) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.IMMOBILIZERLOCKKEYLINE
        override val requiresPin get() = true
        override fun parameters() = mapOf("expirationDate" to expirationDate.toString())
    }

    /** Sends the CarsharingKeyProvisionAndLock command to the vehicle [vin]. */
    class CarsharingKeyProvisionAndLock(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.CARSHARINGPROVISIONANDLOCK
    }

    /** Sends the CarsharingKeyRelease command to the vehicle [vin]. */
    class CarsharingKeyRelease(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.IMMOBILIZERRELEASEVEHICLE
    }

    /** Sends the AutomaticValetParkingActivate command to the vehicle [vin]. */
    class AutomaticValetParkingActivate(vin: String, val driveType: AutomaticValetParkingDriveType, val bookingId: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.AVPACTIVATE
        override fun parameters() = mapOf("driveType" to driveType.toString(), "bookingId" to bookingId.toString())
    }

    /** Sends the TeenageDrivingModeActivate command to the vehicle [vin]. */
    class TeenageDrivingModeActivate(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.UNKNOWNCOMMANDTYPE
        override val requiresPin get() = true
    }

    /** Sends the TeenageDrivingModeDeactivate command to the vehicle [vin]. */
    class TeenageDrivingModeDeactivate(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.UNKNOWNCOMMANDTYPE
        override val requiresPin get() = true
    }

    /** Sends the ValetDrivingModeActivate command to the vehicle [vin]. */
    class ValetDrivingModeActivate(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.UNKNOWNCOMMANDTYPE
        override val requiresPin get() = true
    }

    /** Sends the ValetDrivingModeDeactivate command to the vehicle [vin]. */
    class ValetDrivingModeDeactivate(vin: String) : VehicleCommand<VehicleCommandError>(vin) {
        override val commandType get() = ACP.CommandType.UNKNOWNCOMMANDTYPE
        override val requiresPin get() = true
    }

    companion object {
        /** Parameter that carries the name of the command. */
        internal const val PARAMETER_COMMAND = "command"
    }
}
