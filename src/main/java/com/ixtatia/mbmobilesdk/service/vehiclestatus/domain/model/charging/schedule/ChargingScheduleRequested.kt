package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule


/**
 * The charging schedule that was last requested.
 */
data class ChargingScheduleRequested(
    val scheduleIdStatus: ChargingScheduleIdStatus,
    val useCaseId: ChargingScheduleUseCaseId
)
