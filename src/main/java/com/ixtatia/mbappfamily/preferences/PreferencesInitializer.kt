package com.ixtatia.mbappfamily.preferences

import android.content.Context
import com.ixtatia.mbmobilesdk.utils.preferencesForSharedUserId

/** Initializes shared preferences from those of the family's apps with the same shared user id. */
class PreferencesInitializer(private val initializable: PreferencesInitializable) {

    fun initialize(context: Context, sharedUserId: String, settingsName: String) {
        if (!initializable.needsInitialization()) return
        val initialized = context.preferencesForSharedUserId(settingsName, sharedUserId)
            .firstOrNull { initializable.arePreferencesInitialized(it) }
        if (initialized == null) initializable.onNoInitializedPreferencesFound()
        else initializable.copyFromPreferences(initialized)
    }
}
