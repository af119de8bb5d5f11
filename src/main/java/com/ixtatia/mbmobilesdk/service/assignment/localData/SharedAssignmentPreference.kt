/*
 * Backs the base class with preferences from getMultiAppSharedPreferences for a shared user id and
 * takes part in PreferencesInitializable. Construction calls initialize, and the overrides below
 * read, copy or set the initialized flag. Copying brings over only missing-step Long entries from
 * another preferences instance and then sets the flag, so needsInitialization turns false.
 */
package com.ixtatia.mbmobilesdk.service.assignment.localData

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.PreferencesInitializable
import com.ixtatia.mbmobilesdk.preferences.mbmobilesdk.initialize
import com.ixtatia.mbmobilesdk.utils.extensions.booleanPreference
import com.ixtatia.mbmobilesdk.utils.extensions.getMultiAppSharedPreferences

/**
 * Preference implementation that manages shared preferences between different apps.
 */
internal class SharedAssignmentPreference(context: Context, sharedUserId: String) :
    BaseAssignmentPreference(), PreferencesInitializable {

    private val prefs = getMultiAppSharedPreferences(context, SETTINGS_KEY, sharedUserId)

    /**
     * Lazy, so the Preference wrapper is built on first access, after prefs exists.
     */
    private val initialized: Preference<Boolean> by lazy { prefs.booleanPreference(KEY_INITIALIZED, false) }

    /**
     * Runs after prefs is assigned, because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    init {
        initialize(context, sharedUserId, SETTINGS_KEY)
    }

    override fun getPrefs(): SharedPreferences = prefs

    override fun needsInitialization() = !initialized.get()

    /**
     * Reads the flag from the given preferences rather than from prefs, with false when it is
     * absent.
     */
    override fun arePreferencesInitialized(preferences: SharedPreferences) =
        preferences.getBoolean(KEY_INITIALIZED, false)

    /**
     * Keys are copied unchanged, so base-class decoding still works on them; values that are not
     * Long are skipped.
     */
    override fun copyFromPreferences(preferences: SharedPreferences) {
        val editor = prefs.edit()
        preferences.all.filter { entry ->
            entry.key.startsWith(BaseAssignmentPreference.KEY_PREFIX_MISSING_STEP)
        }.forEach { entry ->
            (entry.value as? Long)?.let { longValue -> editor.putLong(entry.key, longValue) }
        }
        // The flag is set only after the copied entries are committed.
        editor.commit()
        initialized.set(true)
    }

    /**
     * With nothing to copy, the flag is still set, so needsInitialization returns false
     * afterwards.
     */
    override fun onNoInitializedPreferencesFound() {
        initialized.set(true)
    }

    private companion object {
        private const val SETTINGS_KEY = "mb.app.family.vehicle.assignment"
    }
}
