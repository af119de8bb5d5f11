/*
 * Implements WallboxManager on the charging-station backend API, one authenticated call per
 * operation. Each method fetches a bearer token from tokenHelper at call time, runs the call
 * inside safeApiCallWithCodes with the ciamId, and folds the outcome into an MBResult. Request
 * bodies go through mapper into API types before sending, and response data comes back through the
 * same mapper as domain models. Most failures become a new WallboxBackendGenericError, while
 * getWallboxesByCiamId and getWbModels pass the original error on as a BackendError.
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
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.ChargingStationApi
import com.ixtatia.mycar.wallbox.network.cscs.mapper.WallboxMapperCscs
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.BackendError
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

class BackendWallboxManagerCscs(
    private val chargingStationApi: ChargingStationApi,
    private val tokenHelper: WallboxTokenHelper,
    private val mapper: WallboxMapperCscs
) : WallboxManager {

    /**
     * Lists the user's stations with details. A null response or null data gives an empty success
     * list, not an error. Stations the mapper turns into null are dropped, so three returned
     * stations with one unmappable give a list of two.
     */
    override suspend fun getWallboxesByCiamId(ciamId: String): MBResult<List<Wallbox>> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.listChargingStationsWithDetails(
                tokenHelper.getBearerToken(), ciamId
            )
        }.fold(
            onSuccess = {
                return@fold MBResult.Success(it?.data?.mapNotNull { mapper.toWallbox(it) }
                    ?: emptyList())
            },
            onFailure = {
                return@fold MBResult.Error(it as BackendError)
            })
    }

    /**
     * mapTo fills a fresh list, so null data yields an empty success. Unlike mapNotNull above,
     * every mapped entry is kept. Any failure is replaced by WallboxBackendGenericError, so the
     * backend's own error is not passed on.
     */
    override suspend fun getWallboxCapabilities(ciamId: String, wallboxId: String): MBResult<List<WallboxCapabilityStatus>> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.getChargingStationCapabilities(
                tokenHelper.getBearerToken(), ciamId, wallboxId
            )
        }.fold(
            onSuccess = {
                val wallboxCapabilities = mutableListOf<WallboxCapabilityStatus>()
                it?.data?.mapTo(wallboxCapabilities) { mapper.toWallboxCapabilityStatus(it) }
                return@fold MBResult.Success(wallboxCapabilities)
            },
            onFailure = {
                return@fold MBResult.Error(WallboxBackendGenericError())
            })
    }

    /**
     * The domain request is converted with toApiChargingStationActivationRequestV1 before sending.
     * Success requires response data that the mapper turns into a Wallbox. An empty body or a null
     * mapping becomes the generic error, the same as a failed call.
     */
    override suspend fun addChargingStation(ciamId: String, chargingStationActivationBodyRequest: ChargingStationActivationBodyRequest): MBResult<Wallbox> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.activateChargingStation(
                tokenHelper.getBearerToken(), ciamId, mapper.toApiChargingStationActivationRequestV1(chargingStationActivationBodyRequest)
            )
        }.fold(
            onSuccess = {
                val wallbox = it?.data?.let { response -> mapper.toWallbox(response) }

                if (wallbox != null) return@fold MBResult.Success(wallbox)
                else return@fold MBResult.Error(WallboxBackendGenericError())
            },
            onFailure = { return@fold MBResult.Error(WallboxBackendGenericError()) })
    }

    /**
     * Follows the same result rule as addChargingStation: a successful call whose data cannot be
     * mapped to a Wallbox is still reported as an error.
     */
    override suspend fun editChargingStation(ciamId: String, id: String, updateChargingStationBodyRequest: UpdateChargingStationBodyRequest): MBResult<Wallbox> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.updateChargingStation(
                tokenHelper.getBearerToken(), ciamId, id, mapper.toApiUpdateChargingStationRequestV1(updateChargingStationBodyRequest)
            )
        }.fold(
            onSuccess = {
                val wallbox = it?.data?.let { response -> mapper.toWallbox(response) }

                if (wallbox != null) return@fold MBResult.Success(wallbox)
                else return@fold MBResult.Error(WallboxBackendGenericError())
            },
            onFailure = { return@fold MBResult.Error(WallboxBackendGenericError()) })
    }

    /**
     * The response body is ignored, so any successful call yields Success(Unit).
     */
    override suspend fun deleteChargingStation(ciamId: String, id: String): MBResult<Unit> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.deleteChargingStation(
                tokenHelper.getBearerToken(), ciamId, id
            )
        }.fold(
            onSuccess = {
                return@fold MBResult.Success(Unit)
            },
            onFailure = { return@fold MBResult.Error(WallboxBackendGenericError()) })
    }

    /**
     * commandType goes to the API unchanged next to the mapped body. As with deletion, success
     * carries no data and any failure becomes the generic error.
     */
    override suspend fun executeChargingStationCommands(ciamId: String, wallboxId: String, commandType: String, chargingStationCommandsBody: ChargingStationCommandsBody): MBResult<Unit> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.chargingStationCommands(
                tokenHelper.getBearerToken(), ciamId, wallboxId, commandType, mapper.toApiChargingStationCommandsV1(chargingStationCommandsBody)
            )
        }.fold(
            onSuccess = {
                return@fold MBResult.Success(Unit)
            },
            onFailure = { return@fold MBResult.Error(WallboxBackendGenericError()) })
    }

    /**
     * Loads one station by wallboxId. Null data or a null mapping turns into the generic error
     * rather than a missing value.
     */
    override suspend fun getWallboxByCiamId(ciamId: String, wallboxId: String): MBResult<Wallbox> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.getChargingStationDetails(tokenHelper.getBearerToken(), ciamId, wallboxId)
        }.fold(
            onSuccess = {
                val wallbox = it?.data?.let { response -> mapper.toWallbox(response) }

                if (wallbox != null) return@fold MBResult.Success(wallbox)
                else return@fold MBResult.Error(WallboxBackendGenericError())
            },
            onFailure = { return@fold MBResult.Error(WallboxBackendGenericError()) })

    }

    /**
     * Uses map, not mapNotNull, so each response entry yields exactly one GetModelDetails. Null
     * data gives an empty list.
     */
    override suspend fun getWbModels(ciamId: String): MBResult<List<GetModelDetails>> {
        return safeApiCallWithCodes {
            return@safeApiCallWithCodes chargingStationApi.getModelDetails(tokenHelper.getBearerToken(), ciamId)
        }.fold(
            onSuccess = {
                return@fold MBResult.Success(it?.data?.map { response -> mapper.toGetModelDetails(response) } ?: emptyList())
            },
            onFailure = {
                return@fold MBResult.Error(it as BackendError)
            })
    }
}
