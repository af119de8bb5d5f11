/*
 * Turns the station's raw backend data into the fueling models. The station details wrap their
 * attributes, which become a FillingStationFuelingDetail. Each raw pump becomes a
 * FuellingStationPump, with its raw status matched entry by entry.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.payment.berthapaysdk.fuelling.model.Price
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationDetailsRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationFuelingDetailRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationPumpRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.PumpStatusRaw

/**
 * What the fueling screens show of a station: its brand and address, its pumps, the fuel prices
 * and the amounts suggested for a pre-authorization.
 */
data class FillingStationFuelingDetail(
    val brand: String,
    val address: String,
    val pumps: List<FuellingStationPump>,
    val prices: List<Price>?,
    val priceSuggestions: PriceSuggestions?
)

/** The station response's data as the SDK's model (the repository's `stationDetail`). */
internal fun FillingStationDetailsRaw.asModel(): FuellingStationDetails =
    FuellingStationDetails(id = id, type = type, details = attributes.asModel())

/**
 * A null pump list becomes an empty list, while null prices and null price suggestions stay null.
 */
internal fun FillingStationFuelingDetailRaw.asModel(): FillingStationFuelingDetail =
    FillingStationFuelingDetail(
        brand = brand,
        address = address,
        pumps = pumps.orEmpty().map { it.asModel() },
        prices = prices?.map {
            // Each price's value, currency and denominator make its Money, and a missing currency
            // code becomes an empty string instead of null.
            Price(it.fuelTypeId, it.name, it.unit, Money(it.value, it.isoCurrency.orEmpty(), it.denominator), it.expensiveness)
        },
        priceSuggestions = priceSuggestions?.let {
            // The suggestions keep their currency, denominator, values and preselected index as
            // sent.
            PriceSuggestions(it.isoCurrency, it.denominator, it.values, it.preSelectedIndex)
        }
    )

/**
 * Fuel types and authorization limits stay null when the raw pump has none.
 */
internal fun FillingStationPumpRaw.asModel(): FuellingStationPump =
    FuellingStationPump(
        id = id,
        title = title,
        status = when (status) {
            // The when has no else branch, so it only compiles while every raw status has a
            // matching entry here.
            PumpStatusRaw.AVAILABLE -> PumpStatus.AVAILABLE
            PumpStatusRaw.UNAVAILABLE -> PumpStatus.UNAVAILABLE
            PumpStatusRaw.WAITING_FOR_PAYMENT -> PumpStatus.WAITING_FOR_PAYMENT
            PumpStatusRaw.UNDEFINED -> PumpStatus.UNDEFINED
        },
        automaticPump = automaticPump,
        fuelTypes = fuelTypes?.map { FuelType(it.id, it.marketingName) },
        priceAuthorizationLimits = priceAuthorizationLimits?.let {
            // The limits keep their min, max, currency and denominator unchanged.
            PriceAuthorizationLimits(it.min, it.max, it.isoCurrency, it.denominator)
        }
    )
