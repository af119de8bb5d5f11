package com.ixtatia.mbmobilesdk.preferences.mbmobilesdk

import android.content.Context

import com.ixtatia.mbmobilesdk.preferences.PreferencesInitializable
import com.ixtatia.mbmobilesdk.utils.preferencesForSharedUserId

/**
 * @suppress
 */
fun PreferencesInitializable.initialize(context: Context, sharedUserId: String, settingsName: String) {
    if (needsInitialization()) {
        // Only the first initialized preferences in the returned order are copied; later matches
        // are ignored. If none match, the fallback runs instead.
        val initialPreferences = context.preferencesForSharedUserId(settingsName, sharedUserId).find { arePreferencesInitialized(it) }
        when (initialPreferences) {
            null -> onNoInitializedPreferencesFound()
            else -> copyFromPreferences(initialPreferences)
        }
    }
}
