/*
 * Builds the schedule-charging view state from the charging timer configs and the optional car
 * status. Texts come from the timer service and string resources. getViewState produces an idle
 * state with no command running and with entries mapped by scheduleEntries.
 * getRunningCommandViewSate takes such a state and, through copy, overlays the processing title, a
 * progress subtitle and the running flag, leaving the entry list and the other flags as they were.
 */
package com.ixtatia.mycar.leafpage.schedulecharging

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleIdStatus
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.ChargingClockTimerConfig
import com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate.ConnectionState
import com.ixtatia.mycar.core.contract.vehicle.charging.ScheduleChargingTimerService
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

/**
 * Service to collect data for view representation.
 */
class ScheduleChargingViewService(
    private val context: Context,
    private val scheduleChargingTimerService: ScheduleChargingTimerService
) {

    /**
     * A null carStatus makes both the unplanned-disconnect flag and the ignored flag false. An
     * empty entries list yields isClockTimerInactive = true and the no-schedule title.
     */
    fun getViewState(
            entries: List<ChargingClockTimerConfig>,
            carStatus: CarStatus?
    ): ScheduleChargingViewState {
        return ScheduleChargingViewState(
                nextScheduleInfoText = scheduleChargingTimerService.getNextScheduleTimeFormatted(),
                statusLineTitle = getStatusLineTitle(entries),
                lastUpdatedText = scheduleChargingTimerService.getLastUpdatedText(),
                isCommandRunning = false,
                isCommandFailed = false,
                isClockTimerInactive = entries.none { it.active },
                isUnplannedDisconnected = carStatus?.vehicleStatus?.connectionState == ConnectionState.UNPLANNED_DISCONNECTED,
                isScheduleIgnored = isScheduleIgnored(carStatus),
                commandProgressViewState = null,
                chargingScheduleEntries = scheduleEntries(entries)
        )
    }

    /**
     * The slot is derived from list position only, so entry order decides where each config is
     * shown; for example, the second config gets getSlotByIndex(1). Selected days are mapped to
     * SDK days before formatting.
     */
    fun scheduleEntries(entries: List<ChargingClockTimerConfig>) =
            entries.mapIndexed { index, entry ->
                ScheduleEntry(
                        slot = ScheduleEntrySlot.getSlotByIndex(index),
                        formattedTime = scheduleChargingTimerService.getFormattedTime(entry.startTimer, entry.endTimer),
                        formattedDays = scheduleChargingTimerService.getFormattedDays(entry.selectedDays.map { it.mapToSdkDay() }),
                        active = entry.active
                )
            }

    fun getRunningCommandViewSate(base: ScheduleChargingViewState,
                                  commandProgressViewState: CommandProgressViewState?): ScheduleChargingViewState {
        val statusLineTitle = context.getString(R.string.mystar_leafpage_generic_command_processing_title)

        // The request-sent subtitle is used both when there is no progress state and when it has
        // no progressConfig. Only otherwise is the progress state's own text resource resolved,
        // and the smart cast makes it non-null there.
        val lastUpdatedText = if (commandProgressViewState?.progressConfig == null) {
            context.getString(R.string.mycar_leafpage_general_statusline_requestsent_subtitle)
        } else {
            context.getString(commandProgressViewState.text)
        }

        return base.copy(
                statusLineTitle = statusLineTitle,
                lastUpdatedText = lastUpdatedText,
                isCommandRunning = true,
                isCommandFailed = false,
                commandProgressViewState = commandProgressViewState
        )
    }

    /**
     * A single active entry is enough for the schedule-set title, even if all the others are
     * inactive.
     */
    private fun getStatusLineTitle(entries: List<ChargingClockTimerConfig>) =
            if (entries.any { it.active }) {
                context.getString(R.string.mystar_leafpage_schedulecharging_statusline_schedule_set)
            } else {
                context.getString(R.string.mystar_leafpage_schedulecharging_statusline_no_schedule_set)
            }

    /**
     * Checks if schedule is ignored because of a car schedule with scheduleIdStatus=DELETED.
     */
    private fun isScheduleIgnored(carStatus: CarStatus?): Boolean {
        // Any null along this chain, including a null from getValueIfValid, reaches the comparison
        // as null and so gives false. Only a present status equal to DELETED gives true.
        return carStatus?.vehicleStatus?.vehicleStatus?.zev
            ?.chargingScheduleRequested
            ?.getValueIfValid()
            .run {
                this?.scheduleIdStatus == ChargingScheduleIdStatus.SCHEDULE_ID_STATUS_DELETED
            }
    }
}
