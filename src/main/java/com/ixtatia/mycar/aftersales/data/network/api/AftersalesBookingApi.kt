/*
 * Declares the Retrofit endpoints for the online service-booking flow behind one booking proxy.
 * Services, mobility options, timeslots and the reservation PATCH are scoped by a reservationId,
 * while rescheduling and cancelling address an existing booking by bookingId in the path. Accept
 * and content-type headers default to entries of the booking header enums, so each call advertises
 * the media-type version expected for its resource. Paths beginning with a slash resolve from the
 * host root of the base URL rather than below its path.
 */
package com.ixtatia.mycar.aftersales.data.network.api

import com.ixtatia.mycar.aftersales.data.network.AftersalesBookingAcceptHeader
import com.ixtatia.mycar.aftersales.data.network.AftersalesBookingContentTypeHeader
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingConfirmedResponseEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingPostBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingsEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.CancelBookingBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.CancelBookingEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ConfigurationMarketDetailsEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionListEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.MobilityOptionsEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.RescheduleBookingBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.RescheduleBookingEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServiceEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServicePriceEntity
import com.ixtatia.mycar.aftersales.data.network.models.booking.TimeslotsEntity
import com.ixtatia.mycar.aftersales.data.network.models.configuration.AftersalesMarketConfigEntity
import com.google.gson.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Aftersales booking REST API definition.
 */
interface AftersalesBookingApi {
    /**
     * Retrofit leaves a null reservationId or bookingId out of the query string, so a caller can
     * send either one; fromDateTime and toDateTime are plain strings whose format is whatever the
     * caller builds.
     */
    @GET("/aftersales/proxies/oab/dsdbook/v3/timeslots")
    suspend fun getTimeslots(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.TIMESLOTS.acceptHeader,
        @Query("reservationId") reservationId: String?,
        @Query("bookingId") bookingId: String?,
        @Query("fromDateTime") from: String,
        @Query("toDateTime") to: String
    ): Response<List<TimeslotsEntity>>

    /**
     * Create, reschedule and cancel share the BOOKINGS_VERSION_1 accept and content-type values,
     * whereas getBookings reads with BOOKINGS_VERSION_2.
     */
    @POST("/aftersales/proxies/oab/dsdbook/v3/bookings")
    suspend fun createBooking(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.BOOKINGS_VERSION_1.acceptHeader,
        @Header("content-type") contentType: String = AftersalesBookingContentTypeHeader.BOOKINGS_VERSION_1.contentTypeHeader,
        @Body body: BookingPostBody
    ): Response<BookingConfirmedResponseEntity>

    /**
     * The context segment defaults to "default", so passing only the market fetches that context's
     * configuration; getMarketConfigurations extends this same path with a language segment.
     */
    @GET("/aftersales/proxies/oab/dsdbook/v3/configurations/contexts/{context}/markets/{market}")
    suspend fun getConfigurationMarketDetails(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.CONFIGURATIONS.acceptHeader,
        @Path("context") context: String = "default",
        @Path("market") market: String
    ): Response<ConfigurationMarketDetailsEntity>

    /**
     * Uses RESERVATION for both headers, while updateReservation keeps the RESERVATION accept
     * value but switches its content-type to RESERVATION_PATCH.
     */
    @POST("/aftersales/proxies/oab/dsdbook/v3/reservations")
    suspend fun createReservation(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.RESERVATION.acceptHeader,
        @Header("content-type") contentType: String = AftersalesBookingContentTypeHeader.RESERVATION.contentTypeHeader,
        @Body reservationBody: ReservationBody
    ): Response<ReservationEntity>

    @GET("/aftersales/proxies/oab/dsdbook/v3/services")
    suspend fun getServices(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.SERVICES.acceptHeader,
        @Query("reservationId") reservationId: String
    ): Response<ServiceEntity>

    @GET("/aftersales/proxies/oab/dsdbook/v3/mobilities")
    suspend fun getMobilityOptions(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.MOBILITY_OPTIONS.acceptHeader,
        @Query("reservationId") reservationId: String
    ): Response<MobilityOptionListEntity>

    /**
     * Same resource and accept value as getMobilityOptions, but grouped by the groupBy segment,
     * which defaults to "fulfillments", and decoded into MobilityOptionsEntity instead of the list
     * entity.
     */
    @GET("/aftersales/proxies/oab/dsdbook/v3/mobilities/group-by/{groupBy}")
    suspend fun getMobilityOptionsGroupBy(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.MOBILITY_OPTIONS.acceptHeader,
        @Path("groupBy") groupBy: String = "fulfillments",
        @Query("reservationId") reservationId: String
    ): Response<MobilityOptionsEntity>

    /**
     * The booking to move is named in the path and the new details go in RescheduleBookingBody;
     * the reply is a RescheduleBookingEntity, not the confirmation type createBooking returns.
     */
    @POST("/aftersales/proxies/oab/dsdbook/v3/bookings/{bookingId}/reschedule")
    suspend fun rescheduleBooking(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.BOOKINGS_VERSION_1.acceptHeader,
        @Header("content-type") contentType: String = AftersalesBookingContentTypeHeader.BOOKINGS_VERSION_1.contentTypeHeader,
        @Path("bookingId") bookingId: String,
        @Body body: RescheduleBookingBody
    ): Response<RescheduleBookingEntity>

    /**
     * Cancellation is a PATCH on the booking resource rather than a DELETE, so the change to apply
     * is carried by CancelBookingBody.
     */
    @PATCH("aftersales/proxies/oab/dsdbook/v3/bookings/{bookingId}")
    suspend fun cancelBooking(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.BOOKINGS_VERSION_1.acceptHeader,
        @Header("content-type") contentType: String = AftersalesBookingContentTypeHeader.BOOKINGS_VERSION_1.contentTypeHeader,
        @Path("bookingId") bookingId: String,
        @Body body: CancelBookingBody
    ): Response<CancelBookingEntity>

    /**
     * Sends a list of ServicePriceEntity and receives a single ServicePriceEntity for the total;
     * accept comes from PRODUCT_PRICES but content-type reuses BOOKINGS_VERSION_1.
     */
    @POST("/aftersales/proxies/oab/dsdbook/v3/products/prices/total")
    suspend fun calculateTotalPrice(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.PRODUCT_PRICES.acceptHeader,
        @Header("content-type") contentType: String = AftersalesBookingContentTypeHeader.BOOKINGS_VERSION_1.contentTypeHeader,
        @Body body: List<ServicePriceEntity>
    ): Response<ServicePriceEntity>

    /**
     * The body is a raw Gson JsonArray rather than a typed model, so the caller must build each
     * element in the shape the RESERVATION_PATCH content type expects.
     */
    @PATCH("/aftersales/proxies/oab/dsdbook/v3/reservations/{reservationId}")
    suspend fun updateReservation(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.RESERVATION.acceptHeader,
        @Header("content-type") contentType: String = AftersalesBookingContentTypeHeader.RESERVATION_PATCH.contentTypeHeader,
        @Path("reservationId") reservationId: String,
        @Body reservationUpdateBody: JsonArray
    ): Response<ReservationUpdateEntity>

    /**
     * The customer id goes out under the customerId query name and the FIN or VIN under
     * chassisNumber; both are required, so bookings are listed per customer and vehicle.
     */
    @GET("/aftersales/proxies/oab/dsdbook/v3/bookings")
    suspend fun getBookings(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.BOOKINGS_VERSION_2.acceptHeader,
        @Query("customerId") ciamId: String,
        @Query("chassisNumber") finOrVin: String
    ): Response<BookingsEntity>

    /**
     * Same context default as getConfigurationMarketDetails plus a language segment, decoded into
     * AftersalesMarketConfigEntity.
     */
    @GET("/aftersales/proxies/oab/dsdbook/v3/configurations/contexts/{context}/markets/{market}/languages/{language}")
    suspend fun getMarketConfigurations(
        @Header("accept") version: String = AftersalesBookingAcceptHeader.CONFIGURATIONS.acceptHeader,
        @Path("context") context: String = "default",
        @Path("market") market: String,
        @Path("language") language: String
    ): Response<AftersalesMarketConfigEntity>
}
