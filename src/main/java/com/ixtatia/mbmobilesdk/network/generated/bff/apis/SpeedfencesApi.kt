/*
 * Reads and writes the speed fences of one vehicle and reads or deletes their violations, all
 * under v1/vehicle/{FinOrVin}/speedfences with the fixed BFF-Authorization: true header. Create
 * and update send the whole fence list as a JSON array, and writes and deletes return the reply
 * body unparsed. Retrofit writes the ids list as repeated query parameters, e.g. ids 3 and 7 give
 * ?ids=3&ids=7, and a null list adds none.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedFenceViolation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Speed fences of a vehicle (kept by the vehicle) and their violations; each call carries the user's token (BFF-Authorization). */
interface SpeedfencesApi {

    @Headers(value = ["BFF-Authorization: true"])
    @GET("v1/vehicle/{FinOrVin}/speedfences")
    suspend fun getSpeedFences(@Path("FinOrVin") finOrVin: String): Response<List<ApiSpeedFence>>

    /**
     * POST and PUT take the same list type on the same path; only the HTTP method differs.
     */
    @Headers(value = ["BFF-Authorization: true"])
    @POST("v1/vehicle/{FinOrVin}/speedfences")
    suspend fun createSpeedFences(@Path("FinOrVin") finOrVin: String, @Body body: List<ApiSpeedFence>): Response<ResponseBody>

    @Headers(value = ["BFF-Authorization: true"])
    @PUT("v1/vehicle/{FinOrVin}/speedfences")
    suspend fun updateSpeedFences(@Path("FinOrVin") finOrVin: String, @Body body: List<ApiSpeedFence>): Response<ResponseBody>

    /**
     * The JSON array of violations is parsed into a list.
     */
    @Headers(value = ["BFF-Authorization: true"])
    @GET("v1/vehicle/{FinOrVin}/speedfences/violations")
    suspend fun getSpeedFenceViolations(@Path("FinOrVin") finOrVin: String): Response<List<ApiSpeedFenceViolation>>

    /** Without ids all violations are deleted. */
    @Headers(value = ["BFF-Authorization: true"])
    @DELETE("v1/vehicle/{FinOrVin}/speedfences/violations")
    suspend fun deleteSpeedFenceViolations(@Path("FinOrVin") finOrVin: String, @Query("ids") ids: List<Int>?): Response<ResponseBody>
}
