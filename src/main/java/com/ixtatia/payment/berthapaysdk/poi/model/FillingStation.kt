/*
 * Models one filling station and answers questions about it: coupon support, pay-at-pump, fuel
 * prices and opening state. Opening logic goes through currentOrNextOpeningSlot, which picks a
 * slot from next_opening_times that openingState, isOpenAt and isClosingSoon then check against a
 * given time.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import java.io.Serializable
import java.util.UUID

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

internal data class FillingStation(
    val id: UUID,
    val name: String,
    val brand: FillingStationBrand,
    val lat: Double,
    val lng: Double,
    val address: String,
    val structured_address: Address,
    val prices: List<Price>,
    val prices_updated_at: OffsetDateTime?,
    val is_open_247: Boolean,
    val opening_hours: List<OpeningHour>,
    val next_opening_times: List<OpeningSlot>?,
    val is_holiday: Boolean,
    val features: List<FillingStationFeature>,
    val pay_at_pump_id: String?
) : Serializable {

    /**
     * Must stay declared above supportsCoupons, because property initializers run in order and
     * would otherwise read it before it is set.
     */
    private val supportedCouponStationId = "hem"
    val supportsCoupons: Boolean = this.brand.id() == supportedCouponStationId && this.hasWashingFeatures()

    /**
     * Returns true if the filling station offers the wash coupon feature
     */
    fun hasWashingFeatures(): Boolean {
        return features.any { it == FillingStationFeature.wash_coupon_hem_mvp }
    }

    val canPayAtPump: Boolean
        get() = pay_at_pump_id.isNullOrBlank().not()

    fun getPrice(fuelType: FuelType): Price? = prices.firstOrNull { it.fuelTypeId == fuelType.id }

    fun openingState(dateTime: OffsetDateTime): OpeningHoursState {
        val currentOrNextOpeningSlot = currentOrNextOpeningSlot(dateTime)

        // Cases are tried in order: an open slot or is_open_247 wins, then a later slot gives
        // ClosedUntil, and only when no slot applies does an empty opening_hours give Unknown.
        return when {
            (currentOrNextOpeningSlot?.isOpenAt(dateTime) ?: false) || is_open_247 -> OpeningHoursState.Open
            (currentOrNextOpeningSlot?.opens_at?.let { it > dateTime } ?: false) -> OpeningHoursState.ClosedUntil(currentOrNextOpeningSlot!!.opens_at)
            opening_hours.isEmpty() -> OpeningHoursState.Unknown
            else -> OpeningHoursState.Closed
        }
    }

    fun isOpenAt(dateTime: OffsetDateTime): Boolean =
        openingState(dateTime) == OpeningHoursState.Open

    fun isClosingSoon(now: OffsetDateTime): Boolean {
        val currentOrNextOpeningSlot = currentOrNextOpeningSlot(now)
        val isOpen = currentOrNextOpeningSlot?.isOpenAt(now) ?: false
        return if (isOpen && currentOrNextOpeningSlot != null) {
            val remaining = Duration.between(now, currentOrNextOpeningSlot.closes_at)
            // toMinutes truncates, so closing at 18:30 with now at 17:29:30 gives 60 and counts as
            // soon; a 24/7 station with no slot never counts as closing soon.
            remaining.toMinutes() <= 60
        } else {
            false
        }
    }

    private fun currentOrNextOpeningSlot(dateTime: OffsetDateTime): OpeningSlot? {
        // Takes the first match in list order, and prefers a slot containing the time over one
        // opening after it.
        return next_opening_times?.firstOrNull { it.isOpenAt(dateTime) }
            ?: next_opening_times?.firstOrNull { it.opens_at > dateTime }
    }
}
