/*
 * Retrofit endpoints of the user-specific charging stations resource, each answering with an
 * RxJava Single. A station is created by POST and listed by GET on the collection, and changed by
 * PUT or removed by DELETE on its id in the path.
 */
package com.rallerio.mmcharge.backend.emsp2mic

import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStation
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The charging stations that the user added.
 */
interface MicApi {
    @POST("user-specific-charging-stations")
    fun add(@Body station: UserSpecificChargingStation): Single<UserSpecificChargingStation>

    @GET("user-specific-charging-stations")
    fun fetchAll(): Single<List<UserSpecificChargingStation>>

    @PUT("user-specific-charging-stations/{stationId}")
    fun update(@Path("stationId") stationId: String, @Body station: UserSpecificChargingStation): Single<UserSpecificChargingStation>

    /**
     * The answer is a map of flags, and MicBackendManager reads only its deleted entry.
     */
    @DELETE("user-specific-charging-stations/{stationId}")
    fun delete(@Path("stationId") stationId: String): Single<Map<String, Boolean>>
}
