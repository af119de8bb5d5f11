/*
 * Maps the full and the reduced pool answers alike onto ChargingStationPool, field by field.
 * Localized lists become language-to-text maps, availability becomes a ChargingStationState, and
 * station and EVSE counts become summaries.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Availability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailableCount
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.ChargingStationSummary
import com.rallerio.mmcharge.common.chargingStation.PoolId

/**
 * The two functions have identical bodies, so a field change here needs the same change in the
 * reduced version.
 */
fun EMSP2Pool.asChargingStationPool() = ChargingStationPool(
    id = PoolId(identifier),
    names = localizedNames.asLocalizedString(),
    description = localizedDescriptions.asLocalizedString(),
    state = availability.asChargingStationState(),
    stationSummary = stationCount.asSummary(),
    evseSummary = evseCount.asSummary(),
    recommended = eqRecommended
)

fun EMSP2ReducedPool.asChargingStationPool() = ChargingStationPool(
    id = PoolId(identifier),
    names = localizedNames.asLocalizedString(),
    description = localizedDescriptions.asLocalizedString(),
    state = availability.asChargingStationState(),
    stationSummary = stationCount.asSummary(),
    evseSummary = evseCount.asSummary(),
    recommended = eqRecommended
)

/**
 * Takes total then available; for example, 4 and 1 mean one free out of four.
 */
private fun EMSP2AvailableCount.asSummary() = ChargingStationSummary(total, available)

/**
 * Each known value maps to the state of the same name. Anything other than GenericEnum.Some falls
 * back to Unknown, just like the API's own UNKNOWN.
 */
private fun GenericEnum<EMSP2Availability>.asChargingStationState() = when (this) {
    is GenericEnum.Some -> when (value) {
        EMSP2Availability.Available -> ChargingStationState.Available
        EMSP2Availability.NotAvailable -> ChargingStationState.NotAvailable
        EMSP2Availability.Unknown -> ChargingStationState.Unknown
    }
    else -> ChargingStationState.Unknown
}
