package com.ixtatia.mycar.wallbox.network.mbcx.generated.apis

import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkAndNonConnectedChargingStationCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkRequestWithStationId
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkWithChargingStationResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParksResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiNonConnectedChargingStationUpsertRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiNonConnectedChargingStationUpsertResponseResponseType

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PUT

interface ChargingParksApi {
    /**
     * Assign the charging station of a given id to a given  charging park of the user of a given id.
     * @param ciamId The Ciam id of the user.
     * @param chargingParkId The id of the charging park.
     * @param mbcxStationId The id of the charging station.
     */
    @PUT("v1/users/{ciamId}/charging-parks/{chargingParkId}/connected-charging-stations/{mbcxStationId}/assignment")
    suspend fun assignChargingParkToChargingStation(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @retrofit2.http.Path("chargingParkId") chargingParkId: kotlin.Int, @retrofit2.http.Path("mbcxStationId") mbcxStationId: kotlin.Int): Response<okhttp3.ResponseBody>

    /**
     * Request the creation of a new charging park with details to its assigned charging station at once.
     * @param ciamId The Ciam id of the user.
     * @param newChargingParkWithChargingStationId The data for the new charging park.
     */
    @HTTP(method = "POST", path = "v1/users/{ciamId}/charging-parks", hasBody = true)
    suspend fun createChargingParkWithChargingStationId(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @Body  newChargingParkWithChargingStationId: ApiChargingParkRequestWithStationId): Response<ApiChargingParkResponseType>

    /**
     * Creates a new charging park with details to a not yet connected charging station at once.
     * @param ciamId The Ciam id of the user.
     * @param newChargingParkWithNonConnectedStation The new charging park and the details of its charging station.
     */
    @HTTP(method = "POST", path = "v1/users/{ciamId}/charging-parks/non-connected-charging-stations", hasBody = true)
    suspend fun createChargingParkWithNonConnectedStation(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @Body  newChargingParkWithNonConnectedStation: ApiChargingParkAndNonConnectedChargingStationCreateRequest): Response<ApiChargingParkWithChargingStationResponseType>

    /**
     * Request the deletion of a given charging park of a user.
     * @param ciamId The Ciam id of the user.
     * @param chargingParkId The id of the location.
     */
    @DELETE("v1/users/{ciamId}/charging-parks/{chargingParkId}")
    suspend fun deleteChargingPark(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @retrofit2.http.Path("chargingParkId") chargingParkId: kotlin.Int): Response<okhttp3.ResponseBody>

    /**
     * Request the deletion of a given charging station that is assigned to the user of a given id from the backend.
     * @param ciamId The Ciam id of the user.
     * @param chargingParkId The id of the location.
     */
    @DELETE("v1/users/{ciamId}/charging-parks/{chargingParkId}/non-connected-charging-stations")
    suspend fun deleteNonConnectedChargingStationAtChargingPark(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @retrofit2.http.Path("chargingParkId") chargingParkId: kotlin.Int): Response<okhttp3.ResponseBody>

    /**
     * Request the charging parks including the assigned charging stations of a user of given ciam id.
     * @param ciamId The Ciam id of the user.
     */
    @GET("v1/users/{ciamId}/charging-parks")
    suspend fun getChargingParks(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String): Response<ApiChargingParksResponseType>

    /**
     * Removes the assignment between the given charging park of the given user and the charging station.
     * @param ciamId The Ciam id of the user.
     * @param chargingParkId The id of the charging park.
     * @param mbcxStationId The id of the charging station.
     */
    @DELETE("v1/users/{ciamId}/charging-parks/{chargingParkId}/connected-charging-stations/{mbcxStationId}/assignment")
    suspend fun unassignChargingParkToChargingStation(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @retrofit2.http.Path("chargingParkId") chargingParkId: kotlin.Int, @retrofit2.http.Path("mbcxStationId") mbcxStationId: kotlin.Int): Response<okhttp3.ResponseBody>

    /**
     * Name and location of charging parks might be updated.
     * @param ciamId The Ciam id of the user.
     * @param chargingParkId The id of the charging park.
     * @param updatedChargingPark The new data of the location.
     */
    @HTTP(method = "PUT", path = "v1/users/{ciamId}/charging-parks/{chargingParkId}", hasBody = true)
    suspend fun updateChargingPark(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @retrofit2.http.Path("chargingParkId") chargingParkId: kotlin.Int, @Body  updatedChargingPark: ApiChargingParkCreateRequest): Response<ApiChargingParkResponseType>

    /**
     * Inserts or updates the details of a charging station that is not yet connected.
     * @param ciamId The Ciam id of the user.
     * @param chargingParkId The ID of the charging park which the wallbox gets assigned to.
     * @param upsertChargingStation The details of the charging station.
     */
    @HTTP(method = "PUT", path = "v1/users/{ciamId}/charging-parks/{chargingParkId}/non-connected-charging-stations", hasBody = true)
    suspend fun upsertNonConnectedChargingStation(@Header("X-Tracking-Id") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @retrofit2.http.Path("ciamId") ciamId: kotlin.String, @retrofit2.http.Path("chargingParkId") chargingParkId: kotlin.Int, @Body  upsertChargingStation: ApiNonConnectedChargingStationUpsertRequest): Response<ApiNonConnectedChargingStationUpsertResponseResponseType>

}
