package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging

/**
 * Whether the wallbox's charging schedules are still loading or are loaded.
 */
sealed class WallboxScheduledChargingViewState {
    data object Loading : WallboxScheduledChargingViewState()

    data object ScheduleLoaded : WallboxScheduledChargingViewState()
}
