/*
 * Wraps a price in the next-duration string when both this entry and the previous one have a
 * maxDuration above 60 seconds. It shows the difference between the two limits in abbreviated
 * minutes.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

internal class NextMaxDurationPriceFormatter(private val context: Context) : PriceFormatter {

    /**
     * If the previous maxDuration is non-null but 60 or less, both this test and the first-block
     * test fail, and the last formatter takes the entry.
     */
    override fun canFormat(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): Boolean = flatPricingData.restriction?.maxDuration != null &&
        flatPricingData.restriction?.maxDuration!! > 60 &&
                (prevFlatPricingData?.restriction?.maxDuration != null &&
                        prevFlatPricingData.restriction?.maxDuration!! > 60)

    /**
     * Example: next 5400 and prev 1800 give (5400 - 1800) / 60 = 60 minutes. If ifNotNull yields
     * null, the elvis returns price unchanged.
     */
    override fun format(
        price: String,
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ) = ifNotNull(
            flatPricingData.restriction?.maxDuration,
            prevFlatPricingData?.restriction?.maxDuration
    ) { next, prev ->

        context.resources.getString(
                R.string.mystar_charging_evse_tariff_price_duration_next,
                TimeUtils.Format.narrowedTimeString(
                    context.resources,
                    minutes = (next - prev) / 60,
                    abbreviatedTimeUnits = true
                ),
                price)
    } ?: price
}
