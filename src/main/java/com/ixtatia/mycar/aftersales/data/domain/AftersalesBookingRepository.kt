/*
 * Declares the suspend operations for aftersales service booking: reading market configuration,
 * creating and updating a reservation, listing its services, mobility options and timeslots,
 * pricing services, and posting, rescheduling, cancelling and listing bookings. Every operation
 * returns an MBResult, so success or error comes back as a value. Most queries are keyed by a
 * reservation id, while reschedule and cancel take a booking id.
 */
package com.ixtatia.mycar.aftersales.data.domain

import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingConfirmed
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.CancelBooking
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.RescheduleBooking
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.ConfigurationMarketDetails
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingPostBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.RescheduleBookingBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServicePriceEntity
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface AftersalesBookingRepository {
    suspend fun getMarketConfigurations(language: String): MBResult<MarketConfiguration>
    suspend fun getConfigurationMarketDetails(): MBResult<ConfigurationMarketDetails>
    suspend fun createReservation(vehicleId: String, dealerId: String): MBResult<Reservation>
    /**
     * The star-projected list lets one call carry update bodies whose type arguments differ from
     * each other.
     */
    suspend fun updateReservation(
        reservationId: String,
        reservationUpdateBody: List<ReservationUpdateBody<*>>
    ): MBResult<Reservation>

    /**
     * The out projection lets an implementation return a result typed with any List subtype of
     * Service; callers can only read from it.
     */
    suspend fun getServices(reservationId: String): MBResult<out List<Service>>
    suspend fun getMobilityOptionsGroupBy(reservationId: String): MBResult<out List<MobilityOption>>
    suspend fun getMobilityOptions(reservationId: String): MBResult<out List<MobilityOption>>
    /**
     * A new booking asks by reservation, a reschedule by booking; the other id stays null.
     */
    suspend fun getTimeslots(
        reservationId: String? = null,
        bookingId: String? = null,
        fromDate: String,
        toDate: String
    ): MBResult<out List<Timeslot>>

    /**
     * Takes network-layer price entities rather than domain objects and returns the computed price
     * as a domain model.
     */
    suspend fun calculateTotalPrice(body: List<ServicePriceEntity>): MBResult<ServicePrice>
    suspend fun postBooking(bookingPostBody: BookingPostBody): MBResult<BookingConfirmed>
    suspend fun rescheduleBooking(
        bookingId: String,
        rescheduleBookingBody: RescheduleBookingBody
    ): MBResult<RescheduleBooking>

    suspend fun cancelBooking(bookingId: String): MBResult<CancelBooking>

    /**
     * Lists bookings by the ciamId and finOrVin values rather than by reservation or booking id.
     */
    suspend fun getBookings(ciamId: String, finOrVin: String): MBResult<out List<BookingItem>>
}
