/*
 * Builds a market scheme link to the store details page for the given package name.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.MarketUrlGenerator

internal class PlayStoreMarketUrlGenerator(private val packageName: String) : MarketUrlGenerator {

    override fun generateUrl(): String {
        return "market://details?id=$packageName"

    }
}
