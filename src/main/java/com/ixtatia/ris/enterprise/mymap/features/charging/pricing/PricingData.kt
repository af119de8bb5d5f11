package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * Value class to hold data needed to display the Tariff of a provider.
 *
 * tariffElements contains a set of TariffElements, indicating simple pricing units like price
 * before charging, price after each kWh, price per minute etc
 */
data class PricingData(
    val chargingMode: ChargingMode?,
    val currency: Currency,
    val tariffElements: List<TariffElement>
)
