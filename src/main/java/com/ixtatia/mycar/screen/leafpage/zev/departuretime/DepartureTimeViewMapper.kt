/*
 * Turns departure-time state for the leaf page into user-facing text. Most members read a fixed
 * string resource through the Context, and a few delegate formatting: timestamps to
 * LastUpdateTimeFormatter, weekly times to DepartureTimeCalculator and single times to
 * FormatTimeUtils. Error texts come in failed, overwritten and timeout triples for each operation
 * (precondition start, precondition stop, mode setting, weekly profiles).
 * mapToAcpErrorTextIfPossible lets a command error's own resource replace whichever default the
 * caller picked. The class keeps no mutable state of its own, so its methods can be called in any
 * order.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * The Mapper Class to Map Departure Time Mode respective User facing Strings from Model
 */
class DepartureTimeViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val formatTimeUtils: FormatTimeUtils,
    private val departureCalculator: DepartureTimeCalculator
) {

    fun mapToPrecondControlTitle(): String = context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_activate_precond_title)

    /**
     * The four status-line labels cover the deactivated, once, weekly and unknown modes, and the
     * caller chooses among them.
     */
    fun mapToDeactivatedModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_deactivated_primary_label)

    fun mapToOnceModeStatusLinePrimaryText(): String = context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_once_primary_label)

    fun mapToWeeklyModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_weekly_primary_label)

    fun mapToUnknownModeStatusLinePrimaryText(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_unknown_primary_label)
    }

    /**
     * Passes the possibly null timestamp straight to the formatter, so any null handling happens
     * there.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)
    }

    /**
     * Reorders the arguments for the calculator, which takes the day before the format flag, and
     * always passes true as a fourth argument; an omitted day goes in as null.
     */
    fun mapToWeeklyDepartureTimeWithWeekdayAndTime(minuteFromMidnight: Int, is24HourFormat: Boolean, day: com.ixtatia.mbmobilesdk.service.shared.domain.model.Day? = null) =
        departureCalculator.calculate(minuteFromMidnight, day, is24HourFormat, true)

    /**
     * Unlike the weekly variant, this formats through FormatTimeUtils with the Context and no
     * weekday, with time passed as the last argument.
     */
    fun mapSingleDepartureTime(time: Int, is24HourFormat: Boolean) =
        formatTimeUtils.format(context, is24HourFormat, time)

    fun mapToPrecondStartWarningFailed(): String = context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_failed_text)

    fun mapToPrecondStartWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_overwritten_text)

    fun mapToPrecondStartWarningTimeout(): String = context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_timeout_text)

    fun mapToPrecondStopWarningFailed(): String = context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_failed_text)

    fun mapToPrecondStopWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_overwritten_text)

    fun mapToPrecondStopWarningTimeout(): String = context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_timeout_text)

    /**
     * These three read the set-mode infopopup strings for the failed, overwritten and timeout
     * cases.
     */
    fun mapToSettingDepartureTimeModeStopWarningFailed(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_set_mode_infopopup_error_updating_failed_text)

    fun mapToSettingDepartureTimeModeStopWarningOverwritten(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_set_mode_infopopup_error_updating_overwritten_text)

    fun mapToSettingDepartureTimeModeStopWarningTimeout(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_set_mode_infopopup_error_updating_timeout_text)

    /**
     * specificErrorString is used as a string resource ID. When present, it is resolved through
     * the Context and takes precedence. When it is null, the caller's default is returned, so a
     * timeout with no specific ID yields the timeout warning that was passed in.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        return vagCommandError.specificErrorString?.let { context.getString(it) } ?: defaultWarningText
    }

    fun mapToSettingWeeklyProfilesWarningFailed(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_failed_text)

    fun mapToSettingWeeklyProfilesWarningOverwritten(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_overwritten_text)

    fun mapToSettingWeeklyProfilesWarningTimeout(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_timeout_text)

    fun mapToDeactivatedModeText(): String = context.getString(R.string.mystar_leafpage_zev_departuretime_not_set_label)

    /**
     * The EV assistant texts cover the control title and the errors for fetching, enabling and
     * disabling its state.
     */
    fun evAssistantTitle(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_precond_title)

    fun visitEvAssistantError(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_fetch_state)

    fun enableEvAssistantError(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_turn_on)

    fun disableEvAssistantError(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_turn_off)

    /**
     * A null count returns the empty string resource. Otherwise, for a count such as 5, both 5 and
     * the cap of 21 are localized and passed into the counter-with-slash format.
     */
    fun getProfileCountText(profilesCount: Int?): String {
        profilesCount?.let {
            // 21 is the maximum number of weekly profiles
            return context.getString(R.string.mystar_generic_counter_with_slash, it.toLocalizedString(), 21.toLocalizedString())
        } ?: return getEmptyString()
    }

    fun getEmptyString(): String = context.getString(R.string.empty_string)

    /**
     * Reads the placeholder resource, unlike getEmptyString, which reads the empty-string one.
     */
    fun getNoValueString(): String = context.getString(R.string.placeholder_value)
}
