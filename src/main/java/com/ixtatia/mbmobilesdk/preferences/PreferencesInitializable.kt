package com.ixtatia.mbmobilesdk.preferences

import android.content.SharedPreferences

/**
 * Preferences that are shared between the apps of one shared user id and take their first values
 * from another app's preferences of the same name.
 */
interface PreferencesInitializable {
    fun needsInitialization(): Boolean
    fun arePreferencesInitialized(preferences: SharedPreferences): Boolean
    fun copyFromPreferences(preferences: SharedPreferences)
    fun onNoInitializedPreferencesFound()
}
