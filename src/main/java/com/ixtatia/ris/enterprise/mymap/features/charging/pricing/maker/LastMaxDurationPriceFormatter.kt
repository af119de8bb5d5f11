/*
 * Marks a price as the rate that follows a timed block by wrapping it in the afterwards string,
 * but only when the previous entry had a maxDuration.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.shared.R

internal class LastMaxDurationPriceFormatter(private val context: Context) : PriceFormatter {

    /**
     * Always true, so in NoneFreePriceMaker this is the final branch and takes every entry the
     * other duration checks reject.
     */
    override fun canFormat(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): Boolean {
        return true
    }

    override fun format(
        price: String,
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): String = if (prevFlatPricingData?.restriction?.maxDuration == null) {
        price
    } else {
        context.resources.getString(
            R.string.mystar_charging_evse_tariff_price_duration_afterwards,
            price)!!
    }
}
