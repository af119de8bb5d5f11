/*
 * Retrofit interface for the off-street parking calls: a spot search inside a map bounding box,
 * and a quote, booking, prerequisite check, booking list and cancellation under the reservation
 * API. Each method returns an unexecuted Call, and the caller chooses whether to run it with
 * execute or enqueue. Every call takes the access token as a header map and also sends a region
 * header.
 */
package com.ixtatia.mmparkinglib.offstreet.network

import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateQuoteRequest
import com.ixtatia.mmparkinglib.offstreet.network.response.CancelBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OffStreetService {

    /**
     * The four query values are the top-left and bottom-right corners of the search box;
     * distanceUnit is nullable, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("/parking/v2/offstreet")
    fun getOffStreetParkingSpots(
            @HeaderMap accessToken: Map<String, String>,
            @Query("lat_tl") latitudeTopLeft: Double,
            @Query("long_tl") longitudeTopLeft: Double,
            @Query("lat_br") latitudeBottomRight: Double,
            @Query("long_br") longitudeBottomRight: Double,
            @Header("FinOrVin") headerVinOrFin: String,
            @Header("CiamID") ciamId: String,
            @Header("region") region: Region,
            @Query("languageCode") languageCode: String,
            @Query("countryCode") countryCode: String,
            @Query("distanceUnit") distanceUnit: String?): Call<OffStreetSpotResponse>

    /**
     * The converter serializes the quote request as the body; the vehicle goes in the VIN header
     * here, but in FinOrVin for the spot search.
     */
    @POST("/api/v1/reservation/mma/createQuote")
    fun createQuote(@HeaderMap accessToken: Map<String, String>,
                    @Header("ciamID") ciamID: String,
                    @Header("VIN") vin: String,
                    @Header("region") region: Region,
                    @Header("Accept-Language") acceptLanguage: String,
                    @Body createQuoteRequest: CreateQuoteRequest): Call<CreateQuoteResponse>

    /**
     * Takes the same headers as createQuote in a different parameter order; HTTP header names
     * ignore case, so ciamID and CiamID name the same header.
     */
    @POST("/api/v1/reservation/mma/createBooking")
    fun createBooking(@HeaderMap accessToken: Map<String, String>,
                      @Header("Accept-Language") acceptLanguage: String,
                      @Header("ciamID") ciamID: String,
                      @Header("VIN") vin: String,
                      @Header("region") region: Region,
                      @Body createBookingRequest: CreateBookingRequest): Call<CreateBookingResponse>

    /**
     * A GET with no body, so the garage ID and the two AVP flags travel as string headers.
     */
    @GET("/api/v1/reservation/mma/checkBookingPrerequisites")
    fun checkBookingPrerequisites(@HeaderMap accessToken: Map<String, String>,
                                  @Header("ciamID") ciamID: String,
                                  @Header("VIN") vin: String,
                                  @Header("region") region: Region,
                                  @Header("avpGarageEnabled") avpGarageEnabled: String,
                                  @Header("avpServiceEnabled") avpServiceEnabled: String,
                                  @Header("garageID") garageID: String,
                                  @Header("Accept-Language") acceptLanguage: String): Call<CheckBookingPrerequisitesResponse>

    /**
     * Bookings are read into ParkingTransactionResponse; currentDateTime goes in the query string
     * and the trace id in the X-B3-TraceId header.
     */
    @GET("/api/v1/reservation/mma/bookings")
    fun getReservationBooking(@HeaderMap accessToken: Map<String, String>,
                              @Header("Accept-Language") acceptLanguage: String,
                              @Header("ciamID") ciamID: String,
                              @Header("X-B3-TraceId") traceId: String,
                              @Header("region") region: Region,
                              @Query ("currentDateTime") currentDateTime: String): Call<ParkingTransactionResponse>

    /**
     * The booking id fills the {booking_id} segment, and Retrofit URL-encodes it there.
     */
    @DELETE("/api/v1/reservation/mma/cancelBooking/{booking_id}")
    fun cancelBooking(@Header("ciamID") ciamID: String,
                      @HeaderMap accessToken: Map<String, String>,
                      @Header("Accept-Language") acceptLanguage: String,
                      @Header("region") region: Region,
                      @Path("booking_id") bookingId: String): Call<CancelBookingResponse>
}
