package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.RCPSettingResponseEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.utils.AUTHORIZATION_HEADER_KEY
import moe.banana.jsonapi2.Document
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Reads the vehicle's settings as a JSON:API document: the supported settings as primary data and
 * the settings named in [include] (comma separated keys) as included resources.
 */
interface GetSettingsService {
    @GET("vehicles/{finOrVin}/settings")
    suspend fun getVehicleSettings(
        @Header(AUTHORIZATION_HEADER_KEY) authorization: String,
        @Path("finOrVin") finOrVin: String,
        @Query("include") include: String?,
    ): Response<Document>
}

/**
 * Changes vehicle settings: one operation per setting (its path and new value), answered with a
 * status per operation.
 */
interface PatchSettingService {
    @PATCH("vehicles/settings")
    suspend fun patchVehicleSettings(
        @Header(AUTHORIZATION_HEADER_KEY) authorization: String,
        @Body requestBodies: List<ApiPatchVehicleSettingsRequestBody<Any>>,
    ): Response<List<RCPSettingResponseEntry>>
}

/**
 * Asks the vehicle to synchronize its settings now.
 */
interface PostTriggerSyncService {
    @POST("vehicles/{finOrVin}/settings/triggersynchronization")
    suspend fun postTriggerSync(
        @Header(AUTHORIZATION_HEADER_KEY) authorization: String,
        @Path("finOrVin") finOrVin: String,
    ): Response<Unit>
}

/**
 * Uploads and deletes the personal background images of the vehicle's co-driver display.
 */
interface PersonalBackgroundImagesService {
    @Multipart
    @PUT("vehicles/{finOrVin}/personalbackgroundimages/{id}")
    suspend fun putPersonalBackgroundImage(
        @Header(AUTHORIZATION_HEADER_KEY) authorization: String,
        @Path("finOrVin") finOrVin: String,
        @Path("id") id: Int,
        @Part image: MultipartBody.Part,
    ): Response<Unit>

    @DELETE("vehicles/{finOrVin}/personalbackgroundimages/{id}")
    suspend fun deletePersonalBackgroundImage(
        @Header(AUTHORIZATION_HEADER_KEY) authorization: String,
        @Path("finOrVin") finOrVin: String,
        @Path("id") id: Int,
    ): Response<Unit>
}
