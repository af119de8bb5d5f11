/*
 * Supplies display text for the geofencing screens. Most properties look up a fixed string
 * resource through the injected Context, the message functions insert a fence name into a format
 * resource, and the time functions pass values on to FormatTimeUtils. Every getter repeats its
 * lookup on each access and stores nothing, so results follow the Context's current resources.
 * Violation timestamps go through GeofencingViolationsTimeHelper to become milliseconds before
 * they are formatted.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.utils

import android.content.Context
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils

/**
 * Provides the geofencing string resources and formatted times.
 */
class GeofencingViewMapper(
    private val context: Context,
    private val formatTimeUtils: FormatTimeUtils,
    private val geofencingViolationsTimeHelper: GeofencingViolationsTimeHelper
) {
    /**
     * These are custom getters, not stored values, so each read calls getString again, and reading
     * one in a loop repeats the lookup each time.
     */
    val titleNewAreaLocation: String
        get() = context.getString(R.string.mystar_geofencing_newarea_size_title)

    val titleNewAreaCreateMode: String
        get() = context.getString(R.string.mystar_geofencing_editor_newarea_behavior_title)

    /**
     * Looks up the template first and then applies Kotlin's String.format to it. A null name is
     * replaced by an empty string, so the placeholder shows nothing instead of the text null.
     */
    fun getTitleNewAreaEditMode(name: String?): String =
        context.getString(R.string.mystar_geofencing_editor_edit_name).format(name ?: "")

    val titleViolationsList: String
        get() = context.getString(R.string.mystar_geofencing_violations_list_title)

    val newAreaSaveButton: String
        get() = context.getString(R.string.mystar_geofencing_editor_save_button)

    val timepickerCancelButton: String
        get() = context.getString(R.string.mystar_geofencing_editor_time_alert_cancel_button)

    val timepickerSaveButton: String
        get() = context.getString(R.string.mystar_geofencing_editor_time_alert_save_button)

    val newAreaDialogTitle: String
        get() = context.getString(R.string.mystar_geofencing_alert_empty_string_title)

    val newAreaDialogSubtitle: String
        get() = context.getString(R.string.mystar_geofencing_alert_empty_string_subtitle)

    val tutorialNextButton: String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_next)

    val tutorialSkipButton: String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_skip)

    val tutorialGotItButton: String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_gotit)

    val tutorialPreviousButton: String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_previous)

    /**
     * Reads the same resource as fenceDetailDialogDeleteButton, so the dialog title and its delete
     * button show the same text.
     */
    val fenceDetailDialogDeleteTitle: String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue_delete)

    val fenceDetailDialogContent: String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue)

    val fenceDetailDialogDeleteButton: String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue_delete)

    val fenceDetailDialogCancelButton: String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue_cancel)

    val violationsDialogDeleteTitle: String
        get() =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_title)

    val violationsDialogContent: String
        get() =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_text)

    val violationsDialogDeleteButton: String
        get() =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_delete_button_label)

    val violationsDialogCancelButton: String
        get() =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_cancel_button_label)

    val violationTypeLeave: String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_leave)

    val violationTypeEnter: String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_enter)

    val emptyString: String
        get() = context.getString(R.string.empty_string)

    val placeholderValue: String
        get() = context.getString(R.string.placeholder_value)

    /**
     * violationMessageEnter and violationMessageLeave read the same resources as
     * violationTypeEnter and violationTypeLeave, so each pair returns equal text.
     */
    val violationMessageEnter: String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_enter)

    val violationMessageLeave: String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_leave)

    val messageFailedAreaFetching: String
        get() = context.getString(R.string.mystar_geofencing_alert_response_failed_area_fetching)

    val messageFailedViolationsFetching: String
        get() = context.getString(R.string.mystar_geofencing_alert_response_failed_violations_fetching)

    /**
     * Passes the name to getString as a format argument, and a null name becomes an empty string.
     * The five create, update and delete message functions that follow work the same way.
     */
    fun getMessageSuccessGeofenceCreate(name: String?): String {
        return context.getString(
            R.string.mystar_geofencing_alert_response_success_geofence_create,
            name ?: ""
        )
    }

    fun getMessageFailedGeofenceCreate(name: String?): String {
        return context.getString(
            R.string.mystar_geofencing_alert_response_failed_geofence_create,
            name ?: ""
        )
    }

    fun getMessageSuccessGeofenceUpdate(name: String?): String {
        return context.getString(
            R.string.mystar_geofencing_alert_response_success_geofence_update,
            name ?: ""
        )
    }

    fun getMessageFailedGeofenceUpdate(name: String?): String {
        return context.getString(
            R.string.mystar_geofencing_alert_response_failed_geofence_update,
            name ?: ""
        )
    }

    fun getMessageSuccessGeofenceDelete(name: String?): String {
        return context.getString(
            R.string.mystar_geofencing_alert_response_success_geofence_delete,
            name ?: ""
        )
    }

    fun getMessageFailedGeofenceDelete(name: String?): String {
        return context.getString(
            R.string.mystar_geofencing_alert_response_failed_geofence_delete,
            name ?: ""
        )
    }

    /**
     * The violation delete messages take no name argument, unlike the fence messages above.
     */
    val messageSuccessViolationDelete: String
        get() = context.getString(R.string.mystar_geofencing_alert_response_success_violation_delete)

    val messageFailedViolationDelete: String
        get() = context.getString(R.string.mystar_geofencing_alert_response_failed_violation_delete)

    /**
     * Builds a new list of three labels on each call, always in the order enter, leave, enter and
     * leave.
     */
    fun violationOptions(): List<String> =
        listOf(
            context.getString(R.string.mystar_geofencing_editor_violation_type_enter),
            context.getString(R.string.mystar_geofencing_editor_violation_type_leave),
            context.getString(R.string.mystar_geofencing_editor_violation_type_enter_and_leave)
        )

    /**
     * Passes the minute count on unchanged, together with the Context and the 24-hour flag. All
     * formatting rules live in FormatTimeUtils.
     */
    fun getFormattedTime(minutes: Int, is24HourFormat: Boolean): String {
        return formatTimeUtils.format(context, is24HourFormat, minutes)

    }

    /**
     * Converts seconds to milliseconds before formatting. With the helper's feature flag active,
     * 60 seconds reaches dateAndTime as 60000 ms; with the flag off, the helper's UTC conversion
     * runs before the multiplication.
     */
    fun getFormattedDateAndTime(seconds: Int, is24HourFormat: Boolean): String {
        return formatTimeUtils.dateAndTime(
            context,
            is24HourFormat,
            geofencingViolationsTimeHelper.getTimeStampInMillis(seconds),
            true
        )
    }

    /**
     * The enter flag chooses between two templates. Both receive the licence plate as the first
     * argument and the fence name as the second.
     */
    fun getViolationDetails(licensePlate: String, enter: Boolean, fenceName: String): String {
        return context.getString(
            if (enter) R.string.mystar_geofencing_event_violation_detail_plate_enter
            else R.string.mystar_geofencing_event_violation_detail_plate_leave, licensePlate, fenceName
        )
    }
}
