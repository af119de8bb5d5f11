/*
 * Enum giving each automatic rain-closing state of the sunroof four string resources: a status
 * text and an alert text, each in a non-convertible and a convertible variant. RainSensorStatus
 * picks one variant per state from the vehicle's convertible flag. INVALID and NO_VALUE put the
 * same resource in all four slots, so the flag has no effect on them.
 */
package com.ixtatia.mycar.screen.shared.model

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * Entries pass their resources by position in this order: non-convertible status, convertible
 * status, non-convertible alert, convertible alert.
 */
enum class AutomaticRainClosingState(
        @StringRes val nonConvertibleStatusTextRes: Int,
        @StringRes val convertibleStatusTextRes: Int,
        @StringRes val nonConvertibleAlertTextRes: Int,
        @StringRes val convertibleAlertTextRes: Int
) {
    ACTIVE(
            R.string.mystar_rainsensor_event_status_none_nonConvertible,
            R.string.mystar_rainsensor_event_status_none_convertible,
            R.string.mystar_rainsensor_event_alert_none_nonConvertible,
            R.string.mystar_rainsensor_event_alert_none_convertible
    ),
    RAIN(
            R.string.mystar_rainsensor_event_status_rainLift_nonConvertible,
            R.string.mystar_rainsensor_event_status_rainLift_convertible,
            R.string.mystar_rainsensor_event_alert_rainLift_nonConvertible,
            R.string.mystar_rainsensor_event_alert_rainLift_convertible
    ),
    /**
     * RainSensorStatus.create turns LIFT on a convertible into INVALID, so the convertible slots
     * here are not reached through that path.
     */
    LIFT(
            R.string.mystar_rainsensor_event_status_autoLift_nonConvertible,
            R.string.mystar_rainsensor_event_status_autoLift_nonConvertible,
            R.string.mystar_rainsensor_event_alert_autoLift_nonConvertible,
            R.string.mystar_rainsensor_event_alert_autoLift_nonConvertible
    ), // convertible texts reuse the non-convertible ones
    VENTILATION(
            R.string.mystar_rainsensor_event_status_ventilation_nonConvertible,
            R.string.mystar_rainsensor_event_status_ventilation_convertible,
            R.string.mystar_rainsensor_event_alert_ventilation_nonConvertible,
            R.string.mystar_rainsensor_event_alert_ventilation_convertible
    ),
    /**
     * Used when the rain sensor feature is hidden or the state is not shown; callers can detect it
     * with RainSensorStatus.isInvalid.
     */
    INVALID(R.string.empty_string, R.string.empty_string, R.string.empty_string, R.string.empty_string),
    /**
     * Shown when no sensor value is available; RainSensorStatus.isNoValue reports this state.
     */
    NO_VALUE(
            R.string.placeholder_value,
            R.string.placeholder_value,
            R.string.placeholder_value,
            R.string.placeholder_value
    )
}
