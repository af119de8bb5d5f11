/*
 * Merges two climate blocking services into one by asking both about the same vehicle status and
 * reporting the precond result ahead of the aux heat result.
 */
package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState

/**
 * This service is used to handle both Precond and AuxHeat blocking states.
 */
class PrecondAuxHeatBlockingService(
    private val auxHeatBlockingService: ClimateBlockingService,
    private val precondBlockingService: ClimateBlockingService
) : ClimateBlockingService {

    override fun getBlockingStatus(vehicleStatus: MappedVehicleStatus): BlockingState? {
        val auxHeatBlockingState = auxHeatBlockingService.getBlockingStatus(vehicleStatus)
        val precondBlockingState = precondBlockingService.getBlockingStatus(vehicleStatus)

        // Precond takes priority: any non-null precond state is returned and the aux heat state is
        // dropped. The aux heat state is used only when precond returns null. The result is null
        // only when both services return null. Both services are queried on every call, before
        // this choice is made.
        return if (precondBlockingState == null) {
            if (auxHeatBlockingState == null) {
                null
            } else {
                // AuxHeatBlockingState
                auxHeatBlockingState
            }
        } else {
            // precondBlockingState is not null
            precondBlockingState
        }
    }
}
