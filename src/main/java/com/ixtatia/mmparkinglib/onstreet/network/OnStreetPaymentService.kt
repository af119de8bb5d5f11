/*
 * Retrofit calls of the street parking payment backend: start, stop, the active session, history,
 * permission and a location's payable times. Each call returns an unexecuted Call that the caller
 * must execute or enqueue, and each sends the access token headers, the FinOrVin and CiamID
 * headers and a region header converted to text. Paths have no leading slash, so they resolve
 * under the base URL's path.
 */
package com.ixtatia.mmparkinglib.onstreet.network

import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetAllParking
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetPermissionResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.ParkingInformationResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation
import com.ixtatia.mmparkinglib.shared.utils.Region
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OnStreetPaymentService {

    /**
     * Shares its path with getActiveOnStreetParkingDetails; POST starts a session, GET reads the
     * active one.
     */
    @POST("onstreet/v1/parking")
    fun startOnStreetParking(
        @HeaderMap accessToken: Map<String, String>,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamID: String,
        @Query("locale") locale: String,
        @Query("market") market: String,
        @Query("countryCode") currentCountryCode: String,
        @Header("region") region: Region,
        @Body startParking: StartParkingRequest
    ): Call<ParkingInformationResponse>

    /**
     * Sends no body and no session id; the headers alone say which session stops.
     */
    @PUT("onstreet/v1/parking/stop")
    fun stopOnstreetParking(
        @HeaderMap accessToken: Map<String, String>,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamID: String,
        @Header("region") region: Region
    ): Call<ParkingInformationResponse>

    /**
     * Its result type is the one ParkingInformationResponse.onStreetPermissionResponse holds.
     */
    @GET("onstreet/v1/permission")
    fun getOnStreetPaymentPermissionDetails(
        @HeaderMap accessToken: Map<String, String>,
        @Header("CiamID") ciamID: String,
        @Header("FinOrVin") vinOrFin: String,
        @Query("countryCode") currentCountryCode: String,
        @Query("locale") locale: String,
        @Query("market") market: String,
        @Header("region") region: Region
    ): Call<OnStreetPermissionResponse>

    /**
     * Returns every session in one list; the interface takes no paging parameters.
     */
    @GET("onstreet/v1/parking/history")
    fun getOnStreetAllParkingHistoryList(
        @HeaderMap accessToken: Map<String, String>,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamID: String,
        @Header("region") region: Region
    ): Call<OnStreetAllParking>

    @GET("onstreet/v1/parking")
    fun getActiveOnStreetParkingDetails(
        @HeaderMap accessToken: Map<String, String>,
        @Header("CiamID") ciamID: String,
        @Header("FinOrVin") vinOrFin: String,
        @Header("region") region: Region
    ): Call<ParkingInformationResponse>

    /**
     * The location id fills the path; a null locale is left out of the query by Retrofit.
     */
    @GET("onstreet/v1/locations/{locationId}/payabletime")
    fun getOnStreetGaragePayableTime(
        @HeaderMap accessToken: Map<String, String>,
        @Header("CiamID") ciamID: String,
        @Header("FinOrVin") vinOrFin: String,
        @Header("region") region: Region,
        @Path("locationId") locationID: String,
        @Query("locale") locale: String?,
        @Query("zoneId") zoneId: String
    ): Call<PayableGarageInformation>
}
