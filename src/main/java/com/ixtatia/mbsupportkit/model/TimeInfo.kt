package com.ixtatia.mbsupportkit.model

/**
 * What the time picker of the contact form offers: the hours, minutes and AM/PM labels to choose
 * from, and the values it starts on.
 */
data class TimeInfo(
    val hourOptions: List<String>,
    val minuteOptions: List<String>,
    val ampmOptions: List<String>,
    val initialHour: String,
    val initialMinute: String,
    val initialAMPM: String
)
