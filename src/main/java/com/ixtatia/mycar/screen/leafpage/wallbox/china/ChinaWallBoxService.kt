/*
 * Declares the Retrofit suspend endpoints for China wallboxes; each returns an ApiResponse whose
 * payload may be null. Most routes are v3 and take the wallbox id as a path segment. Names and
 * settings travel as query parameters; only the reservation is sent as a body.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china

import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingRecordDataV3
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxSettingData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.ReservationBody
import com.ixtatia.ris.enterprise.shared.utils.networking.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The China wallbox backend (bound wallboxes of the signed-in user, charging, presets, history and
 * the push registration), built by RetrofitClientService on the longer-time client.
 */
interface ChinaWallBoxService {

    /**
     * Takes no parameters; the result carries the whole bound list together with bundleStatus.
     */
    @GET("v3/wallboxes")
    suspend fun getWallBoxBoundUsersV3(): ApiResponse<ChinaWallBoxBundleData?>

    /**
     * Binding uses POST and renaming uses PUT on the same path; Retrofit URL-encodes the name
     * query value in both.
     */
    @POST("v3/wallboxes/{wallBoxId}")
    suspend fun bindWallBoxForUserV3(
        @Path("wallBoxId") wallBoxId: String,
        @Query("name") wallBoxName: String
    ): ApiResponse<ChinaWallBoxBundleData?>

    @PUT("v3/wallboxes/{wallBoxId}")
    suspend fun updateWallBoxUsersV3(
        @Path("wallBoxId") id: String,
        @Query("name") name: String
    ): ApiResponse<ChinaWallBoxBundleData?>

    /**
     * The payload is typed Any?, so callers can check the outcome but read no typed data.
     */
    @DELETE("v3/wallboxes/{wallBoxId}")
    suspend fun unbindWallBoxForUserV3(@Path("wallBoxId") wallBoxId: String): ApiResponse<Any?>

    @PUT("v3/wallboxes/{wallBoxId}/settings")
    suspend fun updateWallBoxSettingV3(
        @Path("wallBoxId") wallBoxId: String,
        @Query("plugAndChargeEnabled") plugAndChargeEnabled: Boolean
    ): ApiResponse<ChinaWallBoxSettingData?>

    @POST("v3/wallboxes/{wallBoxId}/reservations")
    suspend fun createReservationV3(
        @Path("wallBoxId") wallboxId: String,
        @Body body: ReservationBody
    ): ApiResponse<ChinaWallBoxBundleData?>

    /**
     * Start and stop are POSTs without a body; the path id alone picks the wallbox.
     */
    @POST("v3/wallboxes/{wallBoxId}/charging/start")
    suspend fun startChargingV3(@Path("wallBoxId") wallBoxId: String): ApiResponse<Any?>

    @POST("v3/wallboxes/{wallBoxId}/charging/stop")
    suspend fun stopChargingV3(@Path("wallBoxId") wallBoxId: String): ApiResponse<Any?>

    @GET("v3/wallboxes/{wallBoxId}/charging-summaries/latest")
    suspend fun getWallBoxChargingSummariesLatestV3(
        @Path("wallBoxId") wallBoxId: String
    ): ApiResponse<ChargingRecordDataV3?>

    /**
     * page and size select one page of sessions; Retrofit leaves out a query parameter whose value
     * is null, so a null sort sends no sort.
     */
    @GET("v3/wallboxes/{wallBoxId}/charging-histories")
    suspend fun getWallBoxChargingHistoriesV3(
        @Path("wallBoxId") wallBoxId: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String?
    ): ApiResponse<ChargingDetailWrapper?>

    /**
     * The only v2 route; its headers are given per call through the map, and clientId is sent as a
     * query parameter.
     */
    @POST("v2/wallboxes/push/registrations")
    suspend fun registerWallBoxPushV2(
        @HeaderMap headers: Map<String, String>,
        @Query("clientId") clientId: String
    ): ApiResponse<Any?>
}
