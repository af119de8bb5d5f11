/*
 * Declares the single Retrofit endpoint that posts an EQ optimized route request and gets range
 * assist's answer.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request.EqOptimizedRouteRequest
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response.RangeAssistResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The range assist backend: EQ optimized routes with their charging stops.
 */
interface RangeAssistService {

    /**
     * Returns a Retrofit Call rather than a suspend result, so the caller must execute or enqueue
     * it. The request object is sent as the POST body.
     */
    @POST("v1/eq-optimized-routes")
    fun getEqOptimizedRoute(@Body request: EqOptimizedRouteRequest): Call<RangeAssistResponse>
}
