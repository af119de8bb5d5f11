/*
 * Keeps an end time picker from showing the same time as a start picker, and reports both times as
 * minutes since midnight. Assigning either property re-runs the linking, which only acts once both
 * pickers are set. It then installs change listeners on both pickers and validates immediately.
 */
package com.ixtatia.mycar.leafpage.schedulecharging.timepicker

import android.widget.TimePicker
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import java.util.Calendar

class StartEndTimePickerRelationHelper(
        val onStartTimeChanged: (value: Int) -> Unit,
        val onEndTimeChanged: (value: Int) -> Unit
) {
    var start: TimePicker? = null
        set(value) {
            field = value
            linkPickers()
        }

    var end: TimePicker? = null
        set(value) {
            field = value
            linkPickers()
        }

    private fun linkPickers() {
        ifNotNull(start, end) { startPicker, endPicker ->
            var startHour: Int = startPicker.hour
            var startMinute: Int = startPicker.minute

            startPicker.setOnTimeChangedListener { _, hourOfDay, minute ->
                startHour = hourOfDay
                startMinute = minute
                validateEndPicker(endPicker, startHour, startMinute)
            }

            endPicker.setOnTimeChangedListener { _, _, _ ->
                validateEndPicker(endPicker, startHour, startMinute)
            }

            validateEndPicker(endPicker, startHour, startMinute)
        }
    }

    private fun validateEndPicker(endPicker: TimePicker, startHour: Int, startMinute: Int) {
        // Equal times move the end one minute later through Calendar, which wraps past midnight: a
        // start of 23:59 makes the end 00:00. Setting the end picker may fire its listener again,
        // but by then the times differ.
        if (endPicker.hour == startHour && endPicker.minute == startMinute) {
            with(Calendar.getInstance()) {
                set(Calendar.MINUTE, startMinute)
                set(Calendar.HOUR_OF_DAY, startHour)
                add(Calendar.MINUTE, 1)
                endPicker.hour = get(Calendar.HOUR_OF_DAY)
                endPicker.minute = get(Calendar.MINUTE)
            }
        }
        // For example, 7:30 is reported as 450. The end time is read from the property, so an
        // unset end counts as zero.
        onStartTimeChanged(startHour * 60 + startMinute)
        onEndTimeChanged((end?.hour ?: 0) * 60 + (end?.minute ?: 0))
    }
}
