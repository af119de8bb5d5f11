/*
 * Adapts WallboxScheduleManager to the generated PresetApi: each method reads a bearer token,
 * makes one API call inside safeApiCallWithCodes, and converts between domain and API models
 * through the mapper. Results come back as MBResult, and any unsuccessful response becomes a
 * single WallboxBackendGenericError. No state is kept between calls, so they can run in any order.
 */
package com.ixtatia.mycar.wallbox.domain.schedule

import com.ixtatia.mycar.wallbox.domain.schedule.model.CreatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.domain.schedule.model.GetSchedulesResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.UpdatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.PresetApi
import com.ixtatia.mycar.wallbox.network.cscs.mapper.WallboxScheduleMapperCscs
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

internal class BackendWallboxScheduleManagerCscs(
    private val mapper: WallboxScheduleMapperCscs,
    private val presetApi: PresetApi,
    private val tokenHelper: WallboxTokenHelper,
) : WallboxScheduleManager {

    /**
     * The token is requested on every call rather than held by this class.
     */
    override suspend fun getChargingSchedules(ciamId: String, wallboxId: String): MBResult<GetSchedulesResponse> {
        val response = safeApiCallWithCodes {
            presetApi.getPresetJobs(tokenHelper.getBearerToken(), ciamId, wallboxId)
        }
        return if (response.isSuccess) {
            val result = response.getOrNull()
            // Reached only when the call succeeded; the mapper turns the raw preset jobs into the
            // domain response.
            MBResult.Success(mapper.toGetSchedulesResponse(result))
        } else {
            // Status codes and error bodies are dropped, so callers cannot tell one failure cause
            // from another.
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    override suspend fun addChargingSchedules(ciamId: String, wallboxId: String, presetJobDetailsBodyList: List<CreatePresetJobDetailsBody>): MBResult<Unit> {
        val response = safeApiCallWithCodes {
            // The whole domain list is converted and sent in one request.
            presetApi.createPresetJobs(tokenHelper.getBearerToken(), ciamId, wallboxId, mapper.toApiCreatePresetJobDetailsV1List(presetJobDetailsBodyList))
        }
        return if (response.isSuccess) {
            // Any response body is ignored.
            MBResult.Success(Unit)
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    override suspend fun updateChargingSchedules(ciamId: String, wallboxId: String, presetJobDetailsBodyList: List<UpdatePresetJobDetailsBody>): MBResult<Unit> {
        val response = safeApiCallWithCodes {
            // The full list goes in a single updatePresetJob request.
            presetApi.updatePresetJob(tokenHelper.getBearerToken(), ciamId, wallboxId, mapper.toApiUpdatePresetJobDetailsV1List(presetJobDetailsBodyList))
        }
        return if (response.isSuccess) {
            MBResult.Success(Unit)
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }
}
