/*
 * Declares suspending endpoints that read, create and update a wallbox's preset jobs, all on one
 * collection path per user and station. GET, POST and PUT select the action. The write endpoints
 * take lists, so several jobs go in one request. Each returns a Retrofit Response, and a null
 * Authorization header is omitted from the request.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.apis

import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiCreatePresetJobDetailsV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetPresetJobs200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdatePresetJobDetailsV1
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The charging schedules (preset jobs) of a user's wallbox on the CSCS backend.
 */
interface PresetApi {
    /**
     * Reads all preset jobs of the station.
     */
    @GET("charging-station/v1/users/{ciamId}/charging-stations/{id}/preset-jobs")
    suspend fun getPresetJobs(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String): Response<ApiGetPresetJobs200Response>

    /**
     * A POST of a list creates several jobs at once, with no response body.
     */
    @POST("charging-station/v1/users/{ciamId}/charging-stations/{id}/preset-jobs")
    suspend fun createPresetJobs(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String, @Body apiCreatePresetJobDetailsV1: List<ApiCreatePresetJobDetailsV1>): Response<Unit>

    /**
     * A PUT on the same collection path updates a list of jobs in one request, with no response
     * body.
     */
    @PUT("charging-station/v1/users/{ciamId}/charging-stations/{id}/preset-jobs")
    suspend fun updatePresetJob(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String, @Body apiUpdatePresetJobDetailsV1: List<ApiUpdatePresetJobDetailsV1>): Response<Unit>
}
