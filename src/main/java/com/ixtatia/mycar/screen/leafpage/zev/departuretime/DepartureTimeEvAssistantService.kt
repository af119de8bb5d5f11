/*
 * Declares Retrofit calls for the EV assistant. Each returns an unexecuted Call that the caller
 * must run, with the headers given for each request.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The EV assistant backend (learned departure times) for head units before NTG 7.
 */
interface DepartureTimeEvAssistantService {

    @GET("v1/ev-assistant/config")
    fun getDepartureTimeLeaConfig(@HeaderMap headers: Map<String, String>): Call<DepartureTimeEvAssistantData>

    /**
     * The PUT uses the GET's path and is read into the same response type.
     */
    @PUT("v1/ev-assistant/config")
    fun putDepartureTimeLeaConfig(
        @HeaderMap headers: Map<String, String>,
        @Body body: DepartureTimeEvAssistantBody
    ): Call<DepartureTimeEvAssistantData>

    /**
     * The departure time goes out as an integer query parameter.
     */
    @GET("v1/ev-assistant/departure-time")
    fun getHasSetDepartureTime(
        @HeaderMap headers: Map<String, String>,
        @Query("departureTime") departureTime: Int
    ): Call<DepartureTimeSetByLeaData>
}
