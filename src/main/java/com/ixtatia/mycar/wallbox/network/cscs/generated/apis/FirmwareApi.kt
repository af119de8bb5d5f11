/*
 * Declares suspending endpoints that read a wallbox's installed firmware, list the firmwares
 * compatible with it, and start a manual install. All three are addressed by user and station id.
 * Each returns a Retrofit Response, so callers check the status and body themselves. The
 * Authorization header defaults to null, and Retrofit leaves a null header out of the request.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.apis

import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetCompatibleFirmwares200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetFirmwareDetails200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiManualFirmwareInstallV1
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The firmware of a user's wallbox on the CSCS backend.
 */
interface FirmwareApi {
    /**
     * A GET on the singular firmware path reads the installed firmware. The POST below uses the
     * same path to install one.
     */
    @GET("charging-station/v1/users/{ciamId}/charging-stations/{id}/firmware")
    suspend fun getFirmwareDetails(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String): Response<ApiGetFirmwareDetails200Response>

    /**
     * The plural firmwares path lists what may be installed on this station.
     */
    @GET("charging-station/v1/users/{ciamId}/charging-stations/{id}/firmwares")
    suspend fun getCompatibleFirmwares(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String): Response<ApiGetCompatibleFirmwares200Response>

    /**
     * The body names the firmware to install, and a successful response carries no body.
     */
    @POST("charging-station/v1/users/{ciamId}/charging-stations/{id}/firmware")
    suspend fun manualFirmwareInstall(@Header("Authorization") authorization: String? = null, @Path("ciamId") ciamId: String, @Path("id") id: String, @Body apiManualFirmwareInstallV1: ApiManualFirmwareInstallV1): Response<Unit>
}
