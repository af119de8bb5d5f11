package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.auxheat

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateBlockingService
import com.ixtatia.mycar.screen.shared.blocking.EngineHoodBlockingService

/**
 * This service implements logic of blocking popup when aux heat status is in relation to the engine hood
 * or the ignition.
 */
class AuxHeatBlockingService(
    private val engineHoodBlockingService: EngineHoodBlockingService
) : ClimateBlockingService {
    override fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState? {
        // Only the first reported blocking state counts. An empty list gives null here.
        val auxHeatBlockingState = vehicleStatus.blockingStates.firstOrNull()

        // Refine blocking status according to Aux Heat requirements.
        return when {
            // This is checked first, so an open hood overrides any reported state, but only while
            // aux heat is not running.
            !vehicleStatus.auxHeat.isRunning && engineHoodBlockingService.isBlocking(vehicleStatus.vehicleStatus) -> {
                BlockingState.ENGINE_HOOD_OPEN
            }
            // Ignore ignition on when Aux Heat is running
            BlockingState.IGNITION_ON == auxHeatBlockingState && vehicleStatus.auxHeat.isRunning -> {
                null
            }
            // No reported state and no open hood means nothing blocks.
            auxHeatBlockingState == null -> null
            else -> {
                // Keep other blocking states as they are.
                auxHeatBlockingState
            }
        }
    }
}
