/*
 * Turns the charging timer attribute of the current car status into configs and back. Both
 * directions read carStatusManager's current value instead of collecting the flow, so they see
 * whatever status was combined last. Reading folds hour and minute into minutes from midnight.
 * Writing splits them again and hands one configure command to carCommandProcessor. The class
 * keeps no state of its own.
 */
package com.ixtatia.mycar.carstatus.domain.commandprocessor.charging

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day as SdkDay
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingTimer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingTimerAction
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * Reads the timers from the vehicle status (start and end in minutes from midnight) and sends them
 * back with the clock timer configure command, numbered in list order.
 */
class ChargingClockTimerCommandProcessorImpl(
    private val carCommandProcessor: CarCommandProcessor,
    private val carStatusManager: CarStatusManager,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) : ChargingClockTimerCommandProcessor {

    /**
     * Null while there is no car status. Each access reads the flow's current value, so two
     * members called in a row can see different statuses if it changes in between.
     */
    private val chargingTimerAttribute
        get() = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.zev?.chargingTimer

    /**
     * Only ACTIVE counts as active, so any other action left after the filter gives an inactive
     * config. Example: a timer from 7:30 to 22:05 becomes startTimer 450 and endTimer 1325.
     */
    override fun getChargingClockTimer(): List<ChargingClockTimerConfig> =
        chargingTimerAttribute?.value.orEmpty()
            .filter { it.action != ChargingTimerAction.DELETED }
            .map { timer ->
                ChargingClockTimerConfig(
                    active = timer.action == ChargingTimerAction.ACTIVE,
                    startTimer = timer.startTimeHour * MINUTES_PER_HOUR + timer.startTimeMin,
                    endTimer = timer.endTimeHour * MINUTES_PER_HOUR + timer.endTimeMin,
                    selectedDays = timer.days.map { it.toZevDay() }
                )
            }

    override fun changeChargingClockTimer(timers: List<ChargingClockTimerConfig>) {
        // Without a car status nothing is sent, and the caller gets no sign of it.
        val vin = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin ?: return
        // Timer ids come from list position, not from the ids the vehicle reported: three configs
        // go out as 1, 2 and 3, so removing one renumbers the rest. Example: startTimer 1325
        // splits into hour 22 and minute 5.
        val chargingTimers = timers.mapIndexed { index, config ->
            ChargingTimer(
                timerId = index + 1L,
                action = if (config.active) ChargingTimerAction.ACTIVE else ChargingTimerAction.DEACTIVATED,
                startTimeHour = config.startTimer / MINUTES_PER_HOUR,
                startTimeMin = config.startTimer % MINUTES_PER_HOUR,
                endTimeHour = config.endTimer / MINUTES_PER_HOUR,
                endTimeMin = config.endTimer % MINUTES_PER_HOUR,
                days = config.selectedDays.map { it.mapToSdkDay() }
            )
        }
        carCommandProcessor.process(
            arrayOf<VehicleCommand<out VehicleCommandError>>(VehicleCommand.ChargingClockTimerConfigure(vin, chargingTimers)),
            CommandRequestIdentifier.CHARGING_CLOCK_TIMER_CONFIGURE
        )
    }

    override val changeChargingClockTimerUpdatedAt: String?
        get() = chargingTimerAttribute?.timestamp()?.let { lastUpdateTimeFormatter.formatToDateAndTime(it) }

    /**
     * Every SDK day has its own branch with no else, so a day added to the SDK enum stops this
     * from compiling.
     */
    private fun SdkDay.toZevDay(): Day = when (this) {
        SdkDay.MONDAY -> Day.MONDAY
        SdkDay.TUESDAY -> Day.TUESDAY
        SdkDay.WEDNESDAY -> Day.WEDNESDAY
        SdkDay.THURSDAY -> Day.THURSDAY
        SdkDay.FRIDAY -> Day.FRIDAY
        SdkDay.SATURDAY -> Day.SATURDAY
        SdkDay.SUNDAY -> Day.SUNDAY
        SdkDay.UNKNOWN -> Day.UNKNOWN
    }

    private companion object {
        const val MINUTES_PER_HOUR = 60
    }
}
