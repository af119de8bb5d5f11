/*
 * Turns car-alarm screen data into display values: localized text from Android string resources,
 * raw animation resource ids, and formatted timestamps. Almost every method is a one-line lookup
 * of a fixed resource through the injected Context, so the text follows that context's locale and
 * configuration at the time of each call. Two methods choose a resource by case: theft-warning
 * reasons map to source labels with a hood special case and a generic fallback, and alarm statuses
 * map to an animation id or null. Date and time formatting goes to LastUpdateTimeFormatter and
 * TimeUtils. Apart from the two constructor dependencies the class keeps no state, so the methods
 * can be called in any order and as often as needed.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TheftWarningReasonState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TheftWarningReasonState.*
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmState.Status.*
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * Holds only the Context used for resource lookups and the formatter for last-update times;
 * nothing is cached, so each call resolves its string again.
 */
class CarAlarmViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Uses the error's own message resource when specificErrorString is set, going through
     * getString below; the default is returned only when that id is null. For example, an error
     * with no specific string id yields defaultWarningText unchanged.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String) = vagCommandError.specificErrorString?.let { getString(it) }
        ?: defaultWarningText

    /**
     * Command errors come in three variants (failure, overwritten, timeout), and each command
     * below has its own trio of resources, so the caller must pick both the command and the
     * outcome.
     */
    fun mapToPictureTakingErrorFailure() = context.getString(R.string.mystar_leafpage_car_alarm_infopopup_error_picture_taking_failure_text)

    fun mapToPictureTakingErrorOverwritten() = context.getString(R.string.mystar_leafpage_car_alarm_infopopup_error_picture_taking_overwritten_text)

    fun mapToPictureTakingErrorTimeout() = context.getString(R.string.mystar_leafpage_car_alarm_infopopup_error_picture_taking_timeout_text)

    /**
     * The interior toggle uses the mycar resource prefix, while the picture-taking and info-popup
     * texts use mystar; resource names must match exactly or the build fails.
     */
    fun mapToInteriorToggleErrorTimeout() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_interior_toggle_timeout_text)

    fun mapToInteriorToggleErrorOverwritten() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_interior_toggle_overwritten_text)

    fun mapToInteriorToggleErrorFailure() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_interior_toggle_failure_text)

    /**
     * The combined towing-collision toggle has its own error texts, separate from the single
     * towing and collision toggles below; use the set that matches the toggle that failed.
     */
    fun mapToTowingCollisionToggleErrorTimeout() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_toggle_timeout_text)

    fun mapToTowingCollisionToggleErrorOverwritten() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_toggle_overwritten_text)

    fun mapToTowingCollisionToggleErrorFailure() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_toggle_failure_text)

    fun mapToTowingToggleErrorTimeout() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_single_toggle_timeout_text)

    fun mapToTowingToggleErrorOverwritten() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_single_toggle_overwritten_text)

    fun mapToTowingToggleErrorFailure() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_single_toggle_failure_text)

    fun mapToCollisionToggleErrorTimeout() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_collision_toggle_timeout_text)

    fun mapToCollisionToggleErrorOverwritten() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_collision_toggle_overwritten_text)

    fun mapToCollisionToggleErrorFailure() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_collision_toggle_failure_text)

    /**
     * Errors for the stop-alarm command, in the same three-variant pattern as the toggles.
     */
    fun mapToStopAlarmErrorTimeout() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_stop_alarm_timeout_text)

    fun mapToStopAlarmErrorOverwritten() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_stop_alarm_overwritten_text)

    fun mapToStopAlarmErrorFailure() = context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_stop_alarm_failure_text)

    /**
     * Labels for the sensor toggles, matching the error groups above.
     */
    fun mapToDetectInteriorToggle() = context.getString(R.string.mycar_leafpage_car_alarm_toggle_interior_motion_text)

    fun mapToCollisionTowingToggle() = context.getString(R.string.mycar_leafpage_car_alarm_toggle_collision_towing_text)

    fun mapToCollisionToggle() = context.getString(R.string.mycar_leafpage_car_alarm_toggle_collision_text)

    fun mapToTowingToggle() = context.getString(R.string.mycar_leafpage_car_alarm_toggle_towing_text)

    /**
     * Recent-alarms section texts: the empty-list message and the section heading.
     */
    fun mapToNoEvents() = context.getString(R.string.mycar_leafpage_car_alarm_recent_alarms_no_events_text)

    fun mapToRecentAlarms() = context.getString(R.string.mycar_leafpage_car_alarm_recent_alarms_text)

    /**
     * Titles for the additional-control rows shown while an alarm is active.
     */
    fun mapSourceTitle() = context.getString(R.string.mycar_leafpage_caralarm_alarmactive_additionalcontrol_source_title)

    fun mapDetectedTitle() = context.getString(R.string.mycar_leafpage_caralarm_alarmactive_additionalcontrol_detected_title)

    fun mapCollisionImageRecordingTitle() = context.getString(R.string.mycar_leafpage_car_alarm_additional_control_image_recording_title)

    /**
     * The label is chosen by the reason alone, except for HOOD, where isMmaVehicle picks between
     * two resources. For every other reason the flag has no effect, so DOOR_FRONT_LEFT gives the
     * same label for true and false.
     */
    fun mapToTheftWarningReasonTitle(reason: TheftWarningReasonState, isMmaVehicle: Boolean) =
        context.getString(
            when (reason) {
                // NO_ALARM has its own label and does not fall through to the generic entry at the
                // end.
                NO_ALARM -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_noalarm_label
                DOOR_FRONT_LEFT -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorfrontleft_label
                DOOR_FRONT_RIGHT -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorfrontright_label
                DOOR_REAR_LEFT -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorrearleft_label
                DOOR_REAR_RIGHT -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorrearright_label
                // Exception for MMA vehicles
                HOOD -> if (isMmaVehicle) {
                    // Taken only when reason is HOOD and isMmaVehicle is true.
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_mma_hood_label
                } else {
                    R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_hood_label
                }
                DECKLID -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_decklid_label
                GLOVEBOX -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_glovebox_label
                CENTERBOX -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_centerbox_label
                ITS -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_interiormotionsensor_label
                TPS -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_towprotectionsensor_label
                // Any state not listed here, including values added to TheftWarningReasonState
                // later, falls to the generic alarm label instead of failing.
                SIREN -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_siren_label
                else -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_genericalarm_label
            }
        )

    /**
     * Texts for the recent theft-warning row when there are no events or the reason is unknown;
     * the collision row has a matching set below.
     */
    fun mapToNoEventsUnknownTheftWarningReasonTitle() = context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_no_events_title)

    fun mapToNoEventsTheftWarningReasonValue() = context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_no_events_label)

    fun mapToUnknownTheftWarningReasonValue() = context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_unknown_label)

    /**
     * Collision (damage) row texts, parallel to the theft-warning set above.
     */
    fun mapToNoEventsUnknownCollisionTitle() = context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_damage_no_events_title)

    fun mapToNoEventsCollisionValue() = context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_damage_no_events_label)

    fun mapToUnknownCollisionValue() = context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_damage_unknown_label)

    /**
     * Returns a nullable raw resource id: only the three listed statuses have an animation, and
     * every other status gives null, so callers must handle a missing animation.
     */
    fun getActiveAlarmAnimationRes(status: CarAlarmState.Status) = when (status) {
        CAR_ALARM_ACTIVE -> R.raw.animation_car_alarm_theft
        INTERIOR_SENSOR_DETECTED -> R.raw.animation_car_alarm_interior_motion
        TOW_SENSOR_DETECTED -> R.raw.animation_car_alarm_towed
        else -> null
    }

    /**
     * Info-popup texts for the not-armed, fully active and partially active alarm states.
     */
    fun getNotArmedInfoPopupTitle() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_notarmed_title)

    fun getNotArmedInfoPopupText() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_notarmed_text)

    fun getCompletelyActiveInfoPopupTitle() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_completelyactive_title)

    fun getCompletelyActiveInfoPopupText() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_completelyactive_text)

    fun getPartiallyActiveInfoPopupTitle() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_partiallyactive_title)

    /**
     * Used for the partially active state when no sensor is active; the overload below covers the
     * case with some sensors active.
     */
    fun getPartiallyActiveNoSensorsActiveInfoPopupText() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_partiallyactive_nosensorsactive_text)

    /**
     * The counts fill the resource's format placeholders in argument order, active count first.
     * For example, (2, 3) supplies 2 and then 3, and the string resource decides how they are
     * shown.
     */
    fun getPartiallyActiveSomeSensorsActiveInfoPopupText(activeSensorCount: Int, totalSensorCount: Int) =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_partiallyactive_somesensorsactive_text, activeSensorCount, totalSensorCount)

    /**
     * Common text shared by the info popups, fetched on its own so the caller can add it to any
     * popup.
     */
    fun getCommonInfoPopupText() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_common_text)

    /**
     * Popup and subtitle text shown for a sensor that is switched off.
     */
    fun getSensorInactiveInfoPopupTitle() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_inactive_sensor_title)

    fun getSensorInactiveInfoPopupText() = context.getString(R.string.mycar_leafpage_caralarm_infopopup_inactive_sensor_text)

    fun getSensorConfigInactiveValue() = context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_sensor_inactive_subtitle)

    /**
     * The active-sensors popup is assembled by the caller from a top text, a subtitle and text
     * pair for each sensor, and a bottom text, in that order.
     */
    fun getActiveSensorsInfoPopupTitle() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_title)

    fun getActiveSensorsInfoPopupTextOnTop() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_infoontop_text)

    fun getActiveSensorsInfoPopupInteriorMonitoringSubtitle() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_interiormonitoring_subtitle)

    fun getActiveSensorsInfoPopupInteriorMonitoringText() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_interiormonitoring_text)

    fun getActiveSensorsInfoPopupTowAwayDetectionSubtitle() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_towawaydetection_subtitle)

    fun getActiveSensorsInfoPopupTowAwayDetectionText() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_towawaydetection_text)

    fun getActiveSensorsInfoPopupCollisionDetectionSubtitle() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_collisiondetection_subtitle)

    fun getActiveSensorsInfoPopupCollisionDetectionText() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_collisiondetection_text)

    fun getActiveSensorsInfoPopupTextOnBottom() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_infoonbottom_text)

    /**
     * The nullable timestamp is passed through untouched; what a null produces is decided by
     * LastUpdateTimeFormatter.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?) = lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)

    /**
     * The timestamp is epoch milliseconds; the context supplies locale-dependent formatting, and
     * the caller decides whether to use 24-hour time.
     */
    fun formatRecentEventsTimeString(utcTimestamp: Long, is24HourFormat: Boolean): String = TimeUtils.Format.dateAndTime(
        context = context,
        is24HourFormat = is24HourFormat,
        timestampInMillis = utcTimestamp
    )

    /**
     * General lookup for any string id, used by mapToAcpErrorTextIfPossible for error-specific
     * messages.
     */
    fun getString(@StringRes stringRes: Int) = context.getString(stringRes)

    /**
     * Popup title and text for the collision photos feature when it is inactive, including the
     * settings path text.
     */
    fun getCollisionPhotosInfoPopupTitle() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_collision_photos_inactive_title)

    fun getCollisionPhotosSettingsInfoPopupText() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_collision_photos_inactive_settings_text)

    fun getCollisionPhotosSettingsPathInfoPopupText() = context.getString(R.string.mystar_leafpage_caralarm_infopopup_collision_photos_inactive_settings_path_text)

    /**
     * Status values for the collision photos control row, one for active and one for inactive.
     */
    fun getCollisionPhotosControlActiveText() = context.getString(R.string.mystar_leafpage_caralarm_additionalcontrol_collision_photos_active)

    fun getCollisionPhotosControlInActiveText() = context.getString(R.string.mystar_leafpage_caralarm_additionalcontrol_collision_photos_inactive)
}
