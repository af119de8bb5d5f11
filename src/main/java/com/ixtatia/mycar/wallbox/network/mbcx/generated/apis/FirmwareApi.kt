package com.ixtatia.mycar.wallbox.network.mbcx.generated.apis

import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiFirmwareResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiFirmwaresResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiManualFirmwareInstall

import retrofit2.http.GET
import retrofit2.http.HTTP

/**
 * Every route here begins "v1/firmware/v1/users/{ciamId}/charging-stations/{cscsStationId}" and
 * takes only the String cscsStationId. The Int mbcxStationId used by ChargingStationsApi cannot
 * address these endpoints. As there, a non-2xx status arrives as an unsuccessful Response, not an
 * exception. manualFirmwareInstall returns a raw ResponseBody, so whether the install request was
 * accepted can only be judged from the status code. getCompatibleFirmwares and getFirmwareDetails
 * share the same base path and differ only by the trailing "/compatible-versions" segment.
 */
interface FirmwareApi {
    /**
     *  Get a list of all firmware versions compatible with the target charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (userId)
     * @param cscsStationId The CSCS charging station id
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiFirmwaresResponseType]
     */
    @GET("v1/firmware/v1/users/{ciamId}/charging-stations/{cscsStationId}/compatible-versions")
    suspend fun getCompatibleFirmwares(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String
    ): retrofit2.Response<ApiFirmwaresResponseType>

    /**
     *  Get the firmware details of the target charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (userId)
     * @param cscsStationId The CSCS charging station id
     * @return [retrofit2.Response] with an entity [com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiFirmwareResponseType]
     */
    @GET("v1/firmware/v1/users/{ciamId}/charging-stations/{cscsStationId}")
    suspend fun getFirmwareDetails(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String
    ): retrofit2.Response<ApiFirmwareResponseType>

    /**
     *  Install a firmware on the target charging station.
     *
     * @param xTrackingId Value of the X-Tracking-Id header (optional)
     * @param authorization Value of the Authorization header (optional)
     * @param ciamId Your ciamId (userId)
     * @param cscsStationId The CSCS charging station id
     * @param firmware The firmware to install
     * @return [retrofit2.Response] with an entity [okhttp3.ResponseBody]
     */
    @HTTP(method = "POST", path = "v1/firmware/v1/users/{ciamId}/charging-stations/{cscsStationId}/install", hasBody = true)
    suspend fun manualFirmwareInstall(
        @retrofit2.http.Header("X-Tracking-Id") xTrackingId: kotlin.String? = null,
        @retrofit2.http.Header("Authorization") authorization: kotlin.String? = null,
        @retrofit2.http.Path("ciamId") ciamId: kotlin.String,
        @retrofit2.http.Path("cscsStationId") cscsStationId: kotlin.String,
        @retrofit2.http.Body firmware: ApiManualFirmwareInstall
    ): retrofit2.Response<okhttp3.ResponseBody>

}
