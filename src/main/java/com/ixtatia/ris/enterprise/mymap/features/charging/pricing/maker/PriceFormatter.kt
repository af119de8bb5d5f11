package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData

/**
 * Formats the price text of one tariff segment; the segment before it (if any) decides between some formats.
 */
interface PriceFormatter {
    fun canFormat(flatPricingData: FlatPricingData, prevFlatPricingData: FlatPricingData? = null): Boolean

    fun format(price: String, flatPricingData: FlatPricingData, prevFlatPricingData: FlatPricingData? = null): String
}
