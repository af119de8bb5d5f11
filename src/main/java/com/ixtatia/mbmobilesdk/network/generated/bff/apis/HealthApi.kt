package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Health endpoint to check the status of the Service.
 */
interface HealthApi {
    
    /**
     * Get the status of the Service.
     *
     * @param xTrackingId Id that is used to track the application session (optional)
     * @return [Response]<[ResponseBody]>
     */
    @GET("v1/health")
    suspend fun health(@Header("X-TrackingId") xTrackingId: String? = null): Response<ResponseBody>

}
