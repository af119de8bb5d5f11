/*
 * Holds the texts, callbacks and time options for a duration picker dialog; callbacks default to
 * null, the minute step to 1 and the format to 24-hour.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

data class DurationPickerConfig(
    val title: String,
    val editTitle: String,
    val startTimeLabel: String,
    val endTimeLabel: String,
    val buttonNegativeLabel: String,
    val buttonPositiveLabel: String,
    val buttonDeleteLabel: String,
    val onNegativeDismiss: ((Long) -> Unit)? = null,
    val onPositiveDismiss: ((Long, Int, Int, Int, Int) -> Unit)? = null,
    val onDeleteDismiss: ((Long) -> Unit)? = null,
    val minuteStep: Int = 1,
    val is24HourFormat: Boolean = true,
)
