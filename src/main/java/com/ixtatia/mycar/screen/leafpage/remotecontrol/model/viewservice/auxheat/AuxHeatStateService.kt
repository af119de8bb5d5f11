/*
 * Gathers aux heat queries behind one object: running state and start or stop commands come from
 * the climate command state service, blocking status from the climate blocking service, and the
 * popup warning from the blocking warning factory. Each call forwards the given vehicle status and
 * keeps no state of its own.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateBlockingService
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateViewCommandStateService

class AuxHeatStateService(
    private val blockingFactory: AuxHeatBlockingWarningFactory,
    private val climateViewCommandStateService: ClimateViewCommandStateService,
    private val climateBlockingService: ClimateBlockingService
) {

    fun isRunning(status: MappedVehicleStatus) = climateViewCommandStateService.isActivated(status)

    /**
     * A null status or missing aux heat block makes the left side null, so this returns false
     * instead of failing; the no-value check below works the same way.
     */
    fun isNotValidState(vehicleStatus: MappedVehicleStatus?) = vehicleStatus?.auxHeat?.auxHeatState == AuxHeatStatus.INVALID

    fun isNoValueState(vehicleStatus: MappedVehicleStatus?) = vehicleStatus?.auxHeat?.auxHeatState == AuxHeatStatus.NO_VALUE

    fun getBlockingConditionState(status: MappedVehicleStatus) = climateBlockingService.getBlockingStatus(status)

    fun getStartCommands(status: MappedVehicleStatus) = climateViewCommandStateService.getStartCommands(status)

    fun getStopCommands(status: MappedVehicleStatus) = climateViewCommandStateService.getStopCommands(status)

    fun getAuxHeatBlockingWarning(status: MappedVehicleStatus) =
        blockingFactory.createBlockingWarning(status)
}
