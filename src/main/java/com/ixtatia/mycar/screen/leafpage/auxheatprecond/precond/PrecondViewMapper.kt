/*
 * Turns preconditioning state into user-facing text by resolving string resources through the
 * inherited context. Most methods are fixed lookups with no input. The two that take arguments
 * format a duration or a departure time and insert it into a template. The class keeps no state of
 * its own between calls, so the methods can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * departureTimeText uses this private reference to the calculator, which is also handed to the
 * superclass. The constructor parameter context is not a property, so every context reference
 * below resolves to the superclass member.
 */
class PrecondViewMapper(
    context: Context,
    lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val departureCalculator: DepartureTimeCalculator
) : AuxheatPrecondViewMapper(context, lastUpdateTimeFormatter, departureCalculator) {

    fun statusInformationNoValue(): String =
        this.context.getString(R.string.mycar_leafpage_auxheat_statusline_noinformation_title)

    fun statusInformationInactive(): String =
        this.context.getString(R.string.mycar_leafpage_precond_statusline_inactive_title)

    fun statusInformationActive(): String =
        this.context.getString(R.string.mycar_leafpage_precond_statusline_active_title)

    /**
     * The duration is formatted by TimeUtils.Format.narrowedTimeString with the flags false and
     * true and placed into the template's format argument; a null duration is passed on unchanged.
     */
    fun statusInformationActiveWithDuration(duration: Int?): String = this.context.getString(
        R.string.mystar_leafpage_precond_statusline_active_duration_text,
        TimeUtils.Format.narrowedTimeString(this.context, duration, false, true)
    )

    /**
     * None of these five combined texts inspects state, so the caller must pick the one that
     * matches both preconditioning and auxiliary heating.
     */
    fun statusPrecondAuxheatUnknown(): String =
        context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_unknown_title)

    fun statusPrecondAuxheatActive(): String =
        context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_bothactive_title)

    fun statusPrecondActive(): String =
        context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_only_precond_title)

    fun statusAuxheatActive(): String =
        context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_only_auxheat_title)

    fun statusPrecondAuxheatInactive(): String =
        context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_bothinactive_title)

    /**
     * Arguments are reordered for the calculator as minutes, weekday, hour format and then a fixed
     * true, and the weekly template is used whatever the weekday is, including null.
     */
    fun departureTimeText(
        minutesFromMidnight: Int?,
        is24HourUnit: Boolean,
        departureTimeWeekday: Day?
    ): String = this.context.getString(
        R.string.mycar_leafpage_precond_statusline_departure_time_set_weekly_text,
        departureCalculator.calculate(minutesFromMidnight, departureTimeWeekday, is24HourUnit, true)
    )

    /**
     * The title and the on and off subtitles are separate lookups, so the caller chooses the
     * subtitle from its own departure-time state.
     */
    fun getPrecondOnDepartureTitle(): String =
        context.getString(R.string.mycar_leafpage_precond_controls_departuretime_title)

    fun mapToPrecondAtDepartureTimeOn(): String =
        context.getString(R.string.mycar_leafpage_precond_controls_departuretime_on_subtitle)

    fun mapToPrecondAtDepartureTimeOff(): String =
        context.getString(R.string.mycar_leafpage_precond_controls_departuretime_off_subtitle)

    fun getHepaFilterText(): String =
        context.getString(R.string.mystar_leafpage_precondition_cn_hepa_filter_text)

    fun getHepaFilterTextPlus(): String =
        context.getString(R.string.mystar_leafpage_precondition_cn_hepa_filter_plus_text)

    fun getPreconditionControlInfo(): String = context.getString(R.string.mystar_leafpage_precond_bev_limited_deactivation_not_possible_text)

    /**
     * This gives the low-battery text and precondWarningBatteryLow48 the low-fuel text.
     * PrecondState reports both cases as the single BATTERY_OR_FUEL_LOW, so the caller decides
     * which one to show.
     */
    fun precondWarningBatteryLow(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_error_low_battery_text)

    fun precondWarningBatteryLow48(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_error_low_fuel_text)

    fun precondWarningAvailableAfterRestart(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_error_need_restart_engine_text)

    fun precondWarningChargingNotFinished(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_error_charging_was_not_finished_text)

    fun precondWarningGeneralError(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_general_error_text)

    fun getPrecondWarningEnergyBudgetLow(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_energy_budget_low_error_text)

    fun getPrecondWarningAborted(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_aborted_error_text)

    fun getPrecondWarningClimatizationActive(): String =
        context.getString(R.string.mystar_leafpage_precond_statusline_regular_climatization_on_error_text)

    /**
     * A plain lookup with no arguments; nothing here checks whether remote control is actually
     * disabled.
     */
    fun getRemoteControlDisabledText(): String =
        context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)

    /**
     * The popup title and its content are fetched separately, so both calls are needed to fill one
     * popup.
     */
    fun getPhevChargingInfoTitle(): String = context.getString(R.string.mystar_info_popup_phev_charging_when_departure_time_is_set_title)

    fun getPhevChargingInfoContent(): String = context.getString(R.string.mystar_info_popup_phev_charging_when_departure_time_is_set_content)
}
