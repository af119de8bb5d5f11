package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.TariffDimension
import com.ixtatia.ris.enterprise.mymap.features.charging.TariffUnit

/**
 * Value class to hold the single pricing units for a provider EVSE.
 */
data class PricingUnit(
    val price: Float,
    val unit: TariffUnit?,
    val tariffDimension: TariffDimension? = null)
