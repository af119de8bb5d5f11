package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * Value class to hold data needed to display a single Tariff of a provider.
 */
data class FlatPricingData(
    val cpoEvseId: String,
    val chargingMode: ChargingMode?,
    val currency: Currency,
    val restriction: TariffRestriction?,
    val pricingUnit: PricingUnit
)
