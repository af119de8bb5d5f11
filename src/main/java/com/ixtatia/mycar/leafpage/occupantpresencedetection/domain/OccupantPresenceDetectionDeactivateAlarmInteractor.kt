/*
 * Sends the occupant presence alarm deactivation command for a vehicle through the shared car
 * command processor, and exposes that processor's command request states so callers can follow
 * them.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.domain

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import kotlinx.coroutines.flow.Flow

class OccupantPresenceDetectionDeactivateAlarmInteractor(
    private val carCommandProcessor: CarCommandProcessor
) {
    fun deactivateAlarm(vin: String) {
        carCommandProcessor.process(
            VehicleCommand.ChildPresenceDetectionDeactivateAlarm(vin)
        )
    }

    /**
     * Each read returns the processor's global state list as it is, not filtered to this command
     * or vin.
     */
    val commandStateFlow: Flow<List<CarCommandRequestState>>
        get() = carCommandProcessor.globalCommandRequestStates
}
