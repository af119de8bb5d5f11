package com.ixtatia.mycar.screen.main.bottomnavigation.vehicle

import android.content.SharedPreferences
import java.util.Calendar

/** When a notification topic, named by its preference key, was consumed. */
internal class NotificationTopicRepository(private val prefs: SharedPreferences) {

    /** The time stored under [prefName]; null when none was stored. */
    fun getLastTimeDisplayed(prefName: String): Calendar? =
        prefs.getLong(prefName, NOT_SET).takeIf { it != NOT_SET }?.let { millis ->
            Calendar.getInstance().apply { timeInMillis = millis }
        }

    fun markAsConsumedAt(displayedDate: Calendar, prefName: String) {
        prefs.edit().putLong(prefName, displayedDate.timeInMillis).apply()
    }

    private companion object {
        const val NOT_SET = -1L
    }
}
