/*
 * Translates wallbox charging schedules in both directions between the CSCS generated API models
 * and the domain schedule models. Reading starts at toGetSchedulesResponse and passes through the
 * per-job and per-day mappers down to the weekday enums. Writing starts at the create and update
 * list mappers, which share the same day-range and time mapping. The class holds no state, so its
 * methods can be called in any order. Missing lists, names and trace IDs become empty values
 * rather than nulls.
 */
package com.ixtatia.mycar.wallbox.network.cscs.mapper

import com.ixtatia.mycar.wallbox.domain.schedule.model.CreatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.domain.schedule.model.GetSchedulesResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDay
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDays
import com.ixtatia.mycar.wallbox.domain.schedule.model.SchedulesDetailResponse
import com.ixtatia.mycar.wallbox.domain.schedule.model.UpdatePresetJobDetailsBody
import com.ixtatia.mycar.wallbox.helper.toBackendFormat
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiCreatePresetJobDetailsV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetPresetJobDetailsResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetPresetJobs200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiPresetDaysV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiPresetDaysV1.EndDay
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiPresetDaysV1.StartDay
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdatePresetJobDetailsV1

class WallboxScheduleMapperCscs {
    /**
     * A null response still yields a result, with data as an empty list and trackingId as an empty
     * string; otherwise trackingId is taken from the API traceId.
     */
    fun toGetSchedulesResponse(fromObject: ApiGetPresetJobs200Response?) = GetSchedulesResponse(
        data = toSchedulesDetailResponseList(fromObject?.data),
        trackingId = fromObject?.traceId.orEmpty()
    )

    private fun toSchedulesDetailResponseList(fromObjects: List<ApiGetPresetJobDetailsResponseV1>?): List<SchedulesDetailResponse> =
        fromObjects?.map(::toSchedulesDetailResponse) ?: emptyList()

    /**
     * Only the optional fields get defaults: a null deactivate reads as false and a null jobName
     * as an empty string. endTime is formatted only when present, so a job without an end time
     * keeps null, while startTime always goes through toBackendFormat.
     */
    private fun toSchedulesDetailResponse(fromObject: ApiGetPresetJobDetailsResponseV1) =
        SchedulesDetailResponse(
            jobId = fromObject.jobId,
            startTime = toBackendFormat(fromObject.startTime),
            oneTimeJob = fromObject.oneTimeJob,
            days = toPresetDaysList(fromObject.days),
            endTime = fromObject.endTime?.let { toBackendFormat(it) },
            deactivate = fromObject.deactivate == true,
            jobName = fromObject.jobName.orEmpty()
        )

    private fun toPresetDaysList(fromObjects: List<ApiPresetDaysV1>?): List<PresetDays> =
        fromObjects?.map(::toPresetDays) ?: emptyList()

    private fun toPresetDays(fromObject: ApiPresetDaysV1) =
        PresetDays(
            startDay = toPresetDay(fromObject.startDay),
            endDay = toPresetDay(fromObject.endDay)
        )

    /**
     * The API model requires a start day, so there is no null branch. Because this when is an
     * exhaustive expression over StartDay, any new API value must be added here before the code
     * compiles.
     */
    private fun toPresetDay(fromObject: StartDay) =
        when (fromObject) {
            StartDay.MON -> PresetDay.MON
            StartDay.TUE -> PresetDay.TUE
            StartDay.WED -> PresetDay.WED
            StartDay.THU -> PresetDay.THU
            StartDay.FRI -> PresetDay.FRI
            StartDay.SAT -> PresetDay.SAT
            StartDay.SUN -> PresetDay.SUN
        }

    /**
     * The end day is optional, so null stays null and each weekday maps one to one.
     */
    private fun toPresetDay(fromObject: EndDay?) =
        when (fromObject) {
            null -> null
            EndDay.MON -> PresetDay.MON
            EndDay.TUE -> PresetDay.TUE
            EndDay.WED -> PresetDay.WED
            EndDay.THU -> PresetDay.THU
            EndDay.FRI -> PresetDay.FRI
            EndDay.SAT -> PresetDay.SAT
            EndDay.SUN -> PresetDay.SUN
        }


    /**
     * Public entry point for creating jobs; a null list yields an empty list, never null.
     */
    fun toApiCreatePresetJobDetailsV1List(fromObjects: List<CreatePresetJobDetailsBody>?): List<ApiCreatePresetJobDetailsV1> =
        fromObjects?.map(::toApiCreatePresetJobDetailsV1) ?: emptyList()

    private fun toApiCreatePresetJobDetailsV1(fromObject: CreatePresetJobDetailsBody) =
        ApiCreatePresetJobDetailsV1(
            startTime = toBackendFormat(fromObject.startTime),
            oneTimeJob = fromObject.oneTimeJob,
            days = toApiPresetDaysV1List(fromObject.days),
            endTime = fromObject.endTime?.let { toBackendFormat(it) },
            jobName = fromObject.jobName
        )

    private fun toApiPresetDaysV1List(fromObjects: List<PresetDays>?): List<ApiPresetDaysV1> =
        fromObjects?.map(::toApiPresetDaysV1) ?: emptyList()

    /**
     * The two ends handle UNKNOWN differently: the start day falls back to Monday through
     * toApiPresetDaysStart, while toApiPresetDaysEndDay drops the end day to null. For example, a
     * range from UNKNOWN to FRI is sent as MON to FRI, and a range from MON to UNKNOWN is sent as
     * MON with no end day.
     */
    private fun toApiPresetDaysV1(fromObject: PresetDays) =
        ApiPresetDaysV1(
            startDay = fromObject.startDay.toApiPresetDaysStart(),
            endDay = toApiPresetDaysEndDay(fromObject.endDay)
        )

    private fun toApiPresetDaysEndDay(fromObject: PresetDay?) =
        when (fromObject) {
            null -> null
            PresetDay.MON -> EndDay.MON
            PresetDay.TUE -> EndDay.TUE
            PresetDay.WED -> EndDay.WED
            PresetDay.THU -> EndDay.THU
            PresetDay.FRI -> EndDay.FRI
            PresetDay.SAT -> EndDay.SAT
            PresetDay.SUN -> EndDay.SUN
            PresetDay.UNKNOWN -> null
        }

    private fun PresetDay.toApiPresetDaysStart() =
        when (this) {
            PresetDay.MON -> StartDay.MON
            PresetDay.TUE -> StartDay.TUE
            PresetDay.WED -> StartDay.WED
            PresetDay.THU -> StartDay.THU
            PresetDay.FRI -> StartDay.FRI
            PresetDay.SAT -> StartDay.SAT
            PresetDay.SUN -> StartDay.SUN
            // UNKNOWN has no API counterpart and falls back to Monday
            PresetDay.UNKNOWN -> StartDay.MON
        }

    /**
     * Has the same shape as the create mapping, plus jobId and deactivate, which is read from
     * deactivateJob; a null list gives an empty list.
     */
    fun toApiUpdatePresetJobDetailsV1List(fromObjects: List<UpdatePresetJobDetailsBody>?): List<ApiUpdatePresetJobDetailsV1> =
        fromObjects?.map(::toApiUpdatePresetJobDetailsV1) ?: emptyList()

    private fun toApiUpdatePresetJobDetailsV1(fromObject: UpdatePresetJobDetailsBody) =
        ApiUpdatePresetJobDetailsV1(
            startTime = toBackendFormat(fromObject.startTime),
            oneTimeJob = fromObject.oneTimeJob,
            days = toApiPresetDaysV1List(fromObject.days),
            endTime = fromObject.endTime?.let { toBackendFormat(it) },
            jobName = fromObject.jobName,
            jobId = fromObject.jobId,
            deactivate = fromObject.deactivateJob
        )
}
