/*
 * Models a fueling station as a serializable value and works out its opening state from the
 * current clock. openingState first picks a slot from nextOpeningTimes: one that covers now, or
 * else the first that opens later. It then checks, in order, the 24/7 flag, an open slot, a future
 * opening, and an empty weekly openingTimes list; anything left is Closed. openNow and getPrice
 * build on this data.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.payment.berthapaysdk.poi.model.Service
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.io.Serializable

data class FuelingStation(
    val id: String,
    val name: String,
    val address: Address,
    val coordinates: GeoCoordinate,
    val openingTimes: List<FuelingStationOpeningTime>,
    val nextOpeningTimes: List<FuelingStationOpeningSlot>?,
    val isOpened247: Boolean,
    val supportsFuelAndPay: Boolean,
    val prices: List<FuelingPrice>,
    val pricesUpdatedAt: Long?,
    val brand: FuelingStationBrand,
    val discountCampaigns: List<CampaignDataItem>?,
    val isFavorite: Boolean,
    val country: FuelingStationCountry?,
    val additionalServices: List<Service>,
    val paymentsUnavailable: Boolean
): Serializable {

    val openNow: Boolean
        get() {
            return openingState() in setOf(FuelingStationOpeningHoursState.Open, FuelingStationOpeningHoursState.Open247)
        }

    fun openingState(): FuelingStationOpeningHoursState {
        val now = TimeUtils.Current.timeInMilliseconds
        // If the list has both an open slot and a later slot, the open one wins, even when the
        // later slot comes first in the list.
        val openingTimes = currentOrNextOpeningTime(now)
        return when {
            isOpened247 -> FuelingStationOpeningHoursState.Open247
            openingTimes?.isOpenedAt(now) == true -> FuelingStationOpeningHoursState.Open
            // Example: now is 8:00 and the chosen slot opens at 9:00, so the result is
            // ClosedUntil(9:00).
            openingTimes != null && openingTimes.opensAt > now -> FuelingStationOpeningHoursState.ClosedUntil(
                openingTimes.opensAt
            )
            // Unknown needs an empty weekly list and no current or future slot; a station that has
            // opening times but no usable slot is Closed.
            this.openingTimes.isEmpty() -> FuelingStationOpeningHoursState.Unknown
            else -> FuelingStationOpeningHoursState.Closed
        }
    }

    private fun currentOrNextOpeningTime(dateTime: Long): FuelingStationOpeningSlot? {
        return nextOpeningTimes?.firstOrNull { it.isOpenedAt(dateTime) }
            ?: nextOpeningTimes?.firstOrNull { it.opensAt > dateTime }
    }

    /**
     * Returns the first price whose type matches, or null when the station has no price for that
     * type.
     */
    fun getPrice(type: FuelingType) = prices.firstOrNull { type == it.type }

}
