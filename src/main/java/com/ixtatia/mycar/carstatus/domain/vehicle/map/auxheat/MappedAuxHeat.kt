package com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat

/**
 * The auxiliary heating's status in the vehicle status.
 */
data class MappedAuxHeat(val auxHeatState: AuxHeatStatus) {
    val isRunning: Boolean
        get() = auxHeatState !in listOf(AuxHeatStatus.INVALID, AuxHeatStatus.NO_VALUE, AuxHeatStatus.INACTIVE)
}
