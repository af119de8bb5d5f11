package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.precond

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ActiveState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ChargingProgram
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.MappedZev
import com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.ClimateBlockingService
import com.ixtatia.mycar.screen.shared.blocking.EngineHoodBlockingService

/**
 * This service implements logic of blocking popup when precond status is in relation to the engine hood,
 * the ignition or the selected charge program.
 */
class PrecondBlockingService(
    private val engineHoodBlockingService: EngineHoodBlockingService
) : ClimateBlockingService {
    override fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState? {
        // Only the first reported blocking state counts. An empty list takes the null branch.
        val precondBlockingState = vehicleStatus.blockingStates.firstOrNull()
        val precondRunning = isPrecondRunning(vehicleStatus.zev)

        // Refine blocking status according to Precond
        return when {
            // Ignore any state if the ignition is accessory
            BlockingState.IGNITION_ACCESSORY == precondBlockingState -> {
                null
            }
            BlockingState.IGNITION_ON == precondBlockingState -> {
                // Suppress ignition on error while precond is running
                if (precondRunning) null else precondBlockingState
            }
            // Hood and range-assist checks run only when the vehicle reports no state, so reported
            // states win over an open hood.
            precondBlockingState == null -> {
                when {
                    !precondRunning && engineHoodBlockingService.isBlocking(vehicleStatus.vehicleStatus) -> {
                        BlockingState.ENGINE_HOOD_OPEN
                    }

                    // Only fires when precondNow is INVALID or UNKNOWN, precond is idle and the
                    // instant charge program is selected.
                    !isPrecond4Available(vehicleStatus.zev.precondNow) && !precondRunning &&
                            isInstantProgramActivated(vehicleStatus.zev) -> {
                        BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                // Keep other blocking states as they are.
                precondBlockingState
            }
        }
    }

    /**
     * A null precondNow counts as available.
     */
    private fun isPrecond4Available(precondNow: ActiveState?) =
        ActiveState.INVALID != precondNow && ActiveState.UNKNOWN != precondNow

    private fun isPrecondRunning(zev: MappedZev) =
        zev.precondActive == ActiveState.ACTIVE || zev.precondNow == ActiveState.ACTIVE

    private fun isInstantProgramActivated(zev: MappedZev) =
        zev.selectedChargeProgram == ChargingProgram.INSTANT
}
