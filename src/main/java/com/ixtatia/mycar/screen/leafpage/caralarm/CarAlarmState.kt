/*
 * Turns raw vehicle status values into one car alarm status and answers warning, ringing and
 * validity questions from it. The status, the sensor counts and the answers are recomputed on
 * every read from the immutable constructor values, so they stay consistent with each other. The
 * three sensor fields of two different enum types are pooled into one list, and null sensors are
 * dropped, so only reported sensors count.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ArmedState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TheftWarningReasonState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TowProtectionSensorStatus
import com.ixtatia.mycar.R

class CarAlarmState(
    private val alarmActivateState: ActiveState? = null,
    private val warningReasonState: TheftWarningReasonState? = null,
    val towProtectionSensorStatus: TowProtectionSensorStatus? = null,
    val interiorProtectionSensorStatus: ActiveSelectionState? = null,
    val parkEventSensorStatus: ActiveSelectionState? = null,
    val systemArmed: ArmedState? = null

) {

    /**
     * Each status carries a long and a short text resource. NO_VALUE uses a placeholder as its
     * short text.
     */
    enum class Status(@StringRes val longTextStringRes: Int, @StringRes val shortTextStringRes: Int) {
        NO_VALUE(
            R.string.mycar_leafpage_caralarm_statusline_no_value_title,
            R.string.placeholder_value
        ),
        NOT_ARMED(
            R.string.mycar_leafpage_car_alarm_statusline_not_armed_text,
            R.string.mycar_home_widget_car_alarm_not_armed_text
        ),
        CAR_ALARM_ACTIVE(
            R.string.mycar_leafpage_car_alarm_statusline_warning_anti_theft_alarm_activated_text,
            R.string.mycar_home_widget_car_alarm_active_text
        ),
        INTERIOR_SENSOR_DETECTED(
            R.string.mycar_leafpage_car_alarm_statusline_warning_interior_motion_activated_text,
            R.string.mycar_home_widget_car_alarm_active_text
        ),
        TOW_SENSOR_DETECTED(
            R.string.mycar_leafpage_car_alarm_statusline_warning_tow_activated_text,
            R.string.mycar_home_widget_car_alarm_active_text
        ),
        COMPLETELY_ACTIVE(
            R.string.mycar_leafpage_caralarm_statusline_completelyactive_title,
            R.string.mycar_home_widget_caralarm_completelyactive_text
        ),
        PARTIALLY_ACTIVE(
            R.string.mycar_leafpage_caralarm_statusline_partiallyactive_title,
            R.string.mycar_home_widget_caralarm_partiallyactive_text
        )
    }

    /**
     * Checks run in order of priority: a triggered alarm first, then NOT_ARMED, then all sensors
     * active, then at least one inactive sensor. For example, armed with tow ACTIVE, interior
     * NOT_ACTIVE_SELECTED and park null gives total 2, active 1 and inactive 1, so
     * PARTIALLY_ACTIVE. Armed with no sensors reported gives 0 == 0, so COMPLETELY_ACTIVE. A
     * sensor in a state outside both filters counts toward the total only, so armed with such a
     * sensor and none inactive falls to NO_VALUE.
     */
    val status: Status get() {
        // The pooled list mixes ActiveSelectionState and TowProtectionSensorStatus, so each
        // element is compared against values of both types.
        val sensorsNotActive = getSensorsList().filter {
            it == ActiveSelectionState.NOT_ACTIVE_UNSELECTED || it == ActiveSelectionState.NOT_ACTIVE_SELECTED ||
                it == TowProtectionSensorStatus.NOT_ACTIVE_UNSELECTED || it == TowProtectionSensorStatus.NOT_ACTIVE_SELECTED
        }.size

        return if (ActiveState.ACTIVE == alarmActivateState) {
            getActiveAlarmState()
        } else if (ArmedState.NOT_ARMED == systemArmed) {
            Status.NOT_ARMED
        } else if (ArmedState.ARMED == systemArmed &&
            activeSensorsCount == totalSensorsCount
        ) {
            Status.COMPLETELY_ACTIVE
        } else if (ArmedState.ARMED == systemArmed && sensorsNotActive >= 1) {
            Status.PARTIALLY_ACTIVE
        } else Status.NO_VALUE
    }

    val totalSensorsCount: Int
        get() = getSensorsList().size

    val activeSensorsCount: Int
        get() = getSensorsList().filter {
            it == ActiveSelectionState.ACTIVE || it == TowProtectionSensorStatus.ACTIVE
        }.size

    /**
     * Order is irrelevant here; listOfNotNull keeps absent sensors out of both the total and the
     * filters.
     */
    private fun getSensorsList() = listOfNotNull(towProtectionSensorStatus, interiorProtectionSensorStatus, parkEventSensorStatus)

    /**
     * ITS_SLV and ITS map to interior motion and TPS maps to towing. A null or any other reason
     * gives the generic alarm status.
     */
    private fun getActiveAlarmState(): Status {
        return when (warningReasonState) {
            TheftWarningReasonState.ITS_SLV, TheftWarningReasonState.ITS -> Status.INTERIOR_SENSOR_DETECTED
            TheftWarningReasonState.TPS -> Status.TOW_SENSOR_DETECTED
            else -> Status.CAR_ALARM_ACTIVE
        }
    }

    /**
     * Method to check if need to display Warning background or not
     * Condition: Car alarm statuses other that COMPLETELY_ACTIVE, PARTIALLY_ACTIVE & NOT_ARMED
     * @return true if any above conditions satisfied
     */
    fun isWarning(): Boolean {
        return when (status) { // for Error and alarm statuses
            Status.NO_VALUE, Status.CAR_ALARM_ACTIVE,
            Status.INTERIOR_SENSOR_DETECTED, Status.TOW_SENSOR_DETECTED -> true
            else -> false
        }
    }

    /**
     * Method to check if need to ring the Alarm is active the following condition is checked
     * Car alarm statuses CAR_ALARM_ACTIVE, INTERIOR_SENSOR_DETECTED, TOW_SENSOR_DETECTED
     */
    fun isAlarmActive(): Boolean {
        return when (status) {
            Status.CAR_ALARM_ACTIVE,
            Status.INTERIOR_SENSOR_DETECTED, Status.TOW_SENSOR_DETECTED -> true
            else -> false
        }
    }

    /**
     * Method to check if the caralarm status is invalid
     */
    fun isInvalid(): Boolean {
        // Only the three sensors and the alarm activation state decide validity. A value in
        // systemArmed or warningReasonState alone still counts as invalid.
        return towProtectionSensorStatus == null && interiorProtectionSensorStatus == null &&
            alarmActivateState == null && parkEventSensorStatus == null
    }
}
