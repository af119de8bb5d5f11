/*
 * Turns booking prices into display text. Each public method converts its source price with
 * toBookingPriceObject, then passes it and the currency's ISO3 code to formatPrice, which picks a
 * helper by price model. Helpers get amount text from priceFormatter and wrap it in wording from
 * bookingPriceViewMapper. A VAT label is then added on request.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationPriceModel
import com.ixtatia.ris.enterprise.shared.utils.safeLet

class BookingPriceFormatter(
    private val bookingPriceViewMapper: BookingPriceViewMapper,
    private val priceFormatter: PriceFormatter
) {
    fun formatService(servicePrice: ServicePrice?, withVatLabel: Boolean = true): String? {
        // The block receives the price and its ISO3 code as non-null values; a price-on-demand or
        // unknown model makes formatPrice return null, so the let is skipped and the result is
        // null.
        return safeLet(servicePrice, servicePrice?.currency?.iso3code) { price, currency ->
            formatPrice(price.toBookingPriceObject(), currency)?.let { formattedPrice ->
                return@safeLet if (withVatLabel && price.model != ServicePriceModel.FREE) {
                    // Reached only when the label is requested and the source ServicePriceModel is
                    // not FREE, so free services keep just the free-price text.
                    bookingPriceViewMapper.getVatPrice(formattedPrice)
                } else {
                    formattedPrice
                }
            }
        }
    }

    /**
     * Same flow as formatService for a mobility option's price, but the VAT label is off by
     * default.
     */
    fun formatMobilityOption(mobilityOption: MobilityOption, withVatLabel: Boolean = false): String? {
        return safeLet(mobilityOption.price, mobilityOption.price?.currency?.iso3code) { price, currency ->
            formatPrice(price.toBookingPriceObject(), currency)?.let { formattedPrice ->
                return@safeLet if (withVatLabel && price.model != MobilityOptionPriceModel.FREE) {
                    bookingPriceViewMapper.getVatPrice(formattedPrice)
                } else {
                    formattedPrice
                }
            }
        }
    }

    /**
     * Same as formatMobilityOption, reading the price of a BookingMobilityOption instead.
     */
    fun formatBookingMobilityOption(mobilityOption: BookingMobilityOption, withVatLabel: Boolean = false): String? {
        return safeLet(mobilityOption.price, mobilityOption.price?.currency?.iso3code) { price, currency ->
            formatPrice(price.toBookingPriceObject(), currency)?.let { formattedPrice ->
                return@safeLet if (withVatLabel && price.model != MobilityOptionPriceModel.FREE) {
                    bookingPriceViewMapper.getVatPrice(formattedPrice)
                } else {
                    formattedPrice
                }
            }
        }
    }

    /**
     * The VAT label is on by default and is dropped for ReservationPriceModel.FREE.
     */
    fun formatReservationPrice(reservation: Reservation?, withVatLabel: Boolean = true): String? {
        return safeLet(reservation?.price, reservation?.price?.currency?.iso3code) { price, currency ->
            formatPrice(price.toBookingPriceObject(), currency)?.let { formattedPrice ->
                return@safeLet if (withVatLabel && price.model != ReservationPriceModel.FREE) {
                    bookingPriceViewMapper.getVatPrice(formattedPrice)
                } else {
                    formattedPrice
                }
            }
        }
    }

    /**
     * Never returns null: a null, unknown or price-on-demand model gives the price-on-demand text
     * at once, and any other null from formatService, such as a missing currency code or a rate
     * model with no rate, falls back to the same text.
     */
    fun formatServicePrice(price: ServicePrice?): String {
        if (price?.model.isNullOrUnknownOrPriceOnDemand()) {
            return bookingPriceViewMapper.getPriceOnDemand()
        }
        return formatService(price) ?: bookingPriceViewMapper.getPriceOnDemand()
    }

    private fun formatPrice(price: BookingPrice, currency: String): String? {
        // Covers every BookingPriceModel constant; PRICE_ON_DEMAND and UNKNOWN give null so
        // callers choose their own fallback.
        return when (price.model) {
            BookingPriceModel.FREE -> bookingPriceViewMapper.getFreePrice()
            BookingPriceModel.FIXED -> formatFixedPrice(price, currency)
            BookingPriceModel.RATE -> formatRatePrice(price, currency)
            BookingPriceModel.BASE_COST_RATE -> formatBaseCostRatePrice(price, currency)
            BookingPriceModel.STARTING_AT -> formatStartingAtPrice(price, currency)
            BookingPriceModel.STARTING_AT_RATE -> formatStartingAtRatePrice(price, currency)
            BookingPriceModel.STARTING_AT_BASE_COST_RATE -> formatStartingAtBaseCostRatePrice(price, currency)
            BookingPriceModel.PRICE_ON_DEMAND, BookingPriceModel.UNKNOWN -> null
        }
    }

    private fun formatFixedPrice(price: BookingPrice, currency: String): String {
        return formatPriceWithCurrency(price.gross, currency)
            .let { bookingPriceViewMapper.getFixedPrice(it) }
    }

    /**
     * Uses the rate's gross and unit, not the top-level gross, and gives null with no rate. For
     * example, a rate of 49.0 per DAY in EUR passes priceFormatter's text for 49.0 EUR and the day
     * word to getRatePrice.
     */
    private fun formatRatePrice(price: BookingPrice, currency: String): String? {
        return price.rate?.let { rate ->
            return formatPriceWithCurrency(rate.gross, currency)
                .let { bookingPriceViewMapper.getRatePrice(it, getUnitName(rate.unit)) }
        }
    }

    /**
     * Combines the top-level gross as base cost with the rate shown as amount slash unit; the
     * return inside let leaves the method directly, and a null rate gives null.
     */
    private fun formatBaseCostRatePrice(price: BookingPrice, currency: String): String? {
        return price.rate?.let {
            val rate = formatPriceWithCurrencyAndUnit(it, currency)
            return formatPriceWithCurrency(price.gross, currency)
                .let { bookingPriceViewMapper.getBaseCostRatePrice(it, rate) }
        }
    }

    /**
     * Like the fixed case, using the top-level gross, but worded as a starting-at price.
     */
    private fun formatStartingAtPrice(price: BookingPrice, currency: String): String {
        return formatPriceWithCurrency(price.gross, currency)
            .let { bookingPriceViewMapper.getStartingAtPrice(it) }
    }

    private fun formatStartingAtRatePrice(price: BookingPrice, currency: String): String? {
        return price.rate?.let { rate ->
            return formatPriceWithCurrency(rate.gross, currency).let {
                bookingPriceViewMapper.getStartingAtRatePrice(it, getUnitName(rate.unit))
            }
        }
    }

    /**
     * Starting-at variant of the base cost rate case, also null when the rate is missing.
     */
    private fun formatStartingAtBaseCostRatePrice(price: BookingPrice, currency: String): String? {
        return price.rate?.let {
            val rate = formatPriceWithCurrencyAndUnit(it, currency)
            return formatPriceWithCurrency(price.gross, currency)
                .let { bookingPriceViewMapper.getStartingAtBaseCostRatePrice(it, rate) }
        }
    }

    private fun formatPriceWithCurrency(price: Double, currency: String): String {
        return priceFormatter.formatPrice(price, currency)
    }

    /**
     * Builds the rate part for both base cost formats: the rate's gross with currency, joined to
     * the unit name by getPriceSlash.
     */
    private fun formatPriceWithCurrencyAndUnit(rate: BookingPriceRate, currencyCode: String): String {
        return priceFormatter.formatPrice(rate.gross, currencyCode)
            .let { return bookingPriceViewMapper.getPriceSlash(it, getUnitName(rate.unit)) }
    }

    private fun getUnitName(unit: BookingPriceRateUnit): String {
        // UNKNOWN maps to the mapper's empty text, so the rate wording gets no unit name.
        return when (unit) {
            BookingPriceRateUnit.MONTH -> bookingPriceViewMapper.getUnitMonth()
            BookingPriceRateUnit.DAY -> bookingPriceViewMapper.getUnitDay()
            BookingPriceRateUnit.HOUR -> bookingPriceViewMapper.getUnitHour()
            BookingPriceRateUnit.MI -> bookingPriceViewMapper.getUnitMi()
            BookingPriceRateUnit.KM -> bookingPriceViewMapper.getUnitKm()
            BookingPriceRateUnit.UNKNOWN -> bookingPriceViewMapper.getEmpty()
        }
    }

    /**
     * Treats a null model like PRICE_ON_DEMAND and UNKNOWN, so formatServicePrice goes straight to
     * the price-on-demand text.
     */
    private fun ServicePriceModel?.isNullOrUnknownOrPriceOnDemand(): Boolean =
        this == null || this == ServicePriceModel.PRICE_ON_DEMAND || this == ServicePriceModel.UNKNOWN
}
