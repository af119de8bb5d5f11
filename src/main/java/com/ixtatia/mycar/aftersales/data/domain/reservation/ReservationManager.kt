package com.ixtatia.mycar.aftersales.data.domain.reservation

import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateBody
import kotlinx.coroutines.flow.StateFlow

/**
 * ReservationManager
 *
 * Observes reservation info and configuration
 * for the selected reservations.
 *
 *
 * Allows to create new reservations
 * and to alter them.
 */
interface ReservationManager {
    /**
     * State of reservation info,
     * @see [ReservationManagerState.Success]
     * if the reservation id was successfully
     * fetched and contains the full reservation
     * info.
     */
    val reservationInfoFlow: StateFlow<ReservationManagerState>

    /**
     * Market configuration of the reservation
     */
    val marketConfigurationFlow: StateFlow<MarketConfiguration?>

    /**
     * Flow indicating if mobility options are available
     */

    val mobilityOptionsAvailableFlow: StateFlow<Boolean>

    /* ID of the current reservation, if any */
    val reservationId: String?

    /**
     * Creates a reservation with the specified vehicle ID and dealer ID.
     *
     * @param vehicleId The ID of the vehicle being reserved.
     * @param dealerId The ID of the dealer for whom the reservation is being created.
     */
    suspend fun createReservation(vehicleId: String, dealerId: String)

    /**
     * Each ReservationUpdateBody may carry a different value type, hence the star projection.
     * Failures come back through the Result. A successful Result may still hold a null
     * Reservation.
     */
    suspend fun patchReservation(
        reservationUpdateBody: List<ReservationUpdateBody<*>>
    ): Result<Reservation?>

    /**
     * This is a suspending call, so it must run inside a coroutine and cannot be called from plain
     * synchronous teardown code.
     */
    suspend fun clear()
}
