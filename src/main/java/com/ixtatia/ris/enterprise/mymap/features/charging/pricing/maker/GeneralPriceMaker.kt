/*
 * Routes an entry to the free maker or the non-free maker by its price, and returns that maker's
 * text.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData

internal class GeneralPriceMaker(
    private val freePriceMaker: PriceMaker,
    private val noneFreePriceMaker: PriceMaker
) : PriceMaker {

    /**
     * True for a price of zero or above; a negative price is accepted by neither maker.
     */
    override fun canMake(flatPricingData: FlatPricingData) =
        freePriceMaker.canMake(flatPricingData) ||
                noneFreePriceMaker.canMake(flatPricingData)

    override fun make(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?
    ): String {

        var style = ""

        // prevFlatPricingData is passed on to whichever maker runs.
        if (freePriceMaker.canMake(flatPricingData)) {

            return freePriceMaker.make(flatPricingData, prevFlatPricingData)
        }

        if (noneFreePriceMaker.canMake(flatPricingData)) {

            return noneFreePriceMaker.make(flatPricingData, prevFlatPricingData)
        }

        // Reached only when neither maker accepts the entry, e.g. a price of -1f, so the result is
        // the empty string.
        return style
    }
}
