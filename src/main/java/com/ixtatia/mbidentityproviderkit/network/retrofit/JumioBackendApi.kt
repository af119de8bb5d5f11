/*
 * Declares Retrofit endpoints, relative to URL, for fetching an SDK token and posting a workflow
 * reference. Both calls send the same bearer, region and environment headers and return a Retrofit
 * Response, so callers must check the HTTP status themselves.
 */
package com.ixtatia.mbidentityproviderkit.network.retrofit

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Backend API used to retrieve the Jumio SDK token and to send Jumio workflow references.
 */
interface JumioBackendApi {

    @GET("sdk-token")
    suspend fun getSdkToken(
        @Header("Authorization") bearerToken: String,
        @Header("X-Region") mbRegion: String,
        @Header("X-Environment") mbStage: String
    ): Response<TokenResponse>

    @POST("references")
    suspend fun sendJumioReference(
        @Header("Authorization") bearerToken: String,
        @Header("X-Region") mbRegion: String,
        @Header("X-Environment") mbStage: String,
        @Body referenceBody: ReferenceBody,
    ): Response<Unit>

    /**
     * Gson reads the token from the JSON key "sdk.token", which is not a valid Kotlin property
     * name.
     */
    data class TokenResponse(
        @SerializedName("sdk.token") val sdkToken: String
    )

    data class ReferenceBody(
        val ciamId: String,
        val workflowExecutionId: String,
    )

    companion object {
        // The trailing slash lets Retrofit resolve the relative paths under v1.0.
        const val URL = "https://identity-api.example/jumio/v1.0/"
    }

}
