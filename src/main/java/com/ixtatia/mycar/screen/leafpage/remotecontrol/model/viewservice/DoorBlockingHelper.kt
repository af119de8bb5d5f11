package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.ris.enterprise.shared.extension.hasDoorOpen

/**
 * An open door blocks the commands that move windows or the roof.
 */
class DoorBlockingHelper {

    fun getBlockingConditionState(status: MappedVehicleStatus): BlockingState? =
        if (status.vehicleStatus.hasDoorOpen()) BlockingState.DOOR_OPEN else null
}
