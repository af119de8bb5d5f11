/*
 * Wraps the static Calendar, TimeZone and DateUtils calls in instance methods, which lets a caller
 * such as CarAndPhoneTimeHelper be handed a substitute that controls the current time.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.text.format.DateUtils

import java.util.Calendar
import java.util.TimeZone

class CalendarWrapper {
    fun getInstance(): Calendar {
        return Calendar.getInstance()
    }

    fun getTimeZone(id: String): TimeZone {
        return TimeZone.getTimeZone(id)
    }

    fun isToday(time: Long): Boolean {
        return DateUtils.isToday(time)
    }
}
