package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * Value class to hold data needed to display a single estimated cost of an EVSE.
 */
data class EstimatedCost(
    val chargingMode: ChargingMode?,
    val chargingTime: Int?,
    val currency: Currency,
    val price: Float
)
