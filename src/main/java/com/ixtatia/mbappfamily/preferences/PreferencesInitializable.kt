package com.ixtatia.mbappfamily.preferences

import android.content.SharedPreferences

/**
 * Preferences that the family's apps share: when they still need it, they take their values from the first app of
 * the family whose preferences are initialized.
 */
interface PreferencesInitializable {
    fun needsInitialization(): Boolean
    fun arePreferencesInitialized(preferences: SharedPreferences): Boolean
    fun copyFromPreferences(preferences: SharedPreferences)
    fun onNoInitializedPreferencesFound()
}
