/*
 * Declares the Retrofit suspend calls for the news settings endpoint. All three hit the same
 * relative path and differ only in HTTP method, with headers supplied by the caller on each
 * request.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote

import com.ixtatia.mycar.leafpage.newsflash.repository.remote.model.RemoteNewsFlashCategoryList
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.model.RemoteNewsFlashCustomizeBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

interface NewsFlashService {

    @GET(SETTINGS_END_POINT_V1)
    suspend fun getAllNewsResources(
        @HeaderMap headerMap: Map<String, String>
    ): Response<RemoteNewsFlashCategoryList>

    /**
     * Sends the chosen customization as the request body, and like the other calls returns a
     * category list.
     */
    @POST(SETTINGS_END_POINT_V1)
    suspend fun customizeResources(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: RemoteNewsFlashCustomizeBody
    ): Response<RemoteNewsFlashCategoryList>

    @PUT(SETTINGS_END_POINT_V1)
    suspend fun resetSettings(
        @HeaderMap headerMap: Map<String, String>,
    ): Response<RemoteNewsFlashCategoryList>

    companion object {
        private const val API_VERSION = "v1"
        private const val SETTINGS_END_POINT_V1 = "$API_VERSION/settings"
    }
}
