package com.ixtatia.ris.enterprise.shared

import android.content.Context

/**
 * Preferences of the app's own arrangement (widget and shortcut order, recent widgets, shown
 * notices) that stay when the user logs out, unlike the user's data.
 */
class LogoutResistantSharedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "logout_resistant_preferences"
    }
}
