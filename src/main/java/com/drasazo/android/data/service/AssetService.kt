/*
 * Declares Retrofit suspend endpoints for listing, fetching, setting as default, deleting and
 * creating assets. Each returns a Retrofit Response wrapping a DTO, so callers get the HTTP status
 * and the body together. The paths have no leading slash, so Retrofit resolves them under the base
 * URL's path rather than at the host root.
 */
package com.drasazo.android.data.service

import com.drasazo.android.data.service.dto.AssetDto
import com.drasazo.android.data.service.dto.AssetIntentDto
import com.drasazo.android.data.service.dto.AssetIntentRequestDto
import com.drasazo.android.data.service.dto.AssetListDto
import com.drasazo.android.data.service.dto.ConfirmAssetRequestDto
import com.drasazo.android.data.service.dto.PinCheckerDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AssetService : MpayService {
    /**
     * Takes the same query parameters as getAssets, but the PIN travels in a request body, which
     * Retrofit allows on PUT and rejects on GET.
     */
    @PUT("assets")
    suspend fun getAssetsWithPin(
        @HeaderMap headers: Map<String, String>,
        @Body body: PinCheckerDto,
        @Query("verifiedOnly") verifiedOnly: Boolean,
        @Query("assetTypes") assetType: String
    ): Response<AssetListDto>
    
    /**
     * verifiedOnly is sent as the text true or false, and assetType fills the assetTypes query
     * parameter.
     */
    @GET("assets")
    suspend fun getAssets(
        @HeaderMap headers: Map<String, String>,
        @Query("verifiedOnly") verifiedOnly: Boolean,
        @Query("assetTypes") assetType: String
    ): Response<AssetListDto>

    @PUT("assets/{assetId}/default")
    suspend fun setAsDefault(
        @HeaderMap headers: Map<String, String>,
        @Path("assetId") assetId: String
    ): Response<AssetDto>
    
    @GET("assets/{assetId}")
    suspend fun getAsset(
        @HeaderMap headers: Map<String, String>,
        @Path("assetId") assetId: String
    ): Response<AssetDto>

    @DELETE("assets/{assetId}")
    suspend fun deleteAsset(
        @HeaderMap headers: Map<String, String>,
        @Path("assetId") assetId: String
    ): Response<AssetDto>

    /**
     * Hits the same path as deleteAsset and adds a type query parameter.
     */
    @DELETE("assets/{assetId}")
    suspend fun deleteAssetByType(
        @HeaderMap headers: Map<String, String>,
        @Path("assetId") assetId: String,
        @Query("type") assetType: String
    ): Response<AssetDto>

    /**
     * Declares no header map, unlike the endpoints above, so the call attaches no per-request
     * headers; the same holds for confirmAsset.
     */
    @POST("asset-intents")
    suspend fun createAssetIntent(
        @Body assetIntentRequestDto: AssetIntentRequestDto
    ): Response<AssetIntentDto>

    @POST("assets")
    suspend fun confirmAsset(
        @Body confirmAssetRequestDto: ConfirmAssetRequestDto
    ): Response<AssetDto>
}
