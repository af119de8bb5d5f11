/*
 * Wraps a price in the same duration-first string as FirstMaxDurationPriceFormatter, but ignores
 * the previous entry and passes no abbreviatedTimeUnits argument. FreePriceMaker applies it to the
 * free label.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

internal class FreePriceFormatter(private val context: Context) : PriceFormatter {

    /**
     * Unlike the first-block check, a previous entry with its own maxDuration does not stop this
     * from returning true.
     */
    override fun canFormat(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): Boolean = flatPricingData.restriction?.maxDuration != null &&
        flatPricingData.restriction?.maxDuration!! > 60

    override fun format(
        price: String,
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ) = flatPricingData.restriction?.maxDuration?.let {

        context.resources.getString(
                R.string.mystar_charging_evse_tariff_price_duration_first,
                TimeUtils.Format.narrowedTimeString(
                    context.resources,
                    minutes = it / 60
                ),
                price)
    } ?: price
}
