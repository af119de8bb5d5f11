package com.ixtatia.mbsupportkit.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time a problem occurred as a message to support gives it: date and time, e.g. "2024-05-17T14:30:00".
 */
fun Date.toCacDateTimeString(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(this)

/**
 * The day a problem occurred when no time was picked, e.g. "2024-05-17".
 */
fun Date.toOnlyDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(this)

/**
 * The local time of day in 24-hour form, e.g. "14:30".
 */
fun Date.toLocalTime24String(): String = SimpleDateFormat("HH:mm", Locale.ROOT).format(this)

/**
 * The local time of day in 12-hour form, e.g. "02:30 PM".
 */
fun Date.toLocalTime12String(): String = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(this)
