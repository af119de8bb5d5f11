/*
 * Maps each occupant presence detection state to three string resources, used for the home alert
 * title, the alert state value and the widget status. Each state also carries a flag that marks
 * the warning as critical. Callers pick one entry and read whichever resource fits their surface,
 * so adding a state means supplying all four values.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection

import androidx.annotation.StringRes
import com.ixtatia.mycar.app.leafpages.R

/**
 * All three resource fields are annotated as string resources. The Boolean lets callers tell
 * critical alerts apart from the rest without listing states themselves.
 */
enum class OccupantPresenceDetectionErrorCases(
    @StringRes val homeAlertTitleStringResource: Int,
    @StringRes val alertStateStringResource: Int,
    @StringRes val widgetStringResource: Int,
    val isWarningCritical: Boolean,
) {
    /**
     * The first three entries share the activated widget status and differ only in their home
     * alert texts, so the widget cannot tell them apart.
     */
    OCCUPANT_PRESENCE_DETECTED(
        homeAlertTitleStringResource = R.string.mystar_home_alerts_opd_detected_title,
        alertStateStringResource = R.string.mystar_home_alerts_opd_activated_value,
        widgetStringResource = R.string.mystar_widget_opd_activated_status,
        isWarningCritical = true
    ),
    EMERGENCY_SERVICES_CONTACTED(
        homeAlertTitleStringResource = R.string.mystar_home_alerts_opd_services_contacted_title,
        alertStateStringResource = R.string.mystar_home_alerts_opd_emergency_call_value,
        widgetStringResource = R.string.mystar_widget_opd_activated_status,
        isWarningCritical = true
    ),
    CRITICAL_INTERIOR_TEMPERATURE(
        homeAlertTitleStringResource = R.string.mystar_home_alerts_opd_interior_temperature_title,
        alertStateStringResource = R.string.mystar_home_alerts_opd_critical_temperature_value,
        widgetStringResource = R.string.mystar_widget_opd_activated_status,
        isWarningCritical = true
    ),
    /**
     * This is the last critical entry. Every entry from here down has its own widget status.
     */
    OCCUPANT_PROTECTION_FAILED(
        homeAlertTitleStringResource = R.string.mystar_home_alerts_opd_protection_failed_title,
        alertStateStringResource = R.string.mystar_home_alerts_opd_failed_value,
        widgetStringResource = R.string.mystar_widget_opd_failed_status,
        isWarningCritical = true
    ),
    /**
     * The delayed and interrupted states are not critical, but each still has its own home alert
     * title and value.
     */
    OCCUPANT_PRESENCE_DELAYED(
        homeAlertTitleStringResource = R.string.mystar_home_alerts_opd_delayed_title,
        alertStateStringResource = R.string.mystar_home_alerts_opd_delayed_value,
        widgetStringResource = R.string.mystar_widget_opd_delayed_status,
        isWarningCritical = false
    ),
    OCCUPANT_PRESENCE_INTERRUPTED(
        homeAlertTitleStringResource = R.string.mystar_home_alerts_opd_interrupted_title,
        alertStateStringResource = R.string.mystar_home_alerts_opd_interrupted_value,
        widgetStringResource = R.string.mystar_widget_opd_interrupted_status,
        isWarningCritical = false
    ),
    /**
     * The last three entries reuse one resource for both home alert fields and differ only in
     * their widget status.
     */
    UNDEFINED(
        homeAlertTitleStringResource = R.string.empty_string,
        alertStateStringResource = R.string.empty_string,
        widgetStringResource = R.string.mystar_widget_opd_no_detection_status,
        isWarningCritical = false
    ),
    DEACTIVATED(
        homeAlertTitleStringResource = R.string.empty_string,
        alertStateStringResource = R.string.empty_string,
        widgetStringResource = R.string.mystar_widget_opd_deactivated_status,
        isWarningCritical = false
    ),
    NOT_AVAILABLE(
        homeAlertTitleStringResource = R.string.empty_string,
        alertStateStringResource = R.string.empty_string,
        widgetStringResource = R.string.mystar_widget_opd_not_available_status,
        isWarningCritical = false
    )
}
