/*
 * Uploads a production log in two steps. First it asks the support backend for a pre-signed URL
 * for an app name. It then PUTs the file bytes straight to that URL. Only the first step carries
 * the JWT.
 */
package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.network.model.ProdLogPreSignedUrlResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface ProductionLogApi {
    @GET(REQUEST_PRE_SIGNED_URL)
    suspend fun fetchProdLogPreSignedUrl(
            @Header(HEADER_AUTHORIZATION) jwtToken: String,
            @Path(APP_NAME) appName: String
    ): Response<ProdLogPreSignedUrlResponse>

    @PUT
    suspend fun uploadProdLogFile(
            @Url url: String,
            @Body file: RequestBody
    ): Response<Unit>

    companion object {
        const val APP_NAME = "appName"
        // "{$APP_NAME}" expands to "{appName}", matching the @Path name used above.
        private const val REQUEST_PRE_SIGNED_URL = "/support/pre-signed-url/{$APP_NAME}"
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
