/*
 * Declares the routing adapter's endpoints for Retrofit. Only getRoute returns a Call to be
 * executed. Every other method is a suspend function returning Response, so its caller must check
 * the status code, since a non-2xx answer comes back as a Response rather than an exception. Most
 * settings operations exist as a v3 variant taking a country code and a v2 variant without one.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationV2Settings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnDisclaimerRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSendToCarRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSettingsResetRequest
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request.RoutingAdapterRequest
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response.RoutingAdapterResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The routing adapter's oversized navigation API: a vehicle's dimensions and trailers for truck-like routing
 * (v3 by the user's country, v2 without), a reset to defaults, the disclaimer, the route itself (electric or
 * oversized; blocking, as range assist's) and sending a calculated route to the car.
 */
interface RoutingAdapterService {

    /**
     * countryCode may be null. Retrofit then leaves the query parameter out of the URL.
     */
    @POST("v3/vehicles/{vin}/routes")
    fun getRoute(
        @Path("vin") vin: String,
        @Query("countryCode") countryCode: String?,
        @Body request: RoutingAdapterRequest
    ): Call<RoutingAdapterResponse>

    /**
     * The VIN is sent twice, in the path and in a vin header.
     */
    @GET("v3/vehicles/{vin}/ovn-settings")
    suspend fun getOverSizedSettings(
        @Path("vin") vin: String,
        @Query("countryCode") countryCode: String,
        @Header("vin") vinHeader: String
    ): Response<OverSizedNavigationSettings>

    /**
     * The v2 read takes no country code and returns the OverSizedNavigationV2Settings shape
     * instead of the v3 one.
     */
    @GET("v2/vehicles/{vin}/ovn-settings")
    suspend fun getOverSizedV2Settings(@Path("vin") vin: String, @Header("vin") vinHeader: String): Response<OverSizedNavigationV2Settings>

    /**
     * Sends the whole v3 settings object. The answer has no body, so only the status code tells
     * whether it succeeded.
     */
    @PUT("v3/vehicles/{vin}/ovn-settings")
    suspend fun updateOverSizedSettings(
        @Path("vin") vin: String,
        @Query("countryCode") countryCode: String,
        @Body settings: OverSizedNavigationSettings
    ): Response<Unit>

    /**
     * The v2 counterpart of the update. It takes the V2 settings and no country code.
     */
    @PUT("v2/vehicles/{vin}/ovn-settings")
    suspend fun updateOverSizedV2Settings(@Path("vin") vin: String, @Body settings: OverSizedNavigationV2Settings): Response<Unit>

    /**
     * Unlike the update, the reset returns a settings object in the v3 shape.
     */
    @POST("v3/vehicles/{vin}/ovn-settings/reset")
    suspend fun resetOverSizedSettings(
        @Path("vin") vin: String,
        @Query("countryCode") countryCode: String,
        @Body request: OvnSettingsResetRequest
    ): Response<OverSizedNavigationSettings>

    /**
     * The v2 reset takes the same request body and returns the V2 settings shape.
     */
    @POST("v2/vehicles/{vin}/ovn-settings/reset")
    suspend fun resetOverSizedV2Settings(@Path("vin") vin: String, @Body request: OvnSettingsResetRequest): Response<OverSizedNavigationV2Settings>

    /**
     * Sends a calculated oversized route to the vehicle. This exists only as a v3 path, and the
     * status code alone reports the outcome.
     */
    @POST("v3/vehicles/{vin}/ovn-routes/send")
    suspend fun sendRouteToVehicle(@Path("vin") vin: String, @Body request: OvnSendToCarRequest): Response<Unit>

    /**
     * Stores the user's disclaimer answer with a PUT. This exists only as a v3 path, and no
     * country code is sent.
     */
    @PUT("v3/vehicles/{vin}/ovn-disclaimer")
    suspend fun sendDisclaimerStatus(@Path("vin") vin: String, @Body request: OvnDisclaimerRequest): Response<Unit>
}
