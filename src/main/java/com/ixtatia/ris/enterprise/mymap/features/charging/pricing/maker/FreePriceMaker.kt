/*
 * Builds the text for a zero-price entry: it loads the free label, lets the free formatter add any
 * maxDuration, then hands the result to the time formatter.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.shared.R

internal class FreePriceMaker(
    private val context: Context,
    private val freePriceFormatter: PriceFormatter,
    private val timePriceFormatter: PriceFormatter
) : PriceMaker {

    override fun canMake(flatPricingData: FlatPricingData) =
        flatPricingData.pricingUnit.price == 0f

    override fun make(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): String {
        val price = context.resources.getString(R.string.mystar_charging_evse_tariff_info_free)
        // format is called without canFormat, so the label is wrapped whenever maxDuration is
        // non-null; prevFlatPricingData is not used here.
        val formattedPrice = freePriceFormatter.format(price, flatPricingData)
        return timePriceFormatter.format(formattedPrice, flatPricingData)
    }
}
