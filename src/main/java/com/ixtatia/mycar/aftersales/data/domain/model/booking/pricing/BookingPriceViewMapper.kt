/*
 * Builds price display text by filling localized string resource templates through the held
 * Context. Apart from getEmpty, each method is a single getString call with its arguments passed
 * straight through as format arguments. The unit getters return plain strings that fit the unit
 * parameter of the rate templates. A rate-with-unit string can be passed into the base-cost
 * templates, so templates can nest. The Context is the only state kept, so the methods can be
 * called in any order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

import android.content.Context
import com.ixtatia.mycar.aftersales.R

/**
 * Text comes from the Context's resources, so it follows that Context's locale and configuration.
 */
class BookingPriceViewMapper(private val context: Context) {
    /**
     * Both values fill one template in the order given, so swapping the arguments swaps their
     * positions in the text.
     */
    fun getPriceSlash(firstValue: String, secondValue: String): String = context.getString(
        R.string.mystar_generic_counter_with_slash,
        firstValue,
        secondValue,
    )

    fun getFreePrice(): String = context.getString(
        R.string.mystar_leafpage_oab_mobility_options_price_free,
    )

    fun getFixedPrice(priceWithCurrency: String): String = context.getString(
        R.string.mystar_leafpage_oab_mobility_options_price_fixed,
        priceWithCurrency,
    )

    fun getStartingAtPrice(priceWithCurrency: String): String = context.getString(
        R.string.mystar_leafpage_oab_mobility_options_price_starting_at,
        priceWithCurrency,
    )

    fun getRatePrice(priceWithCurrency: String, unit: String): String = context.getString(
        R.string.mystar_leafpage_oab_mobility_options_price_rate,
        priceWithCurrency,
        unit,
    )

    /**
     * ratePriceWithUnit is inserted as finished text; for example, the output of getRatePrice can
     * be passed here to combine a base cost with a rate.
     */
    fun getBaseCostRatePrice(priceWithCurrency: String, ratePriceWithUnit: String): String =
        context.getString(
            R.string.mystar_leafpage_oab_mobility_options_price_base_cost_rate,
            priceWithCurrency,
            ratePriceWithUnit,
        )

    /**
     * This and getStartingAtBaseCostRatePrice match getRatePrice and getBaseCostRatePrice in their
     * arguments but use separate starting-at templates.
     */
    fun getStartingAtRatePrice(priceWithCurrency: String, unit: String): String =
        context.getString(
            R.string.mystar_leafpage_oab_mobility_options_price_starting_at_rate,
            priceWithCurrency,
            unit,
        )

    fun getStartingAtBaseCostRatePrice(priceWithCurrency: String, ratePriceWithUnit: String): String =
        context.getString(
            R.string.mystar_leafpage_oab_mobility_options_price_starting_at_base_cost,
            priceWithCurrency,
            ratePriceWithUnit,
        )

    /**
     * Each unit word is its own lookup, so a caller can pick one and pass it as the unit argument
     * of getRatePrice or getStartingAtRatePrice.
     */
    fun getUnitDay(): String = context.getString(R.string.mystar_leafpage_oab_mobility_options_price_unit_day)
    fun getUnitHour(): String = context.getString(R.string.mystar_leafpage_oab_mobility_options_price_unit_hour)
    fun getUnitKm(): String = context.getString(R.string.mystar_leafpage_oab_mobility_options_price_unit_km)
    fun getUnitMi(): String = context.getString(R.string.mystar_leafpage_oab_mobility_options_price_unit_mi)
    fun getUnitMonth(): String = context.getString(R.string.mystar_leafpage_oab_mobility_options_price_unit_month)

    /**
     * Wraps an already formatted price in the VAT-included template; this method does no number
     * formatting.
     */
    fun getVatPrice(formattedPrice: String): String = context.getString(
        R.string.mystar_leafpage_oab_services_price_include_vat_unit,
        formattedPrice,
    )

    /**
     * Returns a constant without reading the Context.
     */
    fun getEmpty(): String = ""

    /**
     * This and getPriceOnRequest take no arguments and return fixed summary labels.
     */
    fun getPriceOnDemand(): String = context.getString(R.string.mystar_leafpage_oab_mobility_options_selected_summary_on_demand)

    fun getPriceOnRequest(): String = context.getString(R.string.mystar_leafpage_oab_mobility_options_selected_summary_on_request)

    fun getServicePriceFromWithVat(formattedPrice: String): String = context.getString(
        R.string.mystar_leafpage_oab_services_price_from_include_vat,
        formattedPrice,
    )
}
