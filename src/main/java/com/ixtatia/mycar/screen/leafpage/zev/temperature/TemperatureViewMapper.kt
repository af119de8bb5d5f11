/*
 * Maps temperature leaf-page states to user-visible strings and drawable resource ids, resolving
 * each string through the injected Android context so the text follows the app's current
 * resources. Most methods are single string-resource lookups, and the caller picks which one to
 * use from zone, seat, dialog or command-error state. Two methods delegate instead: timestamps go
 * to the last-update formatter, and numeric temperatures go to the shared formatTemperature
 * extension. The error mappers fall back to a caller-supplied default or to an empty string when
 * no specific text exists.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.util.formatTemperature
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class TemperatureViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Returns the empty-string resource rather than a literal, unlike the plain "" that
     * mapToPreconditionErrorStatusLineText returns for errors it does not map.
     */
    fun mapToUnspecified() =
        context.getString(R.string.empty_string)

    fun mapToCelsius() =
        context.getString(R.string.mycar_common_unit_temperature_celsius)

    fun mapToFahrenheit() =
        context.getString(R.string.mycar_common_unit_temperature_fahrenheit)

    fun mapToAllSeatsLabel() =
        context.getString(R.string.mystar_leafpage_temperature_settings_additional_control_allzones_title)

    fun mapToDriverSeatLabel() =
        context.getString(R.string.mystar_leafpage_temperature_settings_additional_control_driver_seat_only_title)

    fun mapToDialogTitleDriver() =
        context.getString(R.string.mystar_leafpage_temperature_settings_setup_driver_climate_title)

    fun mapToDialogTitleNonDriver() =
        context.getString(R.string.mystar_leafpage_temperature_settings_setup_climate_title)

    fun mapToDialogTitleEntireVehicle() =
        context.getString(R.string.mystar_leafpage_temperature_settings_setup_entire_vehicle_climate_title)

    fun mapToDialogSaveButton() =
        context.getString(R.string.mystar_leafpage_temperature_settings_setup_climate_save_button)

    fun mapToDialogCancelButton() =
        context.getString(R.string.mystar_leafpage_temperature_settings_setup_climate_cancel_button)

    /**
     * Unlike the text mappers, the two icon mappers return raw drawable ids, so the caller must
     * load the drawable itself.
     */
    fun mapToDialogTitleIconDriver() = R.drawable.ic_seat_driver

    fun mapToDialogTitleIconNonDriver() = R.drawable.ic_seat_non_driver

    /**
     * Uses the error's own string resource id when it carries one. A null id means there is no
     * specific text, so defaultWarningText is returned unchanged; for example, an error without a
     * specific string and the default "Update failed" yields "Update failed".
     */
    @Suppress("ComplexMethod")
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String =
        vagCommandError.specificErrorString?.let { context.getString(it) }
            ?: defaultWarningText

    /**
     * Seat and temperature command errors have separate string sets for the timeout, failure and
     * overwritten outcomes, so a caller must pick the set that matches the command it sent.
     */
    fun mapToSeatsCommandErrorTimeout() =
        context.getString(R.string.mystar_leafpage_seat_selection_settings_infopopup_error_updating_timeout_text)

    fun mapToSeatsCommandErrorFailure() =
        context.getString(R.string.mystar_leafpage_seat_selection_settings_infopopup_error_updating_failed_text)

    fun mapToSeatsCommandErrorOverwritten() =
        context.getString(R.string.mystar_leafpage_seat_selection_settings_infopopup_error_updating_overwritten_text)

    fun mapToImportantInfoZone() =
        context.getString(R.string.mystar_leafpage_temperature_settings_hint_zone)

    fun mapToImportantInfoZone48V() =
        context.getString(R.string.mystar_leafpage_temperature_settings_hint_zone_48v)

    fun mapToImportantInfoSeatNtg7() =
        context.getString(R.string.mystar_leafpage_temperature_settings_hint_individual_seats)

    fun mapToImportantInfoSeatLegacy() =
        context.getString(R.string.mystar_leafpage_temperature_settings_hint_seat)

    fun mapToImportantInfoNotConfigurable() =
        context.getString(R.string.mystar_leafpage_temperature_settings_hint_currently_set)

    fun mapToTemperatureCommandErrorTimeout() =
        context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_error_updating_timeout_text)

    fun mapToTemperatureCommandErrorFailure() =
        context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_error_updating_failed_text)

    fun mapToTemperatureCommandErrorOverwritten() =
        context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_error_updating_overwritten_text)

    /**
     * Each position label is a fixed lookup for one seat side or row and takes no zone data.
     */
    fun positionDriver() =
        context.getString(R.string.mystar_leafpage_temperature_settings_position_driver)

    fun positionPassenger() =
        context.getString(R.string.mystar_leafpage_temperature_settings_position_passenger)

    fun position2NdRow() =
        context.getString(R.string.mystar_leafpage_temperature_settings_position_2nd_row)

    fun position3RdRow() =
        context.getString(R.string.mystar_leafpage_temperature_settings_position_3rd_row)

    fun mapToDeactivatedTemperatureZoneStatusLinePrimaryText() =
        context.getString(R.string.mystar_leafpage_temperature_settings_status_line_inactive_zones_title)

    /**
     * Passes the possibly null timestamp straight to the formatter, so how a missing measurement
     * time is shown is decided there rather than here.
     */
    fun mapToStatusLineLastUpdatedSubtitle(lastMeasurementTime: Long?) =
        lastUpdateTimeFormatter.formatToDateAndTime(lastMeasurementTime)

    fun mapToDeactivationZoneInfoPopupTitle() =
        context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_inactive_zones_title)

    fun mapToDeactivationZoneInfoPopupMessage() =
        context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_inactive_zones_text)

    /**
     * Always with the unit.
     */
    fun formatTemperatureValue(value: Double) =
        value.formatTemperature(
            context = context,
            withUnit = true
        )

    /**
     * Only REGULAR_CLIMATIZATION_ACTIVE produces text. Every other PrecondError yields an empty
     * string, so an empty result means there is no status line message for that error.
     */
    fun mapToPreconditionErrorStatusLineText(precondError: PrecondError) =
        when (precondError) {
            PrecondError.REGULAR_CLIMATIZATION_ACTIVE ->
                context.getString(R.string.mystar_leafpage_precond_statusline_regular_climatization_on_error_text)
            else -> ""
        }
}
