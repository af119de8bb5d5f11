/*
 * Declares the Retrofit calls that list, create, rename and delete one user's charging tokens, all
 * under charging-station/v1/users/{ciamId}/tokens. Each method is a suspend function returning a
 * Retrofit Response, so an HTTP error status comes back as an unsuccessful response for the caller
 * to check rather than as an exception. The Authorization header defaults to null, and Retrofit
 * leaves a null header out of the request.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.apis

import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetTokens200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiTokenCreationRequestV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiTokenUpdateRequestV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdateToken200Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The charging tokens (RFID cards) of a user on the CSCS backend.
 */
interface TokenApi {
    /**
     * The tokens arrive as the list in ApiGetTokens200Response.data, which stays null when the
     * body carries no data field.
     */
    @GET("charging-station/v1/users/{ciamId}/tokens")
    suspend fun getTokens(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String): Response<ApiGetTokens200Response>

    /**
     * Creation answers with the same wrapper as an update, so the new token's details arrive in
     * ApiUpdateToken200Response.data.
     */
    @POST("charging-station/v1/users/{ciamId}/tokens")
    suspend fun createToken(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Body apiTokenCreationRequestV1: ApiTokenCreationRequestV1): Response<ApiUpdateToken200Response>

    /**
     * The new name travels in the body; a null chargingStationId is dropped from the query string,
     * so the call then names no station.
     */
    @PATCH("charging-station/v1/users/{ciamId}/tokens/{tokenId}")
    suspend fun updateToken(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("tokenId") tokenId: String, @Body apiTokenUpdateRequestV1: ApiTokenUpdateRequestV1, @Query("chargingStationId") chargingStationId: String? = null): Response<ApiUpdateToken200Response>

    /**
     * Deletion reads no body (Response<Unit>), so success is judged only by the response status.
     */
    @DELETE("charging-station/v1/users/{ciamId}/tokens/{tokenId}")
    suspend fun deleteToken(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("tokenId") tokenId: String): Response<Unit>
}
