package com.ixtatia.mycar.wallbox.network.mbcx.generated.apis

import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiCSCSChargingStationUpdateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiCSCSChargingStationsResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiCapabilitiesResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationAcWallboxActivationRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationActivationRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationActivationResponseResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationDetailsResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationFlexChargerActivationRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationUpdateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationUpdateResponseResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationsDetailsResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiModelsDetailsResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiRemoteCommand
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiRemoteCommandResponseResponseType

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP

interface ChargingStationsApi {
    /**
     *  Activation of an AC wallbox charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (UserId)
     * @param newChargingStation The activation request
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationActivationResponseResponseType]
     */
    @HTTP(method = "POST", path = "v1/users/{ciamId}/charging-stations/connected-charging-stations/ac-wallbox", hasBody = true)
    suspend fun activateAcWallboxChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Body newChargingStation: ApiChargingStationAcWallboxActivationRequest
    ): retrofit2.Response<ApiChargingStationActivationResponseResponseType>

    /**
     *  Activation of a charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (UserId)
     * @param newChargingStation The activation request
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationActivationResponseResponseType]
     */
    @HTTP(method = "POST", path = "v1/users/{ciamId}/charging-stations/connected-charging-stations", hasBody = true)
    suspend fun activateChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Body newChargingStation: ApiChargingStationActivationRequest
    ): retrofit2.Response<ApiChargingStationActivationResponseResponseType>

    /**
     *  Activation of a flex charger charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (UserId)
     * @param newChargingStation The activation request
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationActivationResponseResponseType]
     */
    @HTTP(method = "POST", path = "v1/users/{ciamId}/charging-stations/connected-charging-stations/flex-charger", hasBody = true)
    suspend fun activateFlexChargerChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Body newChargingStation: ApiChargingStationFlexChargerActivationRequest
    ): retrofit2.Response<ApiChargingStationActivationResponseResponseType>

    /**
     *  Delete a CSCS charging station belonging to the user.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (userId)
     * @param cscsStationId The CSCS charging station id
     * @return [retrofit2.Response] with an entity [okhttp3.ResponseBody]
     */
    @DELETE("v1/charging-station/v1/users/{ciamId}/charging-stations/{cscsStationId}")
    suspend fun deleteCSCSChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     *  Delete a charging station belonging to the user.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (UserId)
     * @param mbcxStationId The charging station (mbcxStationId) to delete
     * @return [retrofit2.Response] with an entity [okhttp3.ResponseBody]
     */
    @DELETE("v1/users/{ciamId}/charging-stations/{mbcxStationId}")
    suspend fun deleteChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("mbcxStationId") mbcxStationId: kotlin.Int
    ): retrofit2.Response<okhttp3.ResponseBody>

    /**
     *  Send command to the charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (userId)
     * @param cscsStationId The CSCS charging station id
     * @param commandType The command to be sent to the charging station.
     * @param command The command body
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiRemoteCommandResponseResponseType]
     */
    @HTTP(method = "POST", path = "v1/charging-station/v1/users/{ciamId}/charging-stations/{cscsStationId}/commands/{commandType}", hasBody = true)
    suspend fun executeCSCSChargingStationCommand(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String,
        @retrofit2.http.Path("commandType") commandType: kotlin.String,
        @retrofit2.http.Body command: ApiRemoteCommand
    ): retrofit2.Response<ApiRemoteCommandResponseResponseType>

    /**
     *  Get the capabilities of a CSCS charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (UserId)
     * @param cscsStationId The CSCS charging station id
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiCapabilitiesResponseType]
     */
    @GET("v1/charging-station/v1/users/{ciamId}/charging-stations/{cscsStationId}/capabilities")
    suspend fun getCSCSChargingStationCapabilities(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String
    ): retrofit2.Response<ApiCapabilitiesResponseType>

    /**
     *  Get the details of a CSCS charging station of the user.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (userId)
     * @param cscsStationId The CSCS charging station id
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationDetailsResponseType]
     */
    @GET("v1/charging-station/v1/users/{ciamId}/charging-stations/{cscsStationId}")
    suspend fun getCSCSChargingStationDetails(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String
    ): retrofit2.Response<ApiChargingStationDetailsResponseType>

    /**
     *  Get the details of all CSCS models.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId user id
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiModelsDetailsResponseType]
     */
    @GET("v1/charging-station/v1/users/{ciamId}/models")
    suspend fun getCSCSModelDetails(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String
    ): retrofit2.Response<ApiModelsDetailsResponseType>

    /**
     *  Get the details of a charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (UserId)
     * @param mbcxStationId The charging station (mbcxStationId) to receive details from.
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationDetailsResponseType]
     */
    @GET("v1/users/{ciamId}/charging-stations/{mbcxStationId}")
    suspend fun getChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("mbcxStationId") mbcxStationId: kotlin.Int
    ): retrofit2.Response<ApiChargingStationDetailsResponseType>

    /**
     *  Get a list of all CSCS charging stations of the user.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId The userId
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiCSCSChargingStationsResponseType]
     */
    @GET("v1/charging-station/v1/users/{ciamId}/charging-stations")
    suspend fun listCSCSChargingStations(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String
    ): retrofit2.Response<ApiCSCSChargingStationsResponseType>

    /**
     *  Get an overview of all charging stations of the user, with details.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId The userId
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationsDetailsResponseType]
     */
    @GET("v1/charging-station/v1/users/{ciamId}/charging-stations/overview")
    suspend fun listCSCSChargingStationsWithDetails(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String
    ): retrofit2.Response<ApiChargingStationsDetailsResponseType>

    /**
     *  Get a list of all charging stations of the user.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId The userId
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationsDetailsResponseType]
     */
    @GET("v1/users/{ciamId}/charging-stations")
    suspend fun listChargingStations(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String
    ): retrofit2.Response<ApiChargingStationsDetailsResponseType>

    /**
     *  Update values of a CSCS charging station belonging to the user.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (userId)
     * @param cscsStationId The CSCS charging station id
     * @param updatedChargingStation The update request
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationUpdateResponseResponseType]
     */
    @HTTP(method = "PUT", path = "v1/charging-station/v1/users/{ciamId}/charging-stations/{cscsStationId}", hasBody = true)
    suspend fun updateCSCSChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String,
        @retrofit2.http.Body updatedChargingStation: ApiCSCSChargingStationUpdateRequest
    ): retrofit2.Response<ApiChargingStationUpdateResponseResponseType>

    /**
     *  Update a connected charging station belonging to the user.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (UserId)
     * @param mbcxStationId The charging stationId to update
     * @param updatedChargingStation The update request
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingStationUpdateResponseResponseType]
     */
    @HTTP(method = "PUT", path = "v1/users/{ciamId}/charging-stations/connected-charging-stations/{mbcxStationId}", hasBody = true)
    suspend fun updateChargingStation(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("mbcxStationId") mbcxStationId: kotlin.Int,
        @retrofit2.http.Body updatedChargingStation: ApiChargingStationUpdateRequest
    ): retrofit2.Response<ApiChargingStationUpdateResponseResponseType>

}
