/*
 * Builds fake filling stations. Every builder goes through getApiStation, which bumps a shared
 * counter used for the name and the coordinates, so each call yields a new station and the order
 * of calls changes the results. The domain variants pass through mapToDomain. The time-based
 * variants then replace next_opening_times relative to the given now, while the other time fields
 * still read the system clock.
 */
package com.ixtatia.payment.berthapaysdk.poi.fakes

import com.ixtatia.payment.berthapaysdk.api.Money
import com.ixtatia.payment.berthapaysdk.poi.model.Address
import com.ixtatia.payment.berthapaysdk.poi.model.ApiFillingStation
import com.ixtatia.payment.berthapaysdk.poi.model.ApiFillingStationBrand
import com.ixtatia.payment.berthapaysdk.poi.model.DayOfWeekOrHoliday
import com.ixtatia.payment.berthapaysdk.poi.model.Expensiveness
import com.ixtatia.payment.berthapaysdk.poi.model.FillingStation
import com.ixtatia.payment.berthapaysdk.poi.model.FuelType
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningHour
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningSlot
import com.ixtatia.payment.berthapaysdk.poi.model.Price
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import java.util.UUID

object FillingStationFactory {
    /**
     * Counts the stations built so far. It is private and only ever incremented, so it keeps
     * rising for the life of the process.
     */
    private var index = 0

    fun getApiStation(): ApiFillingStation {
        // The counter is bumped before the station is built, so the first call gives Station 1 at
        // about latitude 53.1 and longitude 13.1.
        index = index.inc()
        // The Monday opening hours run from eight hours before the current time of day up to it.
        // Before 08:00 the start is later than the end: at 05:00 the hours are 21:00 to 05:00. The
        // next opening slot spans one hour either side of the current instant.
        return ApiFillingStation(
            id = UUID.randomUUID(),
            name = "Station $index",
            brand_id = FillingStationBrandFactory.esso.id(),
            brand_name = "Esso",
            lat = newLatitude(),
            lng = newLongitude(),
            address = "Some Street 14 12345 Berlin",
            structured_address = Address(
                "Some Street 14",
                "12345",
                "Berlin",
                "de"
            ),
            prices = listOf(
                Price(
                    FuelType.e5.id,
                    "Super E5",
                    "l",
                    Money(1239, "EUR"),
                    Expensiveness.MEDIUM
                )
            ),
            prices_updated_at = OffsetDateTime.now().minusHours(1),
            is_open_247 = false,
            opening_hours = listOf(
                OpeningHour(
                    DayOfWeekOrHoliday.monday,
                    LocalTime.from(OffsetDateTime.now().minusHours(8)),
                    LocalTime.from(OffsetDateTime.now())
                )
            ),
            next_opening_times = listOf(
                OpeningSlot(
                    OffsetDateTime.now().minusHours(1),
                    OffsetDateTime.now().plusHours(1)
                )
            ),
            is_holiday = false,
            features = listOf(),
            pay_at_pump_id = null
        )
    }

    /**
     * Same as get(), but pay_at_pump_id is filled in instead of being null.
     */
    fun getEligibleForPayments(): FillingStation = get()
        .copy(pay_at_pump_id = "fake pay at pump id")

    /**
     * Latitude steps 0.1 per station from 53.0 and wraps back to 53 on reaching 80, roughly every
     * 270 stations. For example, index 3 gives 53 + (0.3 % 27) = 53.3.
     */
    private fun newLatitude(): Double = numberInRange(80.0, 53.0, (53.0 + (index * 0.1)))
    /**
     * Longitude uses the same 0.1 step from 13.0 and wraps at 180, roughly every 1670 stations.
     */
    private fun newLongitude(): Double = numberInRange(180.0, 13.0, (13.0 + (index * 0.1)))


    /**
     * The given now lies inside the single slot, which opens an hour before it and closes an hour
     * after it.
     */
    fun getStationOpenAt(now: OffsetDateTime): FillingStation {
        return get().copy(
            next_opening_times = listOf(
                OpeningSlot(
                    now.minusHours(1),
                    now.plusHours(1)
                )
            )
        )
    }

    /**
     * The only slot starts an hour after now, so now falls before any opening.
     */
    fun getStationClosedAt(now: OffsetDateTime): FillingStation {
        return get().copy(
            next_opening_times = listOf(
                OpeningSlot(
                    now.plusHours(1),
                    now.plusHours(2)
                )
            )
        )
    }


    /**
     * Returns the API model, not the domain one. The slot opened an hour before now and ends
     * closesInHours after now, so 2 gives a close two hours later.
     */
    fun getOpenStationClosingInHours(now: OffsetDateTime, closesInHours: Long): ApiFillingStation {
        return getApiStation()
            .copy(
                next_opening_times = listOf(
                    OpeningSlot(
                        now.minusHours(1),
                        now.plusHours(closesInHours)
                    )
                )
            )
    }

    /**
     * The slot opens opensInHours after now and lasts 12 hours, so with 3 it runs from now plus 3
     * hours to now plus 15 hours.
     */
    fun getClosedStationOpeningInHours(now: OffsetDateTime, opensInHours: Long): ApiFillingStation {
        return getApiStation()
            .copy(
                next_opening_times = listOf(
                    OpeningSlot(
                        now.plusHours(opensInHours),
                        now.plusHours(opensInHours + 12)
                    )
                )
            )
    }

    /**
     * Uses one counter step, like every other builder.
     */
    fun get(): FillingStation = mapToDomain(getApiStation())

    /**
     * Copies each field unchanged except the brand, which is rebuilt from brand_id and brand_name.
     * A null brand_name becomes an empty name.
     */
    fun mapToDomain(station: ApiFillingStation) = FillingStation(
        id = station.id,
        name = station.name,
        brand = ApiFillingStationBrand(station.brand_id, station.brand_name ?: ""),
        lat = station.lat,
        lng = station.lng,
        address = station.address,
        structured_address = station.structured_address,
        prices = station.prices,
        prices_updated_at = station.prices_updated_at,
        is_open_247 = station.is_open_247,
        opening_hours = station.opening_hours,
        next_opening_times = station.next_opening_times,
        is_holiday = station.is_holiday,
        features = station.features,
        pay_at_pump_id = station.pay_at_pump_id
    )

    // Wraps current into the range [min, max)
    private fun numberInRange(max: Double, min: Double, current: Double): Double {
        // Kotlin's % keeps the sign of its left side, so a current below min would give a result
        // below min. The counter only grows, so the inputs here stay at or above min.
        return min + ((current - min) % (max - min))
    }
}
