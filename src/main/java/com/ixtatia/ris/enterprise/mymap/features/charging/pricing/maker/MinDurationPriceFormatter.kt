/*
 * Wraps a price in the after-time string for entries with a minDuration above 60 seconds, putting
 * that duration as abbreviated minutes ahead of the price; the previous entry plays no part.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

internal class MinDurationPriceFormatter(private val context: Context) : PriceFormatter {

    /**
     * A minDuration of 60 or less fails here, so NoneFreePriceMaker falls through to its
     * maxDuration checks for that entry.
     */
    override fun canFormat(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): Boolean = flatPricingData.restriction?.minDuration != null &&
        flatPricingData.restriction?.minDuration!! > 60

    /**
     * With a null minDuration the let is skipped and price is returned as is.
     */
    override fun format(
        price: String,
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ) = flatPricingData.restriction?.minDuration?.let {

        // The seconds are converted to whole minutes, e.g. minDuration 1800 gives 1800 / 60 = 30
        // minutes.
        context.resources.getString(
                R.string.mystar_charging_evse_tariff_price_duration_after_time,
                TimeUtils.Format.narrowedTimeString(
                    context.resources,
                    minutes = it / 60,
                    abbreviatedTimeUnits = true
                ),
                price)
    } ?: price
}
