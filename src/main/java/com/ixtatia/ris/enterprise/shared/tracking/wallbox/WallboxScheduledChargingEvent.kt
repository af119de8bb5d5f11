/*
 * Builds tracking events for creating and editing scheduled wallbox charging, and for reporting
 * whether a create succeeded. Callers fill a WallboxChargingScheduleEventValues and pass it to
 * CreateSchedule or UpdateSchedule. The shared CreateOrUpdate base turns it into an event name and
 * a flat string map of parameters. The two status objects are fixed non-action events that differ
 * only in their response value.
 */
package com.ixtatia.ris.enterprise.shared.tracking.wallbox

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import java.util.Locale

sealed class WallboxScheduledChargingEvent(
        tag: String,
        isAction: Boolean,
        values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, isAction, values) {

    object CreateScheduleSuccessful :
            MyStarEvent(EVENT_NAME_WALLBOX_SCHEDULED_CHARGING_CREATE_STATUS,
                    isAction = false,
                    values = mapOf(
                            PARAM_RESPONSE to SUCCESS,
                            "leaf_name" to LEAF_NAME_WALLBOX_SCHEDULED_CHARGING
                    ))

    object CreateScheduleFailed : MyStarEvent(EVENT_NAME_WALLBOX_SCHEDULED_CHARGING_CREATE_STATUS,
            isAction = false,
            values = mapOf(
                    PARAM_RESPONSE to FAIL,
                    "leaf_name" to LEAF_NAME_WALLBOX_SCHEDULED_CHARGING
            ))

    /**
     * A plain input holder that CreateOrUpdate reads once. A null or empty endTime means charging
     * to full, and the days keep their given order in the index parameter.
     */
    data class WallboxChargingScheduleEventValues(
            val enabled: Boolean,
            val startTime: String,
            val endTime: String?,
            val repeats: Boolean,
            val days: List<Day>
    )

    /**
     * isUpdate only chooses between the edit and create event names, and every parameter comes
     * from values. Example: enabled false, startTime 07:30, endTime null, repeats true, and days
     * printing as MONDAY and FRIDAY give link_name confirm_deactivation, selection_type
     * full_charging, status 0 and index mo,fr.
     */
    abstract class CreateOrUpdate(isUpdate: Boolean, values: WallboxChargingScheduleEventValues) :
            WallboxScheduledChargingEvent(
                    if (isUpdate)
                        EVENT_NAME_WALLBOX_SCHEDULED_CHARGING_EDIT
                    else
                        EVENT_NAME_WALLBOX_SCHEDULED_CHARGING_CREATE, isAction = true, values = mapOf(
                    "link_name" to if (values.enabled)
                        CONFIRM_ACTIVATION
                    else
                        CONFIRM_DEACTIVATION,
                    "leaf_name" to LEAF_NAME_WALLBOX_SCHEDULED_CHARGING,
                    PARAM_START_TIME to values.startTime,
                    PARAM_SELECTION_TYPE to (if (!values.endTime.isNullOrEmpty()) {
                        // When an end time is present, its own string is sent as the selection
                        // type.
                        values.endTime
                    } else {
                        FULL_CHARGING
                    }),
                    PARAM_STATUS to if (values.repeats) DOES_REPEAT else DOES_NOT_REPEAT,
                    // Days as comma-separated, lowercase two-letter abbreviations
                    PARAM_INDEX to values.days.joinToString(
                        separator = DAYS_SEPARATOR
                    ) { it.toString().take(DAY_LENGTH).lowercase(Locale.ROOT) }
            ))

    class CreateSchedule(values: WallboxChargingScheduleEventValues) : CreateOrUpdate(false, values)

    class UpdateSchedule(values: WallboxChargingScheduleEventValues) : CreateOrUpdate(true, values)

    companion object {

        const val EVENT_NAME_WALLBOX_SCHEDULED_CHARGING_CREATE = "wallbox_schedule_charging_create"
        const val EVENT_NAME_WALLBOX_SCHEDULED_CHARGING_EDIT = "wallbox_schedule_charging_edit"
        const val EVENT_NAME_WALLBOX_SCHEDULED_CHARGING_CREATE_STATUS = "wallbox_schedule_charging_create_status"
        const val LEAF_NAME_WALLBOX_SCHEDULED_CHARGING = "wallbox_scheduleCharging"
        const val PARAM_STATUS = "status"
        const val PARAM_START_TIME = "start_time"
        const val PARAM_RESPONSE = "response"
        const val PARAM_INDEX = "index"
        const val PARAM_SELECTION_TYPE = "selection_type"
        const val FULL_CHARGING = "full_charging"
        const val CONFIRM_ACTIVATION = "confirm_activation"
        const val CONFIRM_DEACTIVATION = "confirm_deactivation"
        // Repeating schedules map to 0 and non-repeating ones to 1 in the status parameter.
        const val DOES_REPEAT = "0"
        const val DOES_NOT_REPEAT = "1"
        const val SUCCESS = "success"
        const val FAIL = "fail"
        const val DAYS_SEPARATOR = ","
        // Each day's text is cut to this many characters before lowercasing, and take keeps a
        // shorter string whole.
        const val DAY_LENGTH = 2
    }
}
