/*
 * Builds the display text for the remote engine leaf page from Android string resources and
 * vehicle data. This covers status lines, warnings, precondition checklist labels, popup texts,
 * error messages, and formatted times and temperatures. Most methods are a single
 * context.getString lookup. The few that do more hand off to the injected time formatters or to
 * temperature extension functions. The class keeps no mutable state, so its methods can be called
 * in any order.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZevTemperature
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.util.getFormattedTemperatureRange
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.extension.localizedFloatingValue
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * The context resolves every string, lastUpdateTimeFormatter is used only by
 * formatLastCheckedString, and formatUtils is used only by formatEngineEndTimeString.
 */
open class RemoteEngineViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val formatUtils: FormatTimeUtils
) {

    //region Text
    fun mapTextUnknown() = context.getString(R.string.placeholder_value)

    /**
     * Resolves the same placeholder resource as mapTextUnknown and mapTextNoValue, so these three
     * states show identical text.
     */
    fun mapTextActive() = context.getString(R.string.placeholder_value)

    fun mapTextNoValue() = context.getString(R.string.placeholder_value)
    //endregion

    //region Status Line
    fun statusInformationNoBatteryValue() =
        context.getString(R.string.mycar_leafpage_engine_statusline_nobatteryinfo_title)

    fun statusInformationLowBatteryTitleValue() =
        context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_text)

    /**
     * Resolves the same resource as statusInformationWarningSubtitle, so editing that string
     * changes both texts.
     */
    fun statusInformationLowBatteryTextValue() =
        context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)

    fun statusInformationNoBothEngineValue() =
        context.getString(R.string.mycar_leafpage_engine_statusline_nobothengineinfo_title)

    fun statusInformationNoEngineRunningValue() =
        context.getString(R.string.mycar_leafpage_engine_statusline_noenginestateinfo_title)

    fun statusInformationNoRemoteStartActiveValue() =
        context.getString(R.string.mycar_leafpage_engine_statusline_noremotestartinfo_title)

    fun statusInformationEngineOff() =
        context.getString(R.string.mycar_leafpage_engine_statusline_isstopped_title)

    fun statusInformationEngineOn() =
        context.getString(R.string.mycar_leafpage_engine_statusline_isrunning_title)

    fun statusInformationEngineOnManually() =
        context.getString(R.string.mycar_leafpage_engine_statusline_startedmanually_title)
    //endregion

    //region Content
    fun formatLastCheckedString(lastUpdateTimestamp: Long?) =
        lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)

    /**
     * Joins the stop-time title, one space and the formatted time; with a null timestamp, the time
     * part is whatever the formatter produces for zero.
     */
    fun getEngineStopLabel(engineStopTimestamp: Long?, is24HourFormat: Boolean) =
        context.getString(R.string.mycar_leafpage_engine_content_engine_stop_time_tittle) +
                " " + formatEngineEndTimeString(engineStopTimestamp, is24HourFormat)

    /**
     * is24HourFormat defaults to true only when omitted; getEngineStopLabel always passes it
     * explicitly.
     */
    fun formatEngineEndTimeString(
        engineStopTimestamp: Long?,
        is24HourFormat: Boolean = true
    ): String {
        // A null timestamp is first replaced by 0, and the value is then multiplied by 1000 before
        // formatting, e.g. 1_000 becomes 1_000_000, so a missing timestamp is formatted as zero
        // rather than skipped.
        return formatUtils
            .time(
                context,
                is24HourFormat,
                (engineStopTimestamp?.toLong() ?: 0) * 1000
            )
    }

    //endregion

    //region Temperature independet Controls
    fun getTemperatureAdditionalControlTitle() =
        context.getString(R.string.mycar_leafpage_precond_controls_temperature_title)

    /**
     * Pairs the attribute's locale-formatted number with the attribute's own displayUnit through
     * valueWithUnit.
     */
    fun formatTemperatureValue(temperatureAttr: VehicleAttribute.Unit<TemperatureUnit>) =
        context.valueWithUnit(
            temperatureAttr.localizedFloatingValue(),
            temperatureAttr.displayUnit
        )

    /**
     * The explicit ZevTemperature receiver makes this call resolve to the extension function of
     * the same name, not to this member, so it does not recurse.
     */
    fun getFormattedTemperatureRange(temperature: ZevTemperature) =
        temperature.getFormattedTemperatureRange(context)
    //endregion

    //region Warnings
    fun statusInformationWarningSubtitle() =
        context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)

    /**
     * liquidLevel is passed as the format argument of the tank warning string, so that resource
     * needs a matching placeholder; a null level is passed through as it is.
     */
    fun statusInformationWarningTank(liquidLevel: Int?) =
        context.getString(R.string.mycar_leafpage_engine_statusline_warning_tank, liquidLevel)

    fun statusInformationWarningVehicle() =
        context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_carunlocked_title)

    fun statusInformationWarningVehicleLockedInternal() =
        context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_carlocked_internal_title)

    fun statusInformationWarningDoor() =
        context.getString(R.string.mycar_leafpage_engine_statusline_warning_door)

    fun statusInformationWarningTrunk() =
        context.getString(R.string.mycar_leafpage_engine_statusline_warning_trunklid)

    fun statusInformationWarningWindows() =
        context.getString(R.string.mycar_leafpage_engine_statusline_warning_windows)

    fun statusInformationWarningSunroof() =
        context.getString(R.string.mycar_leafpage_engine_statusline_warning_sunroof)

    fun statusInformationWarningRoofTop() =
        context.getString(R.string.mycar_leafpage_engine_statusline_warning_rooftop)

    fun statusInformationWarningIgnitionOn() =
        context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title)

    fun statusInformationWarningAlarm() =
        context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_theftAlarmActive_title)

    /**
     * This method and the next give the title and body of the open-rooftop info popup.
     */
    fun getRoofTopOpenStatusLineInfoTitle() =
        context.getString(R.string.mycar_leafpage_general_infopopup_roof_top_open_title)

    fun getRoofTopStatusLineInfoContent() =
        context.getString(R.string.mycar_leafpage_general_infopopup_roof_top_open_text)

    fun statusInformationWarningEngineHood() =
        context.getString(R.string.mystar_leafpage_general_statusline_blockingcondition_enginehood_open_title)


    //endregion

    //region Remote Engine Checks
    fun mapToVehicleStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_vehicle_locked)

    fun mapToSunroofOrRooftopStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_sunroof_or_rooftop_closed)

    fun mapToDoorsAndWindowsStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_doors_and_windows_closed)

    fun mapToHoodAndTrunkStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_enginehood_and_trunk_closed)

    fun mapToTankStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_fuellevel_insufficient)

    fun mapToStarterBatteryStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_starter_battery_insufficient)

    fun mapToIgnitionStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_ignition_not_active)

    fun mapToAlarmStatusLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_vehicle_alarm_not_active)

    fun mapToVehicleStatusLockedInternalLabel() =
        context.getString(R.string.mystar_leafpage_res_precondition_checklist_locked_internal)
    //end region

    //region locked internal checks
    fun mapToLockedInternalPopupTitle() =
        context.getString(R.string.mystar_generic_popup_important_information)

    /**
     * Together with mapToLockedInternalPopupTitle, which reuses a generic important-information
     * title, this forms the locked-internal warning popup.
     */
    fun mapToLockedInternalPopupText() =
        context.getString(R.string.mystar_leafpage_res_locked_internal_warning_popup_text)


    //region Error texts
    fun mapToErrorText(commandError: VagCommandError): String {
        // specificErrorString is treated as a string resource id; when it is null, the generic
        // start-failed text is returned instead, so every command error maps to some message.
        val specificErrorString = commandError.specificErrorString
        return specificErrorString?.let {
            context.getString(specificErrorString)
        } ?: context.getString(R.string.mycar_leafpage_engine_infopopup_error_startfailed_text)
    }
    //endregion
}
