/*
 * Backs the base class with an app-private SharedPreferences file opened once at construction;
 * SharedAssignmentPreference passes the same file name to getMultiAppSharedPreferences.
 */
package com.ixtatia.mbmobilesdk.service.assignment.localData

import android.content.Context
import android.content.SharedPreferences

/**
 * Preference implementation that manages application private Shared Preferences.
 */
internal class PrivateAssignmentPreference(context: Context) : BaseAssignmentPreference() {

    private val prefs = context.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE)

    override fun getPrefs(): SharedPreferences = prefs

    private companion object {
        private const val SETTINGS_KEY = "mb.app.family.vehicle.assignment"
    }
}
