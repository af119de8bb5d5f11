/*
 * Implements the wallbox OTA manager on top of two generated REST clients: firmware details,
 * compatible firmwares and manual install go through FirmwareApi, and release notes go through
 * TextsApi. Each call fetches a fresh bearer token when it runs, wraps the request in
 * safeApiCallWithCodes and converts the resulting Result into an MBResult. The three read calls
 * turn every failure into one generic backend error. Install instead forwards the failure's own
 * exception.
 */
package com.ixtatia.mycar.wallbox.domain.ota

import com.ixtatia.mycar.wallbox.domain.ota.model.GetCompatibleFirmwaresResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.GetFirmwareDetailsResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetAllTextsResponse
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.FirmwareApi
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetCompatibleFirmwares200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetFirmwareDetails200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiManualFirmwareInstallV1
import com.ixtatia.mycar.wallbox.network.cscs.mapper.WallboxOtaMapperCscs
import com.ixtatia.mycar.wallbox.network.uscs.network.apis.TextsApi
import com.ixtatia.mycar.wallbox.network.uscs.network.mapper.toDomainList
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.BackendError
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

class BackendWallboxOtaManagerCscs  constructor(
    private val mapper: WallboxOtaMapperCscs,
    private val firmwareApi: FirmwareApi,
    private val textsApi: TextsApi,
    private val tokenHelper: WallboxTokenHelper
): WallboxOtaManager {

    override suspend fun getFirmwareDetails(
        ciamId: String,
        wallboxId: String
    ): MBResult<GetFirmwareDetailsResponse> {
        // A failed Result becomes null at takeIf, and the elvis operator then returns the generic
        // error, so the caller loses the original cause. getOrThrow runs only after isSuccess has
        // been checked.
        return safeApiCallWithCodes {
            firmwareApi.getFirmwareDetails(tokenHelper.getBearerToken(), ciamId, wallboxId)
        }.takeIf { it.isSuccess }?.let { data ->
            MBResult.Success(mapper.toGetFirmwareDetailsResponse(data.getOrThrow()))
        } ?: MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun getCompatibleFirmwares(
        ciamId: String,
        wallboxId: String
    ): MBResult<GetCompatibleFirmwaresResponse> {
        return safeApiCallWithCodes {
            firmwareApi.getCompatibleFirmwares(tokenHelper.getBearerToken(), ciamId, wallboxId)
        }.takeIf { it.isSuccess }?.let { data ->
            MBResult.Success(mapper.toGetCompatibleFirmwaresResponse(data.getOrThrow()))
        } ?: MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun installFirmware(
        ciamId: String,
        wallboxId: String,
        firmwareId: String
    ): MBResult<Unit> {
        // Install has no payload to map, so success carries Unit. This is the only method that
        // passes the caught exception through, cast to BackendError.
        val result = safeApiCallWithCodes {
            firmwareApi.manualFirmwareInstall(tokenHelper.getBearerToken(), ciamId, wallboxId, ApiManualFirmwareInstallV1(firmwareId))
        }
        return if (result.isSuccess) MBResult.Success(Unit)
        else MBResult.Error(result.exceptionOrNull() as BackendError)
    }

    override suspend fun getReleaseNotes(ciamId: String, locale: String, country: String
    ): MBResult<List<GetAllTextsResponse>> {
        return safeApiCallWithCodes {
            // ARG_TEXT_ID picks the release-notes text set; the country and locale arguments
            // narrow it to the user's language.
            textsApi.getAllTextsRequest(tokenHelper.getBearerToken(), ciamId, ARG_TEXT_ID, countryCode = country, locale = locale)
        }.takeIf { it.isSuccess }?.let { data ->
            val releaseNotes =
                data.getOrNull()?.toDomainList() ?: emptyList()
            MBResult.Success(releaseNotes)
        } ?: MBResult.Error(WallboxBackendGenericError())
    }

    companion object {
        const val ARG_TEXT_ID = "WALLBOX_RELEASE_NOTES"
    }
}
