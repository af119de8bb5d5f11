/*
 * Reads, creates and updates a wallbox's charging schedules through the generated presets API,
 * with the mapper converting between domain bodies and API models. Each call gets a bearer token,
 * runs the request inside safeApiCallWithCodes and turns the outcome into an MBResult. Every
 * failure becomes the same WallboxBackendGenericError. The class holds only its injected
 * dependencies, so its methods need no call order.
 */
package com.ixtatia.mycar.wallbox.domain.schedule

import com.ixtatia.mycar.wallbox.domain.schedule.model.CreatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.domain.schedule.model.GetSchedulesResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.UpdatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.PresetsApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJobsResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxScheduleMapperMbcx
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

class BackendWallboxScheduleManagerMbcx(
    private val mapper: WallboxScheduleMapperMbcx,
    private val presetApi: PresetsApi,
    private val tokenHelper: WallboxTokenHelper,
) : WallboxScheduleManager {

    override suspend fun getChargingSchedules(
        ciamId: String,
        wallboxId: String,
    ): MBResult<GetSchedulesResponse> {
        // The token is requested inside the wrapped block, so each call fetches it again rather
        // than reusing an earlier one.
        val response = safeApiCallWithCodes {
            presetApi.getPresetJobs(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                cscsStationId = wallboxId,
            )
        }
        return when {
            response.isSuccess -> {
                // This assumes a success always carries a non-null ApiPresetJobsResponseType body;
                // anything else would make the cast throw instead of producing an MBResult.Error.
                MBResult.Success(
                    mapper.toGetSchedulesResponse(
                        response.getOrNull() as ApiPresetJobsResponseType
                    )
                )
            }

            else -> {
                // No status code or cause from the response is passed on.
                MBResult.Error(exception = WallboxBackendGenericError())
            }
        }
    }

    override suspend fun addChargingSchedules(
        ciamId: String,
        wallboxId: String,
        presetJobDetailsBodyList: List<CreatePresetJobDetailsBody>,
    ): MBResult<Unit> {
        val response = safeApiCallWithCodes {
            // The whole list is mapped and sent in a single request, so an empty list still
            // triggers one API call.
            presetApi.createPresetJobs(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                cscsStationId = wallboxId,
                newPreset = mapper.toApiPresetJobDetailsCreateRequestList(presetJobDetailsBodyList)
            )
        }
        return when {
            // Any response body is ignored; only success or failure is reported.
            response.isSuccess -> MBResult.Success(Unit)
            else -> MBResult.Error(exception = WallboxBackendGenericError())
        }
    }

    override suspend fun updateChargingSchedules(
        ciamId: String,
        wallboxId: String,
        presetJobDetailsBodyList: List<UpdatePresetJobDetailsBody>,
    ): MBResult<Unit> {
        val response = safeApiCallWithCodes {
            // As with creation, every update body goes through one updatePresetJob request.
            presetApi.updatePresetJob(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                cscsStationId = wallboxId,
                updatedPreset = mapper.toApiPresetJobDetailsUpdateRequestList(presetJobDetailsBodyList)
            )
        }
        return when {
            response.isSuccess -> MBResult.Success(Unit)
            else -> MBResult.Error(exception = WallboxBackendGenericError())
        }
    }
}
