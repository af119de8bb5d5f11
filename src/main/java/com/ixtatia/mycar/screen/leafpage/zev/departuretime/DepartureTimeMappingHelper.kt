/*
 * Turns vehicle status and departure-time screen data into display text and into an ordered list
 * of vehicle commands. On the reading side, getVehicleDepartureTime and getStatusLineConfig derive
 * the time and the status line, and mapToWeeklyProfileItems turns day and time pairs into picker
 * rows. On the writing side, buildCommandList flattens the view model's picker rows back into
 * DayTime entries. It then queues weekly profile, mode configure and preconditioning start or stop
 * commands, based on the view model's flags at call time. On the error side, mapCommandErrorText
 * first picks a warning text family by command identifier and then the wording by error kind;
 * mapRelatedCommands lists the same identifiers. The object keeps no state of its own.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DayTime
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PreconditioningType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker.WeeklyTimePickerItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.extension.getDepartureTimeMode
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests.StatefulCommand
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

object DepartureTimeMappingHelper {

    /**
     * Departure time value treated as unset; getVehicleDepartureTime replaces it with
     * DEFAULT_ONCE_DEPARTURE_TIME instead of passing it on.
     */
    const val INVALID_DEPARTURE_TIME: Int = -1

    /**
     * Fallback departure time, in the same unit as the attribute value, returned whenever no
     * usable time can be read from the attribute.
     */
    const val DEFAULT_ONCE_DEPARTURE_TIME: Int = 450

    const val MAX_WEEKLY_PROFILE_COUNT = 21

    fun mapToDepartureStringValue(
        viewMapper: DepartureTimeViewMapper,
        departureTimeValuePair: Pair<Day?, Int?>,
    ): String {
        // A null time means no departure is set and yields the deactivated mode text whatever the
        // day is; otherwise the day, which may be null, is handed on with the time and the current
        // 12 or 24 hour setting.
        return departureTimeValuePair.second?.let { time ->
            viewMapper.mapToWeeklyDepartureTimeWithWeekdayAndTime(
                minuteFromMidnight = time,
                is24HourFormat = UnitProvider.is24HourFormat(),
                day = departureTimeValuePair.first
            )
        } ?: viewMapper.mapToDeactivatedModeText()
    }

    /**
     * Only a valid attribute with both a value and a unit yields its own value, and even then -1
     * is swapped for the default; invalid, no-value or unit-less attributes all fall back to
     * DEFAULT_ONCE_DEPARTURE_TIME. Example: valid 600 with a unit gives 600, valid -1 gives 450,
     * and a no-value attribute gives 450.
     */
    fun VehicleAttribute<Int, ClockHourUnit>.getVehicleDepartureTime(): Int {
        // Maps the attribute to a VehicleProperty the same way as for any unit type
        val property: VehicleProperty<Int, ClockHourUnit> = if (isValid) {
            if (value != null && ClockHourUnit::class.java == NoUnit::class.java) {
                VehicleProperty.ValidNoUnit(value!!)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value!!, unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return if (property is VehicleProperty.ValidWithUnit) {
            if (isDepartureTimeInvalid(property.value)) DEFAULT_ONCE_DEPARTURE_TIME else property.value
        } else {
            DEFAULT_ONCE_DEPARTURE_TIME
        }
    }

    private fun isDepartureTimeInvalid(value: Int) = INVALID_DEPARTURE_TIME == value

    /**
     * Groups the given day times by their time and creates one WeeklyTimePickerItem per time.
     *
     * For example,
     * [DayTime(MONDAY, 360), DayTime(TUESDAY, 710), DayTime(WEDNESDAY, 710), DayTime(FRIDAY, 710)]
     *
     * is grouped by time to
     * {360=[MONDAY], 710=[TUESDAY, WEDNESDAY, FRIDAY]}
     *
     * and mapped to
     * [WeeklyTimePickerItem(days=[MONDAY], time=360), WeeklyTimePickerItem(days=[TUESDAY, WEDNESDAY, FRIDAY], time=710)]
     */
    fun List<DayTime>.mapToWeeklyProfileItems(
        onDeleteWeeklyProfile: (WeeklyTimePickerItem) -> Unit,
        is24HourFormat: Boolean = false,
        onItemChanged: () -> Unit,
        onCheckMaxProfileCount: () -> Boolean
    ): List<WeeklyTimePickerItem> {
        // Duplicate DayTime pairs are removed and UNKNOWN days dropped first. Sorting by time
        // before groupBy makes the rows come out in ascending time order, because groupBy keeps
        // the order in which keys first appear. Inside a row, days are deduplicated and ordered by
        // their id. An empty or all-UNKNOWN list gives no rows.
        return asSequence()
            .distinct()
            .filter { it.day != Day.UNKNOWN }
            .sortedBy { it.time }
            .groupBy { it.time }
            .mapValues { dayTime ->
                dayTime.value.map { it.day }
            }
            .map { group ->
                WeeklyTimePickerItem(
                    onItemChanged,
                    onDeleteWeeklyProfile,
                    onCheckMaxProfileCount,
                    group.key,
                    group.value.distinct().sortedBy { it.id },
                    is24HourFormat,
                    false
                )
            }
    }

    /**
     * Primary text follows the mode from getDepartureTimeMode, and any other mode is shown as
     * unknown. Secondary text is the newest update time over all the status's attributes,
     * formatted as a last-checked string.
     */
    fun VehicleStatus.getStatusLineConfig(viewMapper: DepartureTimeViewMapper) =
        StatusLineConfig(
            textPrimary = when (getDepartureTimeMode()) {
                ZevDepartureTimeMode.DISABLED -> viewMapper.mapToDeactivatedModeStatusLinePrimaryText()
                ZevDepartureTimeMode.SINGLE -> viewMapper.mapToOnceModeStatusLinePrimaryText()
                ZevDepartureTimeMode.WEEKLY -> viewMapper.mapToWeeklyModeStatusLinePrimaryText()
                else -> viewMapper.mapToUnknownModeStatusLinePrimaryText()
            },
            textSecondary = getLatestUpdateTimeByAllVvrAttributes()
                .run(viewMapper::formatLastCheckedString)
        )

    /**
     * Picks the warning text family from the command identifier and the wording from the error
     * kind. Identifiers outside the nine handled here give an empty string, so unrelated commands
     * produce no text.
     */
    fun mapCommandErrorText(
        viewMapper: DepartureTimeViewMapper,
        commandRequestIdentifier: CommandRequestIdentifier,
        vagCommandError: VagCommandError
    ): String =
        when (commandRequestIdentifier) {
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START_DEPARTURE -> {
                getPrecondStartWarningMessage(vagCommandError, viewMapper)
            }

            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP_DEPARTURE -> {
                getPrecondStopWarningMessage(vagCommandError, viewMapper)
            }

            CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_DISABLED,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_WEEKLY,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE -> {
                getSettingModeWarningMessage(vagCommandError, viewMapper)
            }

            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE -> {
                getWeeklyProfilesWarningMessage(vagCommandError, viewMapper)
            }

            else -> ""
        }

    /**
     * Holds exactly the nine identifiers that mapCommandErrorText gives a message for, and covers
     * every override identifier buildCommandList can attach; keeping these in step keeps each
     * listed identifier mapped to a message.
     */
    fun mapRelatedCommands() = listOf(
        CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_START,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_START_DEPARTURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP_DEPARTURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_DISABLED,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_WEEKLY
    )

    /**
     * Returns an empty list when vehicleNumber is null. Otherwise commands are queued by three
     * checks against the view model's state at call time, in the order built here, except that a
     * preconditioning stop is moved to the front.
     */
    fun DepartureTimeViewModel.buildCommandList(
        departureTime: Int,
        vehicleNumber: String?
    ) = mutableListOf<StatefulCommand>().apply {
        // Flattened once and reused by every check below, so all commands are built from the same
        // snapshot of the picker rows.
        val weeklyProfiles = items.buildWeeklyProfilesFromItems()

        vehicleNumber?.let {
            if (currentDepartureTimeMode == ZevDepartureTimeMode.WEEKLY) {
                // In weekly mode with no rows left, a DISABLED mode command is queued ahead of an
                // empty weekly profile command, taking the place of a weekly mode command.
                if (weeklyProfiles.isEmpty()) {
                    addDepartureTimeModeCommand(
                        vehicleNumber = it,
                        departureTime = departureTime,
                        currentDepartureTimeMode = ZevDepartureTimeMode.DISABLED
                    )
                }
                addWeeklyCommand(
                    vehicleNumber = it,
                    weeklyProfiles = weeklyProfiles
                )
            }

            // Queues the mode command only when the mode is known and either the mode changed or
            // the time differs from the vehicle's, or the vehicle has none. The last clause skips
            // weekly mode with no profiles, which the DISABLED command above already covers.
            // Example: single mode unchanged, actual 420 and departureTime 450 give one SINGLE
            // configure command carrying 450.
            if (!isDepartureTimeUnknown() && (hasDepartureTimeModeChanged() ||
                        actualDepartureTime.let { actualDepartureTime ->
                            actualDepartureTime == null || actualDepartureTime != departureTime
                        }) && let {
                    currentDepartureTimeMode != ZevDepartureTimeMode.WEEKLY
                            || weeklyProfiles.isNotEmpty()
                }
            ) {
                addDepartureTimeModeCommand(
                    vehicleNumber = it,
                    departureTime = departureTime,
                    currentDepartureTimeMode = currentDepartureTimeMode
                )
            }

            // Preconditioning type depends on mode and checkbox. Weekly and checked gives
            // DEPARTURE_WEEKLY, which maps to the plain START identifier. Weekly unchecked, or
            // single mode, gives DEPARTURE, which maps to the departure-specific start or stop
            // identifier. Other modes give UNKNOWN.
            if (isDepartureTimeActive() && hasPrecondStateChanged()) {
                val isPrecondStartActive = isPrecondAtDepartureChecked()
                val precondType = when (currentDepartureTimeMode) {
                    ZevDepartureTimeMode.WEEKLY -> {
                        if (isPrecondAtDepartureChecked()) {
                            PreconditioningType.DEPARTURE_WEEKLY
                        } else {
                            PreconditioningType.DEPARTURE
                        }
                    }

                    ZevDepartureTimeMode.SINGLE -> PreconditioningType.DEPARTURE
                    else -> PreconditioningType.UNKNOWN
                }
                // Example: weekly mode, one row with MONDAY and TUESDAY at 360, mode and time
                // unchanged, departure time active, preconditioning changed and checked: the
                // result is a weekly profile command with MONDAY 360 and TUESDAY 360, followed by
                // a start command of type DEPARTURE_WEEKLY.
                addPrecondAtDepartureCommand(
                    vehicleNumber = it,
                    departureTime = departureTime,
                    checked = isPrecondStartActive,
                    preconditioningType = precondType
                )
            }
        }
    }

    /**
     * Maps the selected days and the selected time of the item to a DayTime list,
     * one entry per distinct selected day.
     */
    fun WeeklyTimePickerItem.mapToDayTimeList(): List<DayTime> =
        selectedDays.value.distinct().map { DayTime(it, currentTime.value) }


    /**
     * Keeps only weekly picker rows and joins their entries in row order without removing repeats,
     * so a day chosen in two rows gives two DayTime entries.
     */
    private fun MutableLiveArrayList<DynamicRecyclerItem>.buildWeeklyProfilesFromItems() =
        value.filterIsInstance<WeeklyTimePickerItem>().flatMap { item -> item.mapToDayTimeList() }

    /**
     * Modes that have no identifier of their own fall back to the generic configure identifier.
     */
    private fun mapToModeConfigureCommandId(currentDepartureTimeMode: ZevDepartureTimeMode) =
        when (currentDepartureTimeMode) {
            ZevDepartureTimeMode.DISABLED -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_DISABLED
            ZevDepartureTimeMode.SINGLE -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE
            ZevDepartureTimeMode.WEEKLY -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_WEEKLY
            else -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE
        }

    /**
     * Only DEPARTURE selects the departure-specific stop identifier; DEPARTURE_WEEKLY and UNKNOWN
     * use the generic one.
     */
    private fun mapPrecondStopCommandIdentifier(type: PreconditioningType) = when (type) {
        PreconditioningType.DEPARTURE -> {
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP_DEPARTURE
        }

        else -> CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP
    }

    /**
     * Only DEPARTURE selects the departure-specific start identifier; DEPARTURE_WEEKLY and UNKNOWN
     * use the generic one.
     */
    private fun mapStartCommandIdentifier(type: PreconditioningType) = when (type) {
        PreconditioningType.DEPARTURE -> {
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START_DEPARTURE
        }

        else -> CommandRequestIdentifier.ZEV_PRECONDITIONING_START
    }

    /**
     * The when has no else branch, so every BaseCommandError value needs a case here to compile.
     * FAILED passes the generic failed text to mapToAcpErrorTextIfPossible as the fallback.
     */
    private fun getPrecondStartWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ): String = when (vagCommandError.baseCommandError) {
        BaseCommandError.TIMEOUT -> viewMapper.mapToPrecondStartWarningTimeout()
        BaseCommandError.OVERWRITTEN -> viewMapper.mapToPrecondStartWarningOverwritten()
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            vagCommandError,
            viewMapper.mapToPrecondStartWarningFailed()
        )
    }

    /**
     * Same split by error kind as the start message, using the stop texts.
     */
    private fun getPrecondStopWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ): String = when (vagCommandError.baseCommandError) {
        BaseCommandError.TIMEOUT -> viewMapper.mapToPrecondStopWarningTimeout()
        BaseCommandError.OVERWRITTEN -> viewMapper.mapToPrecondStopWarningOverwritten()
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            vagCommandError,
            viewMapper.mapToPrecondStopWarningFailed()
        )
    }

    /**
     * Same split by error kind, using the mode setting texts, for every configure identifier.
     */
    private fun getSettingModeWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ): String = when (vagCommandError.baseCommandError) {
        BaseCommandError.TIMEOUT -> viewMapper.mapToSettingDepartureTimeModeStopWarningTimeout()
        BaseCommandError.OVERWRITTEN -> viewMapper.mapToSettingDepartureTimeModeStopWarningOverwritten()
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            vagCommandError,
            viewMapper.mapToSettingDepartureTimeModeStopWarningFailed()
        )
    }

    /**
     * Same split by error kind, using the weekly profile texts.
     */
    private fun getWeeklyProfilesWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ): String = when (vagCommandError.baseCommandError) {
        BaseCommandError.TIMEOUT -> viewMapper.mapToSettingWeeklyProfilesWarningTimeout()
        BaseCommandError.OVERWRITTEN -> viewMapper.mapToSettingWeeklyProfilesWarningOverwritten()
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            vagCommandError,
            viewMapper.mapToSettingWeeklyProfilesWarningFailed()
        )
    }

    /**
     * Sends the whole flattened list in one command; the list is empty when weekly mode has no
     * rows left.
     */
    private fun MutableList<StatefulCommand>.addWeeklyCommand(
        vehicleNumber: String,
        weeklyProfiles: List<DayTime>
    ) = add(
        StatefulCommand(
            commandRequest = VehicleCommand.WeekProfileConfigure(
                vin = vehicleNumber,
                weekProfiles = weeklyProfiles
            )
        )
    )

    /**
     * The mode is converted by ordinal, so ZevDepartureTimeMode and DepartureTimeMode must declare
     * matching modes in the same order. An ordinal past the end of DepartureTimeMode sends
     * DISABLED.
     */
    private fun MutableList<StatefulCommand>.addDepartureTimeModeCommand(
        vehicleNumber: String,
        departureTime: Int,
        currentDepartureTimeMode: ZevDepartureTimeMode
    ) = add(
        StatefulCommand(
            commandRequest = VehicleCommand.ZevPreconditioningConfigure(
                vin = vehicleNumber,
                departureTime = departureTime,
                departureTimeMode =
                DepartureTimeMode.entries.getOrNull(currentDepartureTimeMode.ordinal)
                    ?: DepartureTimeMode.DISABLED
            ),
            overriddenCommandRequestIdentifier = mapToModeConfigureCommandId(currentDepartureTimeMode)
        )
    )

    /**
     * A start is appended after the commands already queued, while a stop is inserted at index 0
     * so it runs before them. Example: a queue of weekly and configure commands plus a stop
     * becomes stop, weekly, configure.
     */
    private fun MutableList<StatefulCommand>.addPrecondAtDepartureCommand(
        vehicleNumber: String,
        departureTime: Int,
        checked: Boolean,
        preconditioningType: PreconditioningType
    ) = add(
        if (checked) {
            size
        } else {
            0
        },
        if (checked) {
            StatefulCommand(
                commandRequest = VehicleCommand.ZevPreconditioningStart(
                    vin = vehicleNumber,
                    departureTime = departureTime,
                    preconditioningType = preconditioningType
                ),
                overriddenCommandRequestIdentifier = mapStartCommandIdentifier(preconditioningType)
            )
        } else {
            StatefulCommand(
                commandRequest = VehicleCommand.ZevPreconditioningStop(
                    vin = vehicleNumber,
                    preconditioningType = preconditioningType
                ),
                overriddenCommandRequestIdentifier = mapPrecondStopCommandIdentifier(preconditioningType)
            )
        }
    )
}
