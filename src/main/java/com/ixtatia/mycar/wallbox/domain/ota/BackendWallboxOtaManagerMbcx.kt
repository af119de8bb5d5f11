package com.ixtatia.mycar.wallbox.domain.ota

import com.ixtatia.mycar.wallbox.domain.ota.model.GetCompatibleFirmwaresResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.GetFirmwareDetailsResponse
import com.ixtatia.mycar.wallbox.domain.ota.model.uscs.GetAllTextsResponse
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.FirmwareApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiManualFirmwareInstall
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxOtaMapperMbcx
import com.ixtatia.mycar.wallbox.network.uscs.network.apis.TextsApi
import com.ixtatia.mycar.wallbox.network.uscs.network.mapper.toDomainList
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.BackendError
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

/**
 * Only the four constructor collaborators are held, all read-only.
 */
internal class BackendWallboxOtaManagerMbcx(
    private val mapper: WallboxOtaMapperMbcx,
    private val firmwareApi: FirmwareApi,
    private val textsApi: TextsApi,
    private val tokenHelper: WallboxTokenHelper
) : WallboxOtaManager {

    /**
     * Returns the firmware details of the given wallbox
     */
    override suspend fun getFirmwareDetails(
        ciamId: String,
        wallboxId: String
    ): MBResult<GetFirmwareDetailsResponse> {
        val backendResponse = safeApiCallWithCodes {
            // The token is requested inside the wrapped block on every call rather than stored in
            // a field.
            val token = tokenHelper.getBearerToken()
            firmwareApi.getFirmwareDetails(authorization = token, ciamId = ciamId, cscsStationId = wallboxId)
        }
        return if (backendResponse.isSuccess) {
            // getOrNull is passed to the mapper unchecked, so a successful call with a null body
            // reaches the mapper as null.
            MBResult.Success(mapper.toGetFirmwareDetailsResponse(backendResponse.getOrNull()))
        } else {
            // Every failure, whatever its cause, is reported as the same generic error; the
            // original exception is dropped.
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    /**
     * Returns available compatible firmware versions
     */
    override suspend fun getCompatibleFirmwares(
        ciamId: String,
        wallboxId: String
    ): MBResult<GetCompatibleFirmwaresResponse> {
        val backendResponse = safeApiCallWithCodes {
            val token = tokenHelper.getBearerToken()
            // Same request shape as getFirmwareDetails: token, ciamId and the wallbox id sent as
            // cscsStationId.
            firmwareApi.getCompatibleFirmwares(authorization = token, ciamId = ciamId, cscsStationId = wallboxId)
        }
        return if (backendResponse.isSuccess) {
            MBResult.Success(mapper.toGetCompatibleFirmwaresResponse(backendResponse.getOrNull()))
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    /**
     * Install given update for given wallbox id
     */
    override suspend fun installFirmware(
        ciamId: String,
        wallboxId: String,
        firmwareId: String
    ): MBResult<Unit> {
        val backendResponse = safeApiCallWithCodes {
            val token = tokenHelper.getBearerToken()
            // The firmware id goes in the request body as ApiManualFirmwareInstall, while the
            // wallbox id travels as cscsStationId.
            firmwareApi.manualFirmwareInstall(
                authorization = token,
                ciamId = ciamId,
                cscsStationId = wallboxId,
                firmware = ApiManualFirmwareInstall(firmwareId)
            )
        }
        // Unlike the other methods, a failure here forwards the caught exception, cast to
        // BackendError, instead of the generic error.
        if (backendResponse.isSuccess)
            return MBResult.Success(Unit)
        else
            return MBResult.Error(backendResponse.exceptionOrNull() as BackendError)
    }

    /**
     * Get list of release notes
     */
    override suspend fun getReleaseNotes(
        ciamId: String,
        locale: String,
        country: String
    ): MBResult<List<GetAllTextsResponse>> {

        val backendResponse = safeApiCallWithCodes {
            val token = tokenHelper.getBearerToken()
            // The text type is fixed to wallbox release notes; locale and country are passed
            // through unchanged.
            textsApi.getAllTextsRequest(
                authorization = token,
                ciamId = ciamId,
                type = "WALLBOX_RELEASE_NOTES",
                countryCode = country,
                locale = locale
            )
        }

        return if (backendResponse.isSuccess) {
            // A null body still counts as success, yielding Success(emptyList()) instead of an
            // error.
            MBResult.Success(
                backendResponse.getOrNull()?.toDomainList() ?: emptyList()
            )
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }
}
