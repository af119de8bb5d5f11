/*
 * Converts charging schedule (preset job) data between the generated MBCX API models and the
 * domain models. Incoming job lists are mapped job by job, and each job's day ranges and times are
 * converted along the way. Outgoing create and update bodies are mapped as lists through the same
 * day and time helpers. Null lists become empty lists throughout, while optional end days and end
 * times stay null. Times are converted with toBackendFormat in both directions.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.mapper

import com.ixtatia.mycar.wallbox.domain.schedule.model.CreatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.domain.schedule.model.GetSchedulesResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDay
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDays
import com.ixtatia.mycar.wallbox.domain.schedule.model.SchedulesDetailResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.UpdatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.helper.toBackendFormat
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiDay
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetDay
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJob
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJobDetailsCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJobDetailsUpdateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiPresetJobsResponseType

/**
 * Wallbox Schedule Mapper
 */
class WallboxScheduleMapperMbcx {
    /**
     * A null response or data list yields an empty list, and a missing trackingId yields an empty
     * string.
     */
    fun toGetSchedulesResponse(fromObject: ApiPresetJobsResponseType?): GetSchedulesResponse {
        return GetSchedulesResponse(
            fromObject?.data?.map { toSchedulesDetailResponse(it) } ?: listOf(),
            fromObject?.trackingId ?: ""
        )
    }

    /**
     * A null input gives an empty list rather than null, and map keeps the order of the bodies.
     */
    fun toApiPresetJobDetailsCreateRequestList(fromObjects: List<CreatePresetJobDetailsBody>?): List<ApiPresetJobDetailsCreateRequest> {
        return fromObjects?.map { toApiPresetJobDetailsCreateRequest(it) } ?: listOf()
    }

    fun toApiPresetJobDetailsUpdateRequestList(fromObjects: List<UpdatePresetJobDetailsBody>?): List<ApiPresetJobDetailsUpdateRequest> {
        return fromObjects?.map { toApiPresetJobDetailsUpdateRequest(it) } ?: listOf()
    }

    /**
     * Arguments are positional and must follow the SchedulesDetailResponse constructor order.
     * jobId is converted with toLong, a null deactivate reads as false and a null jobName as an
     * empty string, while a missing endTime stays null.
     */
    private fun toSchedulesDetailResponse(fromObject: ApiPresetJob): SchedulesDetailResponse {
        return SchedulesDetailResponse(
            fromObject.jobId.toLong(),
            fromObject.startTime.toBackendFormat(),
            fromObject.oneTimeJob,
            toPresetDaysList(fromObject.days),
            fromObject.endTime?.toBackendFormat(),
            fromObject.deactivate ?: false,
            fromObject.jobName ?: "",
        )
    }

    private fun toPresetDaysList(fromObjects: List<ApiPresetDay>?): List<PresetDays> {
        return fromObjects?.map { toPresetDays(it) } ?: listOf()
    }

    /**
     * A null endDay stays null instead of being mapped, so a range may hold only a start day.
     */
    private fun toPresetDays(fromObject: ApiPresetDay): PresetDays {
        return PresetDays(
            startDay = toPresetDay(fromObject.startDay),
            endDay = fromObject.endDay?.let { toPresetDay(it) }
        )
    }

    /**
     * There is no else branch, so every ApiDay value must have a case here for the code to
     * compile.
     */
    private fun toPresetDay(fromObject: ApiDay): PresetDay {
        return when (fromObject) {
            ApiDay.DayMonday -> PresetDay.MON
            ApiDay.DayTuesday -> PresetDay.TUE
            ApiDay.DayWednesday -> PresetDay.WED
            ApiDay.DayThursday -> PresetDay.THU
            ApiDay.DayFriday -> PresetDay.FRI
            ApiDay.DaySaturday -> PresetDay.SAT
            ApiDay.DaySunday -> PresetDay.SUN
        }
    }

    /**
     * Unlike the update request, no jobId or deactivate flag is sent when a job is created.
     */
    private fun toApiPresetJobDetailsCreateRequest(fromObject: CreatePresetJobDetailsBody): ApiPresetJobDetailsCreateRequest {
        return ApiPresetJobDetailsCreateRequest(
            days = toApiPresetDayList(fromObject.days),
            startTime = fromObject.startTime.toBackendFormat(),
            endTime = fromObject.endTime?.toBackendFormat(),
            jobName = fromObject.jobName,
            oneTimeJob = fromObject.oneTimeJob
        )
    }

    private fun toApiPresetDayList(fromObjects: List<PresetDays>?): List<ApiPresetDay> {
        return fromObjects?.map { toApiPresetDay(it) } ?: listOf()
    }

    private fun toApiPresetDay(fromObject: PresetDays): ApiPresetDay {
        return ApiPresetDay(
            startDay = toApiDay(fromObject.startDay),
            endDay = fromObject.endDay?.let { toApiDay(it) }
        )
    }

    /**
     * PresetDay.UNKNOWN has no API counterpart of its own and is sent as Monday.
     */
    private fun toApiDay(fromObject: PresetDay): ApiDay {
        return when (fromObject) {
            PresetDay.MON -> ApiDay.DayMonday
            PresetDay.TUE -> ApiDay.DayTuesday
            PresetDay.WED -> ApiDay.DayWednesday
            PresetDay.THU -> ApiDay.DayThursday
            PresetDay.FRI -> ApiDay.DayFriday
            PresetDay.SAT -> ApiDay.DaySaturday
            PresetDay.SUN -> ApiDay.DaySunday
            PresetDay.UNKNOWN -> ApiDay.DayMonday
        }
    }

    /**
     * jobId is converted with toInt for the request, and the body's deactivateJob is sent as the
     * request's deactivate field.
     */
    private fun toApiPresetJobDetailsUpdateRequest(fromObject: UpdatePresetJobDetailsBody): ApiPresetJobDetailsUpdateRequest {
        return ApiPresetJobDetailsUpdateRequest(
            days = toApiPresetDayList(fromObject.days),
            startTime = fromObject.startTime.toBackendFormat(),
            oneTimeJob = fromObject.oneTimeJob,
            jobId = fromObject.jobId.toInt(),
            deactivate = fromObject.deactivateJob,
            endTime = fromObject.endTime?.toBackendFormat(),
            jobName = fromObject.jobName,
        )
    }
}
