/*
 * Config for TimePickerDialog that adds a 24-hour flag and passes no message to InfoDialogConfig.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

class TimePickerDialogConfig(
    title: String,
    buttonNegativeLabel: String,
    buttonPositiveLabel: String,
    private val is24HourFormat: Boolean
) : InfoDialogConfig(title, null, buttonNegativeLabel, buttonPositiveLabel) {

    fun is24HourFormat(): Boolean {
        return is24HourFormat
    }

}
