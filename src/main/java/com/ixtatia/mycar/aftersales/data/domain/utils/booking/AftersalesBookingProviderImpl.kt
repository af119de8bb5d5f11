/*
 * Keeps the latest booking list for one vehicle in a state flow that callers observe, and reloads
 * it only when asked. refreshBookingItems gets a CIAM id from the ingress provider, asks the
 * repository for that id's bookings for the given FIN or VIN, and emits the outcome. clear puts
 * the flow back to null. The flow starts at null, so observers see null before any load, after
 * clear and after a failed load alike.
 */
package com.ixtatia.mycar.aftersales.data.domain.utils.booking

import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implementation for the AftersalesBookingProvider contract.
 */
internal class AftersalesBookingProviderImpl(
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val mutableBookingItemsFlow: MutableStateFlow<List<BookingItem>?> =
        MutableStateFlow(null)
) :
    AftersalesBookingProvider {

    override val bookingItemsFlow: StateFlow<List<BookingItem>?>
        get() {
            return mutableBookingItemsFlow
        }

    override suspend fun refreshBookingItems(finOrVin: String) {
        // A missing CIAM id, a thrown exception other than cancellation or a failed Result all yield null, which replaces
        // any list emitted before.
        val bookingItems = aftersalesIngressProvider.getCiamId()?.let { ciamId ->
            runCatching {
                // Two failure paths lead here: runCatching catches thrown exceptions, and
                // getOrNull maps a failed Result to null.
                aftersalesBookingRepository.getBookings(ciamId, finOrVin).getOrNull()
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        }
        // The value is emitted even if it equals the current one, but StateFlow drops equal
        // values, so observers are not notified twice.
        mutableBookingItemsFlow.emit(bookingItems)
    }

    override suspend fun clear() {
        mutableBookingItemsFlow.emit(null)
    }
}
