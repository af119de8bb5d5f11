/*
 * Holds an EVSE's estimated costs and picks the one matching the EVSE's current type: AC prefers
 * an AC1 entry, then AC3, and DC takes a DC entry.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode

/**
 * Value class to hold data needed to display an EVSE and its estimated costs.
 */
data class EstimatedCostsForEvse(
    val id: String,
    val costs: List<EstimatedCost>,
    val maxSoc: Int
) {
    fun findEstimatedCostForEvse(evse: ChargingEvseData): EstimatedCost? {
        return if (evse.isEvseAc()) {
            // When both AC1 and AC3 entries exist, AC1 wins, and AC3 is tried only if no AC1 entry
            // is present.
            costs.firstOrNull { it.chargingMode == ChargingMode.AC1 }
                ?: costs.firstOrNull { it.chargingMode == ChargingMode.AC3 }
        } else {
            if (evse.isEvseDc()) {
                costs.firstOrNull { it.chargingMode == ChargingMode.DC }
            } else {
                null
            }
        }
    }
}
