/*
 * Implements WallboxManager on top of the charging-stations backend API. Each method reads a
 * bearer token from the token helper, makes one API call wrapped in safeApiCallWithCodes, and maps
 * the response into domain models with the mapper, returning them in an MBResult. The class keeps
 * no state between calls apart from its three injected collaborators, and the methods can be
 * called in any order. getWallboxesByCiamId and getWbModels pass the call's own failure on to the
 * caller; every other method replaces a failure with a WallboxBackendGenericError.
 */
package com.ixtatia.mycar.wallbox.domain.wallbox

import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationActivationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationCommandsBody
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.UpdateChargingStationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.Wallbox
import com.ixtatia.mycar.wallbox.domain.wallbox.model.WallboxCapabilityStatus
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.ChargingStationsApi
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxMapperMbcx
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.BackendError
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

class BackendWallboxManagerMbcx(
    private val chargingStationApi: ChargingStationsApi,
    private val tokenHelper: WallboxTokenHelper,
    private val mapper: WallboxMapperMbcx
) : WallboxManager {

    override suspend fun getWallboxesByCiamId(ciamId: String): MBResult<List<Wallbox>> {
        // The token is read inside the wrapped block, so each request uses whatever token the
        // helper gives at the moment the call is made.
        val response = safeApiCallWithCodes { chargingStationApi.listChargingStations(authorization = tokenHelper.getBearerToken(), ciamId = ciamId) }
        return if (response.isSuccess) {
            // mapNotNull drops any station the mapper turns into null, so three stations with one
            // unmappable entry give a list of two. A missing body or data list gives an empty
            // Success, not an error.
            MBResult.Success(response.getOrNull()?.data?.mapNotNull { chargingLocationData ->
                mapper.toWallbox(fromObject = chargingLocationData)
            } ?: emptyList())
        } else {
            // Unlike most methods here, the caller gets the call's own failure, cast to
            // BackendError, rather than a generic error.
            MBResult.Error(response.exceptionOrNull() as BackendError)
        }
    }

    override suspend fun getWallboxCapabilities(ciamId: String, wallboxId: String): MBResult<List<WallboxCapabilityStatus>> {
        val response = safeApiCallWithCodes {
            chargingStationApi.getCSCSChargingStationCapabilities(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                cscsStationId = wallboxId
            )
        }
        // Every capability entry is mapped one to one, with no filtering. Missing data gives an
        // empty list, and any failure gives the generic error.
        return if (response.isSuccess) {
            MBResult.Success(mutableListOf<WallboxCapabilityStatus>().apply {
                response.getOrNull()?.data?.forEach {
                    add(mapper.toWallboxCapabilityStatus(it))
                }
            })
        } else MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun addChargingStation(
        ciamId: String,
        chargingStationActivationBodyRequest: ChargingStationActivationBodyRequest
    ): MBResult<Wallbox> {
        val response = safeApiCallWithCodes {
            chargingStationApi.activateChargingStation(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                newChargingStation = mapper.toApiChargingStationActivationRequest(fromObject = chargingStationActivationBodyRequest)
            )
        }
        if (response.isSuccess) {
            // The `return` inside the elvis leaves the whole function. So a success whose data is
            // null, or whose data the mapper turns into null, ends up as an error, and Success
            // only ever wraps a real Wallbox.
            return MBResult.Success(response.getOrNull()?.data?.run { mapper.toWallbox(fromObject = this) } ?: return MBResult.Error(
                WallboxBackendGenericError()
            ))
        }
        return MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun editChargingStation(
        ciamId: String,
        id: String,
        updateChargingStationBodyRequest: UpdateChargingStationBodyRequest
    ): MBResult<Wallbox> {
        val response = safeApiCallWithCodes {
            // The endpoint takes an integer station id, so the string id is converted with toInt
            // and must hold digits only.
            chargingStationApi.updateChargingStation(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                mbcxStationId = id.toInt(),
                updatedChargingStation = mapper.toApiUpdateChargingStationRequest(fromObject = updateChargingStationBodyRequest)
            )
        }
        if (response.isSuccess) {
            return MBResult.Success(response.getOrNull()?.data?.run { mapper.toWallbox(fromObject = this) } ?: return MBResult.Error(
                WallboxBackendGenericError()
            ))
        }
        return MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun deleteChargingStation(ciamId: String, id: String): MBResult<Unit> {
        val response = safeApiCallWithCodes {
            chargingStationApi.deleteChargingStation(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                mbcxStationId = id.toInt()
            )
        }
        // Any response body is ignored, so success carries only Unit.
        return if (response.isSuccess) MBResult.Success(Unit) else MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun executeChargingStationCommands(
        ciamId: String,
        wallboxId: String,
        commandType: String,
        chargingStationCommandsBody: ChargingStationCommandsBody
    ): MBResult<Unit> {
        val response = safeApiCallWithCodes {
            // commandType goes to the API unchanged, and only the command body is converted by the
            // mapper. A successful response is reduced to Unit.
            chargingStationApi.executeCSCSChargingStationCommand(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                cscsStationId = wallboxId,
                commandType = commandType,
                command = mapper.toApiChargingStationCommands(fromObject = chargingStationCommandsBody)
            )
        }
        if (response.isSuccess) {
            return MBResult.Success(Unit)
        }
        return MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun getWallboxByCiamId(ciamId: String, wallboxId: String): MBResult<Wallbox> {
        val response = safeApiCallWithCodes {
            // This lookup also converts wallboxId with toInt, while the capability and command
            // calls pass wallboxId as a string cscsStationId.
            chargingStationApi.getChargingStation(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                mbcxStationId = wallboxId.toInt()
            )
        }
        if (response.isSuccess) {
            // The two chained lets mean that null data and a null mapping both reach the elvis,
            // which returns the generic error.
            return response.getOrNull()?.data?.let { mapper.toWallbox(it) }?.let { MBResult.Success(it) }
                ?: return MBResult.Error(WallboxBackendGenericError())
        }
        return MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun getWbModels(ciamId: String): MBResult<List<GetModelDetails>> {
        val response = safeApiCallWithCodes {
            chargingStationApi.getCSCSModelDetails(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId
            )
        }
        return if (response.isSuccess)
            // map is used here, not mapNotNull, so every model entry returned by the backend is
            // converted and kept.
            MBResult.Success(response.getOrNull()?.data?.map { mapper.toGetModelDetails(fromObject = it) } ?: emptyList())
        else MBResult.Error(response.exceptionOrNull() as BackendError)
    }
}
