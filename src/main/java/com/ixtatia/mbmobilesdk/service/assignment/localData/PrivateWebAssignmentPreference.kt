package com.ixtatia.mbmobilesdk.service.assignment.localData

import android.content.Context
import android.content.SharedPreferences

/**
 * Preference implementation that keeps assignment steps inside separate application private
 * Shared Preferences for the web.
 */
class PrivateWebAssignmentPreference (context: Context) : BaseAssignmentPreference() {

    private val prefs: SharedPreferences = context.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE)

    override fun getPrefs(): SharedPreferences = prefs

    private companion object {
        /**
         * The ".web" suffix keeps web overrides in a separate file, so clear() here leaves the
         * other assignment file untouched.
         */
        private const val SETTINGS_KEY = "mb.app.family.vehicle.assignment.web"
    }
}
