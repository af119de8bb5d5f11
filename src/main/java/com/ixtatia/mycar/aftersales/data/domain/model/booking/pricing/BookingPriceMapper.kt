/*
 * Converts the three source price types into the common BookingPrice the formatter works on.
 * Amounts are copied as they are, and enums are translated by constant name. Each source model
 * constant and rate unit must therefore have a same-named constant in BookingPriceModel and
 * BookingPriceRateUnit, because valueOf throws IllegalArgumentException otherwise.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationPrice

/**
 * The service model may be null, and a null model becomes UNKNOWN, which the formatter renders as
 * no price.
 */
fun ServicePrice.toBookingPriceObject(): BookingPrice {
    // A missing rate stays null and missing taxes stay null; otherwise each tax entry is copied
    // into a BookingPriceDistanceTaxes with its type and value.
    return BookingPrice(
        currency = currency,
        model = model?.name?.let { BookingPriceModel.valueOf(it) } ?: BookingPriceModel.UNKNOWN,
        gross = gross,
        net = net,
        rate = rate?.let { rate ->
            return@let BookingPriceRate(
                gross = rate.gross,
                unit = BookingPriceRateUnit.valueOf(rate.unit.name),
                quantity = rate.quantity,
                net = rate.net,
                taxes = rate.taxes?.map { taxes ->
                    BookingPriceDistanceTaxes(
                        type = taxes.type,
                        value = taxes.value
                    )
                }
            )
        }
    )
}

/**
 * Unlike the service mapping, the model is read without a null check, so it never falls back to
 * UNKNOWN.
 */
fun MobilityOptionPrice.toBookingPriceObject(): BookingPrice {
    return BookingPrice(
        currency = currency,
        model = model.let { BookingPriceModel.valueOf(it.name) },
        gross = gross,
        net = net,
        rate = rate?.let { rate ->
            return@let BookingPriceRate(
                gross = rate.gross,
                unit = BookingPriceRateUnit.valueOf(rate.unit.name),
                quantity = rate.quantity,
                net = rate.net,
                taxes = rate.taxes?.map { taxes ->
                    BookingPriceDistanceTaxes(
                        type = taxes.type,
                        value = taxes.value
                    )
                }
            )
        }
    )
}

/**
 * Same conversion for a reservation price, also without the UNKNOWN fallback for the model.
 */
fun ReservationPrice.toBookingPriceObject(): BookingPrice {
    return BookingPrice(
        currency = currency,
        model = model.let { BookingPriceModel.valueOf(it.name) },
        gross = gross,
        net = net,
        rate = rate?.let { rate ->
            return@let BookingPriceRate(
                gross = rate.gross,
                unit = BookingPriceRateUnit.valueOf(rate.unit.name),
                quantity = rate.quantity,
                net = rate.net,
                taxes = rate.taxes?.map { taxes ->
                    BookingPriceDistanceTaxes(
                        type = taxes.type,
                        value = taxes.value
                    )
                }
            )
        }
    )
}
