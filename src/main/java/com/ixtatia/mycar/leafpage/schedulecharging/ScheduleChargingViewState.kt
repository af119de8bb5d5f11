package com.ixtatia.mycar.leafpage.schedulecharging

import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

/**
 * The charging schedule page: the status line texts, the next scheduled charging, the command
 * state, why schedules may not apply (no connection, schedule ignored, timers inactive) and the
 * schedule entries; edit mode means entries differ from the vehicle's.
 */
data class ScheduleChargingViewState(
    val statusLineTitle: String = "",
    val lastUpdatedText: String? = null,
    val nextScheduleInfoText: String? = null,
    val isCommandRunning: Boolean = false,
    val isCommandFailed: Boolean = false,
    val isClockTimerInactive: Boolean = false,
    val isUnplannedDisconnected: Boolean = false,
    val isScheduleIgnored: Boolean = false,
    val commandProgressViewState: CommandProgressViewState? = null,
    val chargingScheduleEntries: List<ScheduleEntry> = emptyList(),
    val isEditModeActive: Boolean = false,
    val isConnectToCarDisabled: Boolean = false,
    val isErrorDialogVisible: Boolean = false
) {
    val statusTitle: String get() = statusLineTitle
    val statusDescription: String? get() = lastUpdatedText
    val nextScheduledCharging: String? get() = nextScheduleInfoText
    val isCommandExecuting: Boolean get() = isCommandRunning
    val inactive: Boolean get() = isClockTimerInactive
    val carHasNoConnection: Boolean get() = isUnplannedDisconnected
    val ignoreSchedule: Boolean get() = isScheduleIgnored
    val entries: List<ScheduleEntry> get() = chargingScheduleEntries
    val hasUnsavedData: Boolean get() = isEditModeActive
}
