package com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.domain.model.IgnitionState
import com.ixtatia.ris.enterprise.shared.domain.model.StarterBatteryState
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState

/**
 * The states of the vehicle (from its status) that block every remote command: ignition on or in
 * accessory position, starter battery critical or its service off, engine hood open. An unlocked car
 * or an open door blocks only some commands: their pages and controls check those themselves.
 */
class VehicleBlockingStateFactory {

    fun create(vehicleStatus: VehicleStatus): List<BlockingState> = buildList {
        when (vehicleStatus.getIgnitionValue()) {
            IgnitionState.ON, IgnitionState.START -> add(BlockingState.IGNITION_ON)
            IgnitionState.ACCESSORY -> add(BlockingState.IGNITION_ACCESSORY)
            else -> Unit
        }
        when (vehicleStatus.mapToStarterBatteryState()) {
            StarterBatteryState.RED -> add(BlockingState.STARTER_BATTERY_CRITICAL)
            StarterBatteryState.SERVICE_DISABLED -> add(BlockingState.STARTER_BATTERY_SERVICE_DISABLED)
            else -> Unit
        }
        val engineHood = vehicleStatus.vehicle.engineHoodStatus
        if (engineHood.isValid() && engineHood.value == OpenStatus.OPENED) add(BlockingState.ENGINE_HOOD_OPEN)
    }
}
