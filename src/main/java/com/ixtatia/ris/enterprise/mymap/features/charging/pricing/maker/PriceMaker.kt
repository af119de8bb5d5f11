/*
 * Defines the maker contract and wires the pricing text pipeline. Factory.create builds each
 * formatter once, gives the free and non-free makers their formatters, and returns a
 * GeneralPriceMaker that picks between them.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import kotlin.jvm.JvmStatic

internal interface PriceMaker {

    fun canMake(flatPricingData: FlatPricingData): Boolean

    /**
     * Defaults to null, so a caller with no preceding entry can omit it; the duration formatters
     * then see no previous maxDuration.
     */
    fun make(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData? = null
    ): String

    object Factory {

        @JvmStatic
        fun create(context: Context): PriceMaker {

            val freePriceFormatter = FreePriceFormatter(
                context
            )
            val minDurationPriceFormatter = MinDurationPriceFormatter(
                context
            )
            val firstMaxDurationPriceFormatter = FirstMaxDurationPriceFormatter(
                context
            )
            val nextMaxDurationPriceFormatter = NextMaxDurationPriceFormatter(
                context
            )
            val lastMaxDurationPriceFormatter = LastMaxDurationPriceFormatter(
                context
            )
            // This single TimePriceFormatter instance is shared by both makers and is the last
            // step of each maker's output.
            val timePriceFormatter = TimePriceFormatter(
                context
            )

            val freePriceMaker = FreePriceMaker(
                context,
                freePriceFormatter,
                timePriceFormatter
            )

            val noneFreePriceMaker = NoneFreePriceMaker(
                context,
                minDurationPriceFormatter,
                firstMaxDurationPriceFormatter,
                nextMaxDurationPriceFormatter,
                lastMaxDurationPriceFormatter,
                timePriceFormatter
            )

            return GeneralPriceMaker(
                freePriceMaker,
                noneFreePriceMaker
            )
        }
    }
}
