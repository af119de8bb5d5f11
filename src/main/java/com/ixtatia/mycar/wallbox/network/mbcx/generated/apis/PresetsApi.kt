/*
 * Declares the Retrofit calls that create, list and update preset jobs for one user's charging
 * station. All three use the same jobs path and differ only by HTTP method. Each suspend function
 * returns a Retrofit Response, so an HTTP error comes back as a non-successful Response, not an
 * exception. Retrofit leaves out any header whose value is null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.apis

import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJobDetailsCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJobDetailsUpdateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJobsResponseType
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path

interface PresetsApi {

    /**
     * The whole list is sent as one request body, serialized by the configured converter. The
     * reply is returned as an undecoded ResponseBody.
     */
    @HTTP(method = "POST", path = "v1/preset/v1/users/{ciamId}/charging-stations/{cscsStationId}/jobs", hasBody = true)
    suspend fun createPresetJobs(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Path("ciamId") ciamId: String,
        @Path("cscsStationId") cscsStationId: String,
        @Body newPreset: kotlin.collections.List<ApiPresetJobDetailsCreateRequest>,
    ): Response<ResponseBody>

    @GET("v1/preset/v1/users/{ciamId}/charging-stations/{cscsStationId}/jobs")
    suspend fun getPresetJobs(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Path("ciamId") ciamId: String,
        @Path("cscsStationId") cscsStationId: String,
    ): Response<ApiPresetJobsResponseType>

    /**
     * Like create, this sends a list. No job id is passed in the path or headers.
     */
    @HTTP(method = "PUT", path = "v1/preset/v1/users/{ciamId}/charging-stations/{cscsStationId}/jobs", hasBody = true)
    suspend fun updatePresetJob(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Path("ciamId") ciamId: String,
        @Path("cscsStationId") cscsStationId: String,
        @Body updatedPreset: kotlin.collections.List<ApiPresetJobDetailsUpdateRequest>,
    ): Response<ResponseBody>

}
