/*
 * Maps remote controls and vehicle commands to the names used for tracking. Each command type is
 * traced to the control it belongs to, and that control's name is reused, so a command is tracked
 * under the same name as its control. A signal position command counts as FLASH only for
 * LIGHT_ONLY, and as HORN for any other type.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.tracking

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * The name under which a remote control's customisation is tracked.
 */
fun RemoteControl.getTrackingType(): String = when (this) {
    // The when has no else branch, so a new RemoteControl constant does not compile until it gets
    // a name here.
    RemoteControl.DOOR_LOCK -> "vehicleLock"
    RemoteControl.WINDOWS -> "windows"
    RemoteControl.SUNROOF -> "sunroof"
    RemoteControl.ENGINE -> "remoteEngine"
    RemoteControl.AUXHEAT -> "auxHeat"
    RemoteControl.PRECOND -> "preconditioning"
    RemoteControl.HORN -> "horn"
    // This name is also used for signal position commands of type LIGHT_ONLY.
    RemoteControl.FLASH -> "flash"
}

/**
 * The name under which a remote command's result is tracked; "other" for commands of no remote control.
 */
fun VehicleCommand<*>?.getRemoteTrackingService(): String = when (this) {
    is VehicleCommand.DoorsLock, is VehicleCommand.DoorsUnlock -> RemoteControl.DOOR_LOCK.getTrackingType()
    is VehicleCommand.EngineStart, is VehicleCommand.EngineStop -> RemoteControl.ENGINE.getTrackingType()
    is VehicleCommand.SignalPosition ->
        if (sigPosType == SigposType.LIGHT_ONLY) RemoteControl.FLASH.getTrackingType() else RemoteControl.HORN.getTrackingType()
    is VehicleCommand.WindowsOpen, is VehicleCommand.WindowsClose, is VehicleCommand.WindowsVentilate,
    is VehicleCommand.WindowsMove, is VehicleCommand.WindowBlindMove -> RemoteControl.WINDOWS.getTrackingType()
    is VehicleCommand.SunroofOpen, is VehicleCommand.SunroofClose, is VehicleCommand.SunroofLift,
    is VehicleCommand.SunroofMove, is VehicleCommand.SunroofBlindMove -> RemoteControl.SUNROOF.getTrackingType()
    is VehicleCommand.AuxHeatStart, is VehicleCommand.AuxHeatStop, is VehicleCommand.AuxHeatConfigure -> RemoteControl.AUXHEAT.getTrackingType()
    is VehicleCommand.ZevPreconditioningStart, is VehicleCommand.ZevPreconditioningStop,
    is VehicleCommand.ZevPreconditioningConfigure, is VehicleCommand.ZevPreconditioningConfigureSeats -> RemoteControl.PRECOND.getTrackingType()
    else -> "other"
}
