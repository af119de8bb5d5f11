/*
 * Wraps a price in the duration-first string when this entry opens a timed block: its maxDuration
 * is above 60 seconds and the previous entry has no maxDuration. The duration is shown in minutes
 * with abbreviated units, e.g. 1800 / 60 = 30.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

internal class FirstMaxDurationPriceFormatter(private val context: Context) : PriceFormatter {

    /**
     * A maxDuration of exactly 60 or less fails this test, as does any previous entry that has a
     * maxDuration of its own.
     */
    override fun canFormat(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): Boolean = flatPricingData.restriction?.maxDuration != null &&
        flatPricingData.restriction?.maxDuration!! > 60 &&
        (prevFlatPricingData?.restriction?.maxDuration == null)

    override fun format(
        price: String,
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ) = flatPricingData.restriction?.maxDuration?.let {

        // With a null maxDuration the let is skipped and price is returned unchanged.
        context.resources.getString(
                R.string.mystar_charging_evse_tariff_price_duration_first,
                TimeUtils.Format.narrowedTimeString(
                    context.resources,
                    minutes = it / 60,
                    abbreviatedTimeUnits = true
                ),
                price)
    } ?: price
}
