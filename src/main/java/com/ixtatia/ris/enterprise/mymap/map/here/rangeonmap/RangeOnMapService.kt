/*
 * Retrofit interface for a single GET request that calculates an isoline around a start point. The
 * companion constants are compiled into the path, so each call supplies only start and range.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap

import com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.response.RangeOnMapResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RangeOnMapService {

    @GET("calculateisoline.json?app_id=$APP_ID&app_code=$APP_CODE&mode=$MODE&rangetype=$RANGE_TYPE")
    fun requestIsolineCalculation(
        @Query("start") geoLatLng: String,
        @Query("range") range: Int
    ): Call<RangeOnMapResponse>

    companion object {
        private const val APP_ID = "YOUR_APP_ID"
        private const val APP_CODE = "YOUR_APP_CODE"
        private const val MODE = "fastest;car;traffic:enabled"
        private const val RANGE_TYPE = "distance"
    }
}
