/*
 * Builds the text for a positive-price entry. It formats the price per unit, lets one duration
 * formatter wrap it, then always passes the result through the time formatter. The duration
 * formatters are tried in a fixed order and the first whose canFormat is true wins. The last one
 * always accepts but may leave the text unchanged, so the order decides which phrase an entry
 * gets.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.getPricePerUnit

internal class NoneFreePriceMaker(
    private val context: Context,
    private val minDurationPriceFormatter: PriceFormatter,
    private val firstMaxDurationPriceFormatter: FirstMaxDurationPriceFormatter,
    private val nextMaxDurationPriceFormatter: PriceFormatter,
    private val lastMaxDurationPriceFormatter: PriceFormatter,
    private val timePriceFormatter: PriceFormatter
) : PriceMaker {

    override fun canMake(flatPricingData: FlatPricingData) =
        flatPricingData.pricingUnit.price > 0F

    override fun make(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): String {
        val pricingUnit = flatPricingData.pricingUnit

        var formattedPrice = pricingUnit.getPricePerUnit(
            currency = flatPricingData.currency,
            resources = context.resources)

        // minDuration is tested first, so an entry with both a minDuration and a maxDuration above
        // 60 gets only the after-time phrase.
        if (minDurationPriceFormatter.canFormat(flatPricingData, prevFlatPricingData)) {

            formattedPrice = minDurationPriceFormatter.format(
                price = formattedPrice,
                flatPricingData = flatPricingData,
                prevFlatPricingData = prevFlatPricingData)

        } else if (firstMaxDurationPriceFormatter.canFormat(flatPricingData, prevFlatPricingData)) {

            formattedPrice = firstMaxDurationPriceFormatter.format(
                price = formattedPrice,
                flatPricingData = flatPricingData,
                prevFlatPricingData = prevFlatPricingData)

        } else if (nextMaxDurationPriceFormatter.canFormat(flatPricingData, prevFlatPricingData)) {

            formattedPrice = nextMaxDurationPriceFormatter.format(
                price = formattedPrice,
                flatPricingData = flatPricingData,
                prevFlatPricingData = prevFlatPricingData)

        } else if (lastMaxDurationPriceFormatter.canFormat(flatPricingData, prevFlatPricingData)) {

            // Example run: maxDuration 1800 with no previous entry takes the first branch. Then
            // 3600 after 1800 takes the next branch with 30 minutes. Then an entry with no
            // maxDuration after 3600 ends here and gets the afterwards phrase.
            formattedPrice = lastMaxDurationPriceFormatter.format(
                price = formattedPrice,
                flatPricingData = flatPricingData,
                prevFlatPricingData = prevFlatPricingData)
        }

        return timePriceFormatter.format(formattedPrice, flatPricingData)
    }
}
