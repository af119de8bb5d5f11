/*
 * Lists each popup this feature can show, as resource ids for the header, body, optional icon and
 * icon colour; callers resolve the ids when they render.
 * OccupantPresenceDetectionStatusLineActionsContentProvider picks one constant for each popup
 * state. Several constants share a header, an icon or both and differ only in body text. The icon
 * tint is either ris_status_error or ris_contrast_color.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.app.leafpages.R

/**
 * icon is nullable, and among the constants only ALARM_DELAYED sets it to null, so renderers must
 * handle a missing icon. iconColor is set even then.
 */
enum class OccupantPresenceDetectionPopupCases(
    @StringRes val headerId: Int,
    @StringRes val body: Int,
    @DrawableRes val icon: Int?,
    @ColorRes val iconColor: Int
) {
  /**
   * Same header and icon as PRESENCE_DETECTED_E3 but with the full detection message. It is
   * returned for popup state TWO.
   */
  PRESENCE_DETECTED_0(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_detection,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_detection_full,
      icon = R.drawable.ic_error_vector_red,
      iconColor = R.color.ris_status_error
  ),
  /**
   * Shares the escalation header and hazard icon with E_CALL_SOON. It is the only constant
   * returned for two popup states, ONE and FIFTEEN.
   */
  ACTIVATED_VEHICLE_ALARM(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_escalation,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_alarm_activated,
      icon = R.drawable.opd_popup_hazard,
      iconColor = R.color.ris_status_error
  ),
  E_CALL_SOON(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_escalation,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_ecall_soon,
      icon = R.drawable.opd_popup_hazard,
      iconColor = R.color.ris_status_error
  ),
  /**
   * Returned for popup state SEVEN; same icon as the two emergency-service constants, but with the
   * error tint.
   */
  CONTACTED_EMERGENCY_CENTER(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_ecall_transmitetd,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_ecall_transmitetd,
      icon = R.drawable.ic_emergency_call,
      iconColor = R.color.ris_status_error
  ),
  /**
   * Both temperature constants use the auxiliary heating icon with the contrast tint and differ
   * only in title and message. This one is returned for popup state THREE, and
   * INTERIOR_TEMPERATURE_CRITICAL for FOUR.
   */
  COLD_INTERIOR_TEMPERATURE(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_temperature_descreasing,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_temperature_descreasing,
      icon = R.drawable.ic_auxiliary_heating,
      iconColor = R.color.ris_contrast_color
  ),
  INTERIOR_TEMPERATURE_CRITICAL(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_temperature_increasing,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_temperature_increasing,
      icon = R.drawable.ic_auxiliary_heating,
      iconColor = R.color.ris_contrast_color
  ),
  /**
   * Despite the name, it shows the battery-low title and message; returned for popup state FIVE.
   */
  SAFETY_MEASURES_ENDING(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_battery_low,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_battery_low,
      icon = R.drawable.ic_battery_charging_condition,
      iconColor = R.color.ris_status_error
  ),
  /**
   * Shows the insufficient-battery texts with the red error icon; returned for popup state ELEVEN.
   */
  SAFETY_MEASURES_DISABLED(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_battery_insufficcient,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_battery_insufficcient,
      icon = R.drawable.ic_error_vector_red,
      iconColor = R.color.ris_status_error
  ),
  /**
   * Pairs the deactivated-error title with the failed message; returned for popup state TWELVE.
   */
  SYSTEM_INOPERATIVE(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_deactivated_error,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_failed,
      icon = R.drawable.ic_error_vector_red,
      iconColor = R.color.ris_status_error
  ),
  /**
   * The only constant without an icon; returned for popup state TEN.
   */
  ALARM_DELAYED(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_delayed,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_delayed,
      icon = null,
      iconColor = R.color.ris_contrast_color
  ),
  /**
   * Short detection message; returned for popup state ZERO, not TWO.
   */
  PRESENCE_DETECTED_E3(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_detection,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_detection_short,
      icon = R.drawable.ic_error_vector_red,
      iconColor = R.color.ris_status_error
  ),
  EMERGENCY_SERVICE_NOT_AVAILABLE(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_ecall_notavailable,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_ecall_notavailable,
      icon = R.drawable.ic_emergency_call,
      iconColor = R.color.ris_contrast_color
  ),
  /**
   * Unlike EMERGENCY_SERVICE_NOT_AVAILABLE (state FOURTEEN), this one is returned for state
   * SIXTEEN.
   */
  EMERGENCY_SERVICE_DEACTIVATED(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_ecall_deactivated,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_ecall_deactivated,
      icon = R.drawable.ic_emergency_call,
      iconColor = R.color.ris_contrast_color
  ),
  SYSTEM_MANUALLY_DEACTIVATED(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_deactivated,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_deactivated,
      icon = R.drawable.ic_opd_off,
      iconColor = R.color.ris_contrast_color
  ),
  ALARM_INTERRUPTED(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_interrupted,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_interrupted,
      icon = R.drawable.ic_vehicle_status_unlocked,
      iconColor = R.color.ris_contrast_color
  ),
  /**
   * Uses the ic_opd_on icon, while SYSTEM_MANUALLY_DEACTIVATED uses ic_opd_off. Returned for popup
   * state NINE.
   */
  SYSTEM_INACTIVE(
      headerId = R.string.mystar_leafpage_opd_statusline_alert_title_inactive,
      body = R.string.mystar_leafpage_opd_statusline_alert_message_inactive,
      icon = R.drawable.ic_opd_on,
      iconColor = R.color.ris_contrast_color
  ),
  /**
   * getStatusLineAction never returns FIRST_STEP or SECOND_STEP.
   */
  FIRST_STEP(
      headerId = R.string.mystar_leafpage_opd_first_step_alert_title,
      body = R.string.mystar_leafpage_opd_first_step_alert_message,
      icon = R.drawable.ic_car_alarm_status,
      iconColor = R.color.ris_contrast_color
  ),
  SECOND_STEP(
      headerId = R.string.mystar_leafpage_opd_second_step_alert_title,
      body = R.string.mystar_leafpage_opd_second_step_alert_message,
      icon = R.drawable.ic_emergency_call,
      iconColor = R.color.ris_status_error
  )
}
