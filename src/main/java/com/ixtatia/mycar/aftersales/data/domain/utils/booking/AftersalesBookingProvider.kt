package com.ixtatia.mycar.aftersales.data.domain.utils.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides aftersales booking information to other components from different layers of the stack.
 */
interface AftersalesBookingProvider {

    /**
     * Null before the first refresh, after clear(), or when the last refresh got no bookings.
     */
    val bookingItemsFlow: StateFlow<List<BookingItem>?>

    suspend fun refreshBookingItems(finOrVin: String)

    suspend fun clear()
}
