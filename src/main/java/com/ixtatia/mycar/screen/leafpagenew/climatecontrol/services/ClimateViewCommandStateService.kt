package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

/**
 * The state of one climate function (auxiliary heating, preconditioning) for the climate control
 * page: whether it runs or is being started, the commands that start and stop it, and the status
 * line while a command runs.
 */
interface ClimateViewCommandStateService {
    fun isActivated(vehicleStatus: MappedVehicleStatus): Boolean

    fun isActivating(carCommandRequestState: CarCommandRequestState): Boolean

    fun getStopCommands(vehicleStatus: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>>

    fun getStartCommands(vehicleStatus: MappedVehicleStatus): List<VehicleCommand<out VehicleCommandError>>

    fun getStatusLineStatus(carCommandRequestState: CarCommandRequestState?): StatusLineConfig?
}
