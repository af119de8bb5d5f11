/*
 * Formats a pricing unit's price for display, appending its unit when one is set.
 */
@file:JvmName("PricingUnitKt")

package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import android.content.res.Resources

import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil

fun PricingUnit.getPricePerUnit(currency: Currency, resources: Resources): String {
    // Zero or negative prices show the localized free text instead of an amount.
    return if (price > 0) {
        val prettyPrice = PriceUtil.formatPrice(price, currency)
        unit?.getUnitString(prettyPrice, resources) ?: prettyPrice
    } else {
        resources.getString(R.string.mystar_charging_evse_tariff_info_free)
    }
}
