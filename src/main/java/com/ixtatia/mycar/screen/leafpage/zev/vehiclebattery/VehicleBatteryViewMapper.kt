/*
 * Turns battery-screen inputs into localized strings, string resource IDs and drawables, all
 * resolved through the held Context. Most members resolve one fixed resource each time they are
 * called, and the property getters do the same on every access, so nothing is kept between calls.
 * Numbers and timestamps are formatted by valueWithUnit, toLocalizedString,
 * LastUpdateTimeFormatter and FormatTimeUtils before they are placed into string templates. A few
 * members pick a resource from their input: the charging session state, a command error, inlet
 * availability in the vehicle status, or whether a maximum charging power is present. Absent
 * values are shown as the placeholder from mapToNoValue.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Context

import androidx.core.content.ContextCompat

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.extension.isAnyInletNotAvailable
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * The class is open, but none of its members are marked open, so a subclass can add members but
 * cannot override these ones.
 */
open class VehicleBatteryViewMapper(
    val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val formatTimeUtils: FormatTimeUtils
) {
    fun getMaxSocTitle(): String = context.getString(R.string.mycar_leafpage_chargingsettings_maxsoc_label)

    fun getChargingProgramsTitle(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_charging_settings_title)

    /**
     * Passes the nullable timestamp straight to the formatter, so handling of a missing
     * measurement time is left to LastUpdateTimeFormatter.
     */
    fun mapToStatusLineLastUpdatedSubtitle(lastMeasurementTime: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(lastMeasurementTime)
    }

    fun getPrecondTitle(): String = context.getString(R.string.mycar_leafpage_chargingsettings_precondition_label)

    fun getChargingBreaksTitle(): String = context.getString(R.string.mystar_leafpage_chargingbreaks_title)

    fun getChargingBreaksValue(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_infotile_charingbreaks_set_text)

    fun getChargingBreaksValueWhenEmpty(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_infotile_charingbreaks_none_text)

    /**
     * This set of preconditioning labels uses the chargingsettings resources, while
     * getPrecondActiveState, getPrecondSetState and getPrecondInactiveState use the infotile
     * departure-time resources for the same three states.
     */
    fun mapToPrecondActiveText(): String = context.getString(
        R.string.mystar_leafpage_chargingsettings_precond_settings_active_label
    )

    fun mapToPrecondInactiveText(): String = context.getString(
        R.string.mystar_leafpage_chargingsettings_precond_settings_inactive_label
    )

    fun mapToPrecondSetText(): String = context.getString(
        R.string.mystar_leafpage_chargingsettings_precond_settings_departure_set_label
    )

    fun mapToPrecondErrorText(): String = context.getString(
        R.string.mystar_leafpage_chargingsettings_precond_settings_error_label
    )

    /**
     * The V2 charging-limit texts below use this placeholder for any missing argument, so it is
     * what appears in place of an absent number.
     */
    fun mapToNoValue(): String = context.getString(R.string.placeholder_value)

    fun mapToEmptyString() = context.getString(R.string.empty_string)

    /**
     * When withApproxSymbol is true, the value is first formatted with its unit and that whole
     * text becomes the single argument of the approximate-range template. Otherwise the
     * unit-formatted value is returned as it is. For example, "250" with a distance unit is
     * formatted once by valueWithUnit and then wrapped in the template only if the flag is set.
     */
    fun getValueWithUnit(value: String, unit: Enum<*>, withApproxSymbol: Boolean = false): String {
        return if (withApproxSymbol) {
            context.getString(
                R.string.mystar_leafpage_vehiclebattery_battery_info_approx_range,
                valueWithUnit(context, value, unit)
            )
        } else {
            valueWithUnit(context, value, unit)
        }
    }

    /**
     * Always wraps the unit-formatted value in the gained-range template. It has no plain variant,
     * unlike getValueWithUnit.
     */
    fun getGainedRangeValueWithUnit(value: String, unit: Enum<*>): String =
        context.getString(
            R.string.mystar_leafpage_vehiclebattery_battery_info_gained_range,
            valueWithUnit(context, value, unit)
        )

    /**
     * Returns a resource ID, not a string, so the caller resolves it. A null result covers a null
     * state and every state other than the two listed, and tells the caller that no guide text
     * applies.
     */
    fun getUserGuideSnackBarText(state: ChargingSessionState?): Int? {
        return when (state) {
            ChargingSessionState.WAITING_FOR_USER -> R.string.mystar_battery_leafpage_statusline_charging_station_activated
            ChargingSessionState.STOPPED -> R.string.mystar_battery_leafpage_statusline_charging_session_stopped
            else -> null
        }
    }

    // The timestamp is given in seconds and converted to milliseconds for formatting.
    fun formatTime(unixTimeStamp: Long, is24HourFormat: Boolean): String =
        formatTimeUtils.time(context, is24HourFormat, unixTimeStamp * 1000)

    fun getPrecondActiveState(): String = context.getString(
        R.string.mycar_leafpage_vehiclebattery_infotile_departuretime_active_text
    )

    fun getPrecondSetState(): String = context.getString(
        R.string.mycar_leafpage_vehiclebattery_infotile_departuretime_set_text
    )

    fun getPrecondInactiveState(): String = context.getString(
        R.string.mycar_leafpage_vehiclebattery_infotile_departuretime_inactive_text
    )

    /**
     * The four "Additional" program texts use the vehiclebattery_charge_program resources. The
     * four texts that follow use the top_status resources for the same programs: default, work,
     * home and instant.
     */
    fun mapToDefaultAdditionalSelectedChargingProgramText() = context.getString(
        R.string.mystar_leafpage_vehiclebattery_charge_program_default
    )

    fun mapToWorkAdditionalSelectedChargingProgramText() = context.getString(
        R.string.mystar_leafpage_vehiclebattery_charge_program_work
    )

    fun mapToHomeAdditionalSelectedChargingProgramText() = context.getString(
        R.string.mystar_leafpage_vehiclebattery_charge_program_home
    )

    fun mapToInstantAdditionalSelectedChargingProgramText() = context.getString(
        R.string.mystar_leafpage_vehiclebattery_charge_program_instant
    )

    fun mapToDefaultSelectedChargingProgramText() = context.getString(
        R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_default
    )

    fun mapToWorkSelectedChargingProgramText() = context.getString(
        R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_work
    )

    fun mapToHomeSelectedChargingProgramText() = context.getString(
        R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_home
    )

    fun mapToInstantSelectedChargingProgramText() = context.getString(
        R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_instant
    )

    /**
     * Internal members are visible only inside this module. This one formats a state-of-charge
     * value with its ratio unit, the same way getValueWithUnit does without the approximate
     * wrapper.
     */
    internal fun mapPercentage(value: String, displayUnit: RatioUnit): String {
        return valueWithUnit(context, value, displayUnit)
    }

    internal fun mapToMinText(): String {
        return context.getString(R.string.mycar_leafpage_vehiclebattery_battery_info_min_soc_title)
    }

    internal fun mapToMaxText(): String {
        return context.getString(R.string.mycar_leafpage_vehiclebattery_battery_info_max_soc_title)
    }

    internal fun mapToDialogTitleMinSoc(): String {
        return context.getString(R.string.mycar_leafpage_minsoc_picker_title)
    }

    internal fun mapToDialogTitleMaxSoc(): String {
        return context.getString(R.string.mycar_leafpage_maxsoc_picker_title)
    }

    internal fun mapToDialogCancelButton(): String {
        return context.getString(R.string.mycar_leafpage_maxsoc_alert_cancel_title)
    }

    internal fun mapToDialogSaveButton(): String {
        return context.getString(R.string.mycar_leafpage_maxsoc_alert_save_title)
    }

    internal fun mapToDialogTitleInstantMode(): String {
        return context.getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_title)
    }

    internal fun mapToDialogMessageInstantMode(): String {
        return context.getString(R.string.mystar_leafpage_general_infopopup_default_error_instant_mode_text)
    }

    internal fun mapToDialogOkTextInstantMode(): String {
        return context.getString(R.string.mystar_popup_legal_info_close_button)
    }

    /**
     * Kotlin evaluates the default argument before the body runs, so when the caller omits
     * defaultWarningText the generic error string is resolved even if a specific one is then used.
     * A non-null specificErrorString is treated as a resource ID and resolved. Otherwise the
     * fallback text is returned.
     */
    internal fun mapToAcpErrorTextIfPossible(
        vagCommandError: VagCommandError,
        defaultWarningText: String = mapToDefaultCommandErrorText()
    ): String {
        return vagCommandError.specificErrorString?.let {
            context.getString(it)
        } ?: defaultWarningText
    }

    private fun mapToDefaultCommandErrorText(): String {
        return context.getString(R.string.mystar_leafpage_generic_command_error_text)
    }

    /**
     * A getter-only property, so the text is looked up again on every read rather than stored.
     */
    val commonErrorContent: String get() =
        context.getString(R.string.mystar_leafpage_zev_mercedesme_charging_error_service_not_available)

    /**
     * The min and max state-of-charge warnings each come in three variants: failed, overwritten
     * and timeout. The caller picks the variant that matches the update outcome.
     */
    fun mapToMinSocWarningFailed(): String =
        context.getString(R.string.mycar_leafpage_minsoc_infopopup_error_updating_failed_text)

    fun mapToMinSocWarningOverwritten(): String =
        context.getString(R.string.mycar_leafpage_minsoc_infopopup_error_updating_overwritten_text)

    fun mapToMinSocWarningTimeout(): String =
        context.getString(R.string.mycar_leafpage_minsoc_infopopup_error_updating_timeout_text)

    fun mapToMaxSocWarningFailed(): String =
        context.getString(R.string.mycar_leafpage_maxsoc_infopopup_error_updating_failed_text)

    fun mapToMaxSocWarningOverwritten(): String =
        context.getString(R.string.mycar_leafpage_maxsoc_infopopup_error_updating_overwritten_text)

    fun mapToMaxSocWarningTimeout(): String =
        context.getString(R.string.mycar_leafpage_maxsoc_infopopup_error_updating_timeout_text)

    /**
     * ContextCompat.getDrawable returns a nullable Drawable, so every icon mapper here has a
     * nullable inferred return type.
     */
    fun mapToDefaultChargingProgramIcon() = ContextCompat.getDrawable(context, R.drawable.ic_charge_program_default)

    fun mapToHomeChargingProgramIcon() = ContextCompat.getDrawable(context, R.drawable.ic_charge_program_home)

    fun mapToWorkChargingProgramIcon() = ContextCompat.getDrawable(context, R.drawable.ic_charge_program_work)

    fun mapToEcoChargingTitle() = context.getString(R.string.mystar_leafpage_vehiclebattery_top_status_eco_charging_title)

    fun mapToFastChargingTitle() = context.getString(R.string.mystar_leafpage_vehiclebattery_top_status_fast_charging_title)

    fun mapToEcoFastChargingOn() = context.getString(R.string.mystar_leafpage_vehiclebattery_top_status_eco_fast_charging_on)

    fun mapToEcoFastChargingOff() = context.getString(R.string.mystar_leafpage_vehiclebattery_top_status_eco_fast_charging_off)

    /**
     * This is the only mapper that uses no resource. It wraps the given text in parentheses, so
     * "11 kW" becomes "(11 kW)".
     */
    fun mapToMaxChargingPowerLimit(powerLimit: String) = "($powerLimit)"

    fun mapToLidOpen() = context.getString(R.string.mystar_leafpage_vehiclebattery_top_status_lid_status_open)

    fun mapToLidClosed() = context.getString(R.string.mystar_leafpage_vehiclebattery_top_status_lid_status_closed)

    fun mapToLidPressed() = context.getString(R.string.mystar_leafpage_vehiclebattery_top_status_lid_status_pressed)

    fun mapToEcoChargingIcon() = ContextCompat.getDrawable(context, R.drawable.ic_shortcut_eco_score)

    fun mapToFastChargingIcon() = ContextCompat.getDrawable(context, R.drawable.ic_fast_charging)

    fun mapToLidOpenIcon() = ContextCompat.getDrawable(context, R.drawable.ic_lid_open)

    fun mapToLidClosedIcon() = ContextCompat.getDrawable(context, R.drawable.ic_lid_closed)

    fun mapToChargingSpeedNormalIcon() = ContextCompat.getDrawable(context, R.drawable.ic_charging_speed_1)

    fun mapToChargingSpeedFastIcon() = ContextCompat.getDrawable(context, R.drawable.ic_charging_speed_2)

    fun mapToChargingSpeedUltraFastIcon() = ContextCompat.getDrawable(context, R.drawable.ic_charging_speed_3)

    /**
     * The formatted state of charge is passed in as text and placed into the end-of-charge
     * template without further formatting.
     */
    fun mapToEndOfChargeSoc(soc: String) = context.getString(
        R.string.mystar_leafpage_vehiclebattery_battery_info_end_of_charge_label, soc
    )

    /**
     * This is the third charging-breaks value, next to getChargingBreaksValue for breaks that are
     * set and getChargingBreaksValueWhenEmpty for no breaks.
     */
    fun getChargingBreaksValueWhenAllDeactivated(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_infotile_charingbreaks_inactive_text)

    internal fun mapToDialogTitleUnknownStatus(): String {
        return context.getString(R.string.mystar_generic_popup_info_title)
    }

    internal fun mapToDialogMessageUnknownStatus(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_infopopup_unknown_charging_status_text)
    }

    /**
     * These dialog texts are getter-only properties, so each read resolves its resource again.
     */
    val chargingDialogTitle: String get() =
        context.getString(R.string.mystar_generic_popup_important_information)

    val stopChargingDialogSubtitle: String get() =
        context.getString(R.string.mystar_charging_stop_charging)

    val unlockCableDialogSubtitle: String get() =
        context.getString(R.string.mystar_leafpage_zev_unlock_cable_button_title)

    val stopChargingDialogBodyChargeConfigure: String get() =
        context.getString(R.string.mystar_leafpage_zev_unlock_cable_confirmation_alert_text_mma)

    val stopChargingDialogBodyChargeCoupler: String get() =
        context.getString(R.string.mystar_leafpage_zev_unlock_cable_confirmation_alert_text_eva2)

    val stopChargingDialogCancel: String get() =
        context.getString(R.string.mystar_generic_cancel)

    val stopChargingDialogConfirm: String get() =
        context.getString(R.string.mystar_generic_confirm)

    /**
     * The safe calls make a null status, a null zev, or a null flag compare unequal to true. Only
     * an explicit true selects the charging-stopped message; every other case gets the
     * unlock-cable message.
     */
    fun getStopChargingSuccessMessage(vehicleStatus: VehicleStatus?) =
        context.getString(
            if (vehicleStatus?.zev?.isAnyInletNotAvailable == true) {
                R.string.mystar_leafpage_zev_charging_stopped_success_message_text
            } else {
                R.string.mystar_leafpage_zev_unlock_cable_success_message_text
            }
        )

    fun getChargingLimitTitle() =
        context.getString(R.string.mystar_leafpage_vehiclebattery_charge_power_title)

    fun getChargingLimitV2Title() =
        context.getString(R.string.mystar_leafpage_vehiclebattery_charging_power_limitation_title)

    /**
     * The integer limit is localized before it is inserted, so the digits follow the locale's
     * number format instead of plain toString output.
     */
    fun getChargingLimitValueText(limit: Int) =
        context.getString(
            R.string.mystar_leafpage_vehiclebattery_charge_power_value,
            limit.toLocalizedString()
        )

    /**
     * Each argument falls back to the placeholder on its own. With currentValue "7.4" and limit
     * null, the subtitle shows "7.4" next to the placeholder.
     */
    fun getChargingLimitValueV2Text(currentValue: String?, limit: String?) =
        context.getString(
            R.string.mystar_leafpage_vehiclebattery_charging_power_limitation_subtitle,
            currentValue ?: mapToNoValue(),
            limit ?: mapToNoValue()
        )

    /**
     * The short form shows only the current value inside the kW unit template, with the same
     * placeholder fallback.
     */
    fun getChargingLimitValueV2TextShort(currentValue: String?) =
        context.getString(
            R.string.mycar_common_value_unit_power_kw,
            currentValue ?: mapToNoValue()
        )

    /**
     * The error count is localized and inserted into a single template, so the wording does not
     * change with the count.
     */
    fun getMultipleErrorsValueText(amount: Int): String =
        context.getString(
            R.string.mycar_leafpage_vehiclebattery_statusline_multiple_charging_errors_text,
            amount.toLocalizedString()
        )

    fun getChargingPartialPopupInfoTitle(): String =
        context.getString(R.string.mystar_info_popup_chargingstatus_charging_partial_title)

    fun getChargingPartialPopupInfoContent(): String =
        context.getString(R.string.mystar_info_popup_chargingstatus_charging_partial_content)

    fun getChargingPartialPopupInfoPositiveButton(): String =
        context.getString(R.string.mystar_info_popup_chargingstatus_charging_partial_positive_button)

    fun getGenericClose(): String =
        context.getString(R.string.mystar_generic_close)

    fun getPhevChargingInfoTitle(): String =
        context.getString(R.string.mystar_info_popup_phev_charging_when_departure_time_is_set_title)

    fun getPhevChargingInfoContent(): String =
        context.getString(R.string.mystar_info_popup_phev_charging_when_departure_time_is_set_content)

    fun getNACSTitle(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_nacs)

    fun getNACSConfirmedDescription(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_nacs_status_confirmed)

    fun getNACSUnConfirmedDescription(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_nacs_status_unconfirmed)

    fun getFastChargingTitle(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_fast_charging_title)

    fun getFastChargingPopupTitle(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_fast_charging_popup_title)

    fun getFastChargingPopupContent(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_fast_charging_popup_content)

    /**
     * The let block always yields a non-null string, so the elvis branch runs only when
     * maxChargingPower is null. For example, 22.0 is localized and wrapped in the kW template,
     * while null returns chargingPowerEcoLimit unchanged, with no unit added.
     */
    fun getMaxChargingPowerV2InKw(maxChargingPower: Double?, chargingPowerEcoLimit: String): String =
        maxChargingPower?.let {
            context.getString(
                R.string.mycar_common_value_unit_power_kw,
                it.toLocalizedString()
            )
        }
            ?: chargingPowerEcoLimit
}
