package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OfflineModeState

/**
 * The charging schedule that the vehicle follows.
 */
data class ChargingScheduleActive(
    val scheduleIdStatus: ChargingScheduleIdStatus,
    val useCaseId: ChargingScheduleUseCaseId,
    val startTime: Int,
    val schedule: List<ChargingScheduleActiveSchedule>,
    val offlineMode: OfflineModeState
)
