/*
 * Declares the Retrofit call for free parking places inside a rectangle. It returns an unexecuted
 * Call, so the caller chooses whether to run it or enqueue it.
 */
package com.ixtatia.mmparkinglib.realtime.network

import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/** The real-time parking search: free places seen in a map area. */
interface RealTimeParkingService {

    /**
     * The corners go as query parameters. A null ciamId drops the CiamID header, and region is
     * sent as its enum name.
     */
    @GET("/parking/v2/realtime")
    fun getRealTimeParkingSpots(
        @HeaderMap accessToken: Map<String, String>,
        @Query("lat_tl") latitudeTopLeft: Double,
        @Query("long_tl") longitudeTopLeft: Double,
        @Query("lat_br") latitudeBottomRight: Double,
        @Query("long_br") longitudeBottomRight: Double,
        @Header("FinOrVin") vinOrFin: String,
        @Header("CiamID") ciamId: String?,
        @Header("Accept-Language") language: String,
        @Header("region") region: Region
    ): Call<RealTimeParkingSpotResponse>
}
