/*
 * Routes a blocking-condition query to the state service that belongs to the selected remote
 * control. Each control's service is injected through the constructor. getBlockingCondition picks
 * exactly one of them by the RemoteControl value and passes the current vehicle status to it. The
 * class keeps no state of its own, so calls may come in any order and repeat freely.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.flash.FlashStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.horn.HornStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.AuxHeatStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.doorlock.DoorLockStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.engine.EngineStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.PreconditionStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.SunroofStateService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.WindowsStateService

/**
 * Encapsulates checks of blocking preconditions for different services.
 */
class ControlBlockingConditionService(private val preconditionStateService: PreconditionStateService,
                                      private val auxHeatStateService: AuxHeatStateService,
                                      private val windowsStateService: WindowsStateService,
                                      private val doorLockStateService: DoorLockStateService,
                                      private val flashStateService: FlashStateService,
                                      private val hornStateService: HornStateService,
                                      private val sunroofStateService: SunroofStateService,
                                      private val engineStateService: EngineStateService) {

    /**
     * Returns the [BlockingState] for a given [RemoteControl] and a given [MappedVehicleStatus]
     *
     * @param currentStatus is a status of the vehicle
     * @param remoteControl is a type that reflects remote control element
     */
    fun getBlockingCondition(currentStatus: MappedVehicleStatus, remoteControl: RemoteControl): BlockingState? {
        // The when is an expression with no else branch, so it must cover every RemoteControl
        // value. A new control therefore fails to compile until it gets its own branch here.
        // Whatever the chosen service returns, null included, is returned unchanged.
        return when (remoteControl) {
            RemoteControl.PRECOND -> preconditionStateService.getBlockingConditionState(currentStatus)
            RemoteControl.AUXHEAT -> auxHeatStateService.getBlockingConditionState(currentStatus)
            RemoteControl.WINDOWS -> windowsStateService.getBlockingConditionState(currentStatus)
            RemoteControl.DOOR_LOCK -> doorLockStateService.getBlockingConditionState(currentStatus)
            // FLASH and HORN use services from the command package, while the others use view
            // services; all eight are called the same way.
            RemoteControl.FLASH -> flashStateService.getBlockingConditionState(currentStatus)
            RemoteControl.HORN -> hornStateService.getBlockingConditionState(currentStatus)
            RemoteControl.SUNROOF -> sunroofStateService.getBlockingConditionState(currentStatus)
            // Example: ENGINE with any status asks only engineStateService, and none of the other
            // seven services is called.
            RemoteControl.ENGINE -> engineStateService.getBlockingConditionState(currentStatus)
        }
    }


}
