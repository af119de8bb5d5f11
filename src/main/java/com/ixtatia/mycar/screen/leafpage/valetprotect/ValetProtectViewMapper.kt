/*
 * Turns valet protect states, errors, settings labels, timestamps and distances into display text
 * by reading localised string resources from the held Context. No method keeps state besides the
 * Context, so calls can happen in any order, and each result follows the Context's current locale.
 * Two methods do more than a plain lookup: one turns a seconds timestamp into a date-and-time
 * string, and one pairs a formatted distance with its unit.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit

/**
 * A mapper for pretty printing strings for valet protect view related view objects
 */
class ValetProtectViewMapper(private val context: Context) {

    /**
     * Header title for the active state; the next method returns a separate active header string,
     * so callers must choose which of the two fits.
     */
    fun mapToValetProtectStateActivated() = context.getString(R.string.mystar_leafpage_valet_protect_header_active_title)

    fun mapToValetProtectStateDisabledPushNotificationsActivated() = context.getString(R.string.mystar_leafpage_valet_protect_notification_disabled_header_active_title)

    fun mapToValetProtectStateActivatedSubtitle() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_active_subtitle)

    fun mapToValetProtectActivating() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_activating_title)

    fun mapToValetProtectStatusLineDeactivated() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_inactive_title)

    fun mapToValetProtectStatusLineDeactivatedSubtitle() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_inactive_subtitle)

    fun mapToValetProtectDeactivating() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_deactivating_title)

    /**
     * Each of these three status-line titles names one missing location input: device location,
     * location permission or vehicle location.
     */
    fun mapToValetProtectDeviceLocationMissing() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_device_location_missing_title)

    fun mapToValetProtectLocationPermissionMissing() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_location_permission_title)

    fun mapToValetProtectVehicleLocationMissing() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_vehicle_location_missing_title)

    /**
     * Info popup texts for a failed switch, one for each direction.
     */
    fun mapToActivateErrorText() = context.getString(R.string.mystar_leafpage_valet_protect_infopopup_error_activate_failed_text)

    fun mapToDeactivateErrorText() = context.getString(R.string.mystar_leafpage_valet_protect_infopopup_error_deactivate_failed_text)

    /**
     * Labels for the notification settings rows, including the two radius titles below.
     */
    fun getIgnitionOnTitle() = context.getString(R.string.mystar_leafpage_valet_protect_notify_settings_ignition_on_label)

    fun getIgnitionOffTitle() = context.getString(R.string.mystar_leafpage_valet_protect_notify_settings_ignition_off_label)

    fun getVehicleRadiusTitle() = context.getString(R.string.mystar_leafpage_valet_protect_notify_settings_leave_radius_label)

    fun getCellRadiusTitle() = context.getString(R.string.mystar_leafpage_valet_protect_cell_radius_title)

    /**
     * Formats a time given in seconds since the Unix epoch as a localised date and time, in 12- or
     * 24-hour style as UnitProvider reports at call time.
     */
    fun formatLastCarLeftString(unixTimestamp: Long?): String {

        // A null timestamp gives an empty string rather than a placeholder.
        if (unixTimestamp != null) {

            // Seconds are scaled to milliseconds, for example 1700 becomes 1700000. If the
            // formatter returns null, the result is also an empty string.
            return TimeUtils.Format.dateAndTime(
                context = context,
                is24HourFormat = UnitProvider.is24HourFormat(),
                timestampInMillis = unixTimestamp.times(1000)
            )
                ?: ""
        }
        // Reached only for a null timestamp.
        return ""
    }

    fun mapToUpdatingTitle() = context.getString(R.string.mystar_leafpage_valet_protect_statusline_updating_data_title)

    /**
     * Keeps the raw unit next to the formatted text, so callers still have the unit after
     * formatting. The value is joined to the localised unit label through format_string_with_unit.
     */
    fun mapToValueWithUnit(value: Double, unit: DistanceUnit) = ValueWithUnit(
        context.getString(
            R.string.format_string_with_unit,
            value.localisedDisplayValue(),
            context.distanceUnit(unit)
        ),
        unit
    )
    /**
     * Titles and messages for the info popups shown when the device location service is off or the
     * location permission is missing.
     */
    fun infoTitleLocationOff()= context.getString(R.string.mystar_leafpage_valet_protect_info_popup_device_location_service_deactivated_message_label)

    fun infoTitlePermissionMissing()= context.getString(R.string.mystar_leafpage_valet_protect_info_popup_device_location_permission_message_label)

    fun infoMessageLocationOff()= context.getString(R.string.mystar_leafpage_valet_protect_info_popup_device_location_service_deactivated_android_message_text)

    fun infoMessagePermissionMissing()= context.getString(R.string.mystar_leafpage_valet_protect_info_popup_device_location_permission_message_text_android)

    /**
     * Positive and negative button labels for the permission-missing popup.
     */
    fun infoPositiveButtonPermissionMissing()= context.getString(R.string.mystar_leafpage_valet_protect_info_popup_activate_button_title)

    fun infoNegativeButtonPermissionMissing()= context.getString(R.string.mystar_leafpage_valet_protect_info_popup_device_location_service_negative_button)
}
