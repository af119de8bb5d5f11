/*
 * Supplies the aux heat rules the climate screen uses to tell whether the heater is on, whether a
 * start is in progress, and which vehicle commands to send to stop or start it. Every command is
 * addressed by the vehicle's finOrVin, and no status line is provided.
 */
package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.auxheat

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateViewCommandStateService
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState

class AuxHeatViewCommandStateService : ClimateViewCommandStateService {
    override fun isActivated(vehicleStatus: MappedVehicleStatus): Boolean = vehicleStatus.auxHeat.isRunning

    override fun isActivating(carCommandRequestState: CarCommandRequestState): Boolean {
        // Only a pending AuxHeatStart counts as activating. A pending stop or any other command
        // returns false.
        return carCommandRequestState.currentCommand is VehicleCommand.AuxHeatStart
    }

    override fun getStopCommands(vehicleStatus: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>> {
        return listOf(VehicleCommand.AuxHeatStop(vehicleStatus.vehicleStatus.finOrVin))
    }

    override fun getStartCommands(vehicleStatus: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>> {
        val auxHeatState = vehicleStatus.vehicleStatus.mapToAuxHeatState()
        // A blocking warning in the mapped aux heat state gives an empty list, so no start command
        // is sent. The stop path has no such check.
        return if (auxHeatState.isBlockingWarning.not()) {
            listOf(VehicleCommand.AuxHeatStart(vehicleStatus.vehicleStatus.finOrVin))
        } else listOf()
    }

    /**
     * Returns null for every input, including a non-null request state.
     */
    override fun getStatusLineStatus(carCommandRequestState: CarCommandRequestState?): StatusLineConfig? = null
}
