/*
 * Declares the Retrofit endpoints for a user's charging stations, from activation through
 * commands, sharing, update and deletion. Every path sits under
 * charging-station/v1/users/{ciamId}, and most also take an {id} naming one station. Each method
 * is a suspend function that returns Response. A non-2xx status therefore comes back as a Response
 * with a null body instead of an exception, while network failures still throw. Instances come
 * from CscsApiCreator, which supplies the base URL and the Gson converter.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.apis

import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiActivateChargingStation200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationActivationRequestV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationCommands202Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationCommandsV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiChargingStationSharedUserReferenceV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiDeleteChargingStation200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGenerateSharedUserKey200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetChargingStationCapabilities200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetChargingStationDetails200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetModelDetails200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetSharedUsers200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiListChargingStations200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiListChargingStationsWithDetails200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdateChargingStation200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdateChargingStationRequestV1
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ChargingStationApi {
    /**
     * authorization defaults to null, and Retrofit leaves a null header out of the request. A
     * caller that skips it sends no Authorization header, here and in every other method that
     * declares this parameter.
     */
    @HTTP(method = "POST", path = "charging-station/v1/users/{ciamId}/charging-stations", hasBody = true)
    suspend fun activateChargingStation(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Body apiChargingStationActivationRequestV1: ApiChargingStationActivationRequestV1): Response<ApiActivateChargingStation200Response>

    @HTTP(method = "POST", path = "charging-station/v1/users/{ciamId}/charging-stations/{id}/commands/{commandType}", hasBody = true)
    suspend fun chargingStationCommands(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String, @Path("commandType") commandType: String, @Body apiChargingStationCommandsV1: ApiChargingStationCommandsV1): Response<ApiChargingStationCommands202Response>

    /**
     * retainTxHistory defaults to false, not null, so a call that leaves it out still sends
     * retainTxHistory=false. Only passing null explicitly removes the query parameter.
     */
    @DELETE("charging-station/v1/users/{ciamId}/charging-stations/{id}")
    suspend fun deleteChargingStation(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String, @Query("retainTxHistory") retainTxHistory: Boolean? = false): Response<ApiDeleteChargingStation200Response>

    @HTTP(method = "POST", path = "charging-station/v1/users/{ciamId}/charging-stations/{id}/share", hasBody = true)
    suspend fun generateSharedUserKey(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String, @Body apiChargingStationSharedUserReferenceV1: ApiChargingStationSharedUserReferenceV1): Response<ApiGenerateSharedUserKey200Response>

    @GET("charging-station/v1/users/{ciamId}/charging-stations/{id}/capabilities")
    suspend fun getChargingStationCapabilities(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String): Response<ApiGetChargingStationCapabilities200Response>

    @GET("charging-station/v1/users/{ciamId}/charging-stations/{id}")
    suspend fun getChargingStationDetails(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String): Response<ApiGetChargingStationDetails200Response>

    @GET("charging-station/v1/users/{ciamId}/models")
    suspend fun getModelDetails(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String): Response<ApiGetModelDetails200Response>

    /**
     * Takes no Authorization parameter, so this declaration adds no such header. Any Authorization
     * header for this call would have to come from the HTTP client.
     */
    @GET("charging-station/v1/users/{ciamId}/charging-stations/{id}/shared-users")
    suspend fun getSharedUsers(@Path("ciamId") ciamId: String, @Path("id") id: String): Response<ApiGetSharedUsers200Response>

    @GET("charging-station/v1/users/{ciamId}/charging-stations")
    suspend fun listChargingStations(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String): Response<ApiListChargingStations200Response>

    @GET("charging-station/v1/users/{ciamId}/charging-stations/overview")
    suspend fun listChargingStationsWithDetails(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String): Response<ApiListChargingStationsWithDetails200Response>

    @HTTP(method = "PUT", path = "charging-station/v1/users/{ciamId}/charging-stations/{id}", hasBody = true)
    suspend fun updateChargingStation(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String, @Body apiUpdateChargingStationRequestV1: ApiUpdateChargingStationRequestV1): Response<ApiUpdateChargingStation200Response>

}
