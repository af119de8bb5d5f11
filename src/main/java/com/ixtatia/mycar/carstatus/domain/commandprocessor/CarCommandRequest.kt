/*
 * Bundles the commands to send in one request with an optional identifier, which defaults to null
 * when the caller doesn't give one.
 */
package com.ixtatia.mycar.carstatus.domain.commandprocessor

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier

data class CarCommandRequest(
    val commands: List<VehicleCommand<out VehicleCommandError>>,
    val commandRequestIdentifier: CommandRequestIdentifier? = null
)
