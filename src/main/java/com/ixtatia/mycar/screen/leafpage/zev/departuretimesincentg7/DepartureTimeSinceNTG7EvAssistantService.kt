/*
 * Declares Retrofit calls for the EV assistant: the config is fetched per vehicle through the
 * path, and the departure check through a query. Each returns a Call the caller must run.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The EV assistant backend (learned departure times) for head units since NTG 7, per vehicle.
 */
interface DepartureTimeSinceNTG7EvAssistantService {

    /**
     * vehicleNumber fills the {vin} segment.
     */
    @GET("v2/vehicles/{vin}/ev-assistant/config")
    fun getDepartureTimeLeaConfig(
        @HeaderMap headers: Map<String, String>,
        @Path("vin") vehicleNumber: String
    ): Call<DepartureTimeEvAssistantData>

    /**
     * Unlike the config call, this path names no vehicle.
     */
    @GET("v2/ev-assistant/departure-time")
    fun getHasSetDepartureTime(
        @HeaderMap headers: Map<String, String>,
        @Query("departureTime") departureTime: Int
    ): Call<DepartureTimeSetByLeaData>
}
