/*
 * Declares Retrofit calls to create, read, update and delete ratings. Each is a suspend function
 * that returns a Retrofit Response, so the caller must check the HTTP status and error body. Every
 * call can send optional vin and ciamId headers, and Retrofit leaves out any header whose value is
 * null.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.apis

import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiCreateRatingRequest
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiDeleteRatingRequest
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiProviderName
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiRating
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiUpdateRatingRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Delete uses the generic HTTP annotation with hasBody because Retrofit's DELETE annotation cannot
 * carry a body, and update is sent as POST. readRating sends ciamId and vin twice, once as headers
 * and once as query parameters (ciamId2, vin2). In the query, ciamId, cspoolId and providerName
 * are required, and providerName is turned into text by Retrofit's string conversion.
 */
interface CustomerFeedbackAdapterApi {
    /**
     * create a rating
     *
     * @return [Response<ApiRating>]
     */
    @HTTP(method = "POST", path = "v1/rating/create", hasBody = true)
    suspend fun createRating(@Header("vin") vin: kotlin.String? = null, @Header("ciamId") ciamId: kotlin.String? = null, @Body apiCreateRatingRequest: ApiCreateRatingRequest): Response<ApiRating>

    /**
     * delete a rating
     *
     * @return [Response<ResponseBody>]
     */
    @HTTP(method = "DELETE", path = "v1/rating/delete", hasBody = true)
    suspend fun deleteRating(@Header("vin") vin: kotlin.String? = null, @Header("ciamId") ciamId: kotlin.String? = null, @Body apiDeleteRatingRequest: ApiDeleteRatingRequest): Response<ResponseBody>

    /**
     * read ratings
     *
     * @return [Response<kotlin.collections.List<ApiRating>>]
     */
    @GET("v1/rating/read")
    suspend fun readRating(@Header("vin") vin: kotlin.String? = null, @Header("ciamId") ciamId: kotlin.String? = null, @Query("ciamId") ciamId2: kotlin.String, @Query("cspoolId") cspoolId: kotlin.String, @Query("providerName") providerName: ApiProviderName, @Query("vin") vin2: kotlin.String? = null): Response<kotlin.collections.List<ApiRating>>

    /**
     * update a rating
     *
     * @return [Response<ApiRating>]
     */
    @HTTP(method = "POST", path = "v1/rating/update", hasBody = true)
    suspend fun updateRating(@Header("vin") vin: kotlin.String? = null, @Header("ciamId") ciamId: kotlin.String? = null, @Body apiUpdateRatingRequest: ApiUpdateRatingRequest): Response<ApiRating>

}
