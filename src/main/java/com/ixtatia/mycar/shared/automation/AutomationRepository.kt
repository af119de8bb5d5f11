package com.ixtatia.mycar.shared.automation

import android.content.Context

/**
 * Whether this installation is driven by test automation (the launch intent says so once); the
 * mark is kept for later starts.
 */
class AutomationRepository(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val isAutomationRunning: Boolean
        get() = preferences.getBoolean(KEY_AUTOMATION_RUNNING, false)

    fun markAutomationAsRunning() {
        preferences.edit().putBoolean(KEY_AUTOMATION_RUNNING, true).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "automation"
        const val KEY_AUTOMATION_RUNNING = "automation_running"
    }
}
