/*
 * Keeps the endpoint preference in a SharedPreferences file opened through
 * getMultiAppSharedPreferences with the shared user id. Construction passes this object and the
 * shared file name to PreferencesInitializer, which may call back into the overrides below.
 */
package com.ixtatia.mbappfamily.preferences.mbmobilesdk

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbappfamily.preferences.PreferencesInitializable
import com.ixtatia.mbappfamily.preferences.PreferencesInitializer
import com.ixtatia.mbmobilesdk.utils.extensions.custom
import com.ixtatia.mbmobilesdk.utils.extensions.getMultiAppSharedPreferences
import mercedesbenz.data.common.configuration.Endpoint

/**
 * Preferences are shared with other apps using [SharedPreferences]
 */
class SharedMBAppFamilyPreferences(
    context: Context,
    sharedUserId: String,
    endpoint: Endpoint,
) : PreferencesInitializable, BaseMBAppFamilyPreferences(endpoint) {

    override val prefs: SharedPreferences =
        context.getMultiAppSharedPreferences(SETTINGS_SHARED, sharedUserId)

    /**
     * Declared after prefs, so prefs is already assigned when the initializer can reach
     * copyFromPreferences.
     */
    init {
        PreferencesInitializer(this).initialize(context, sharedUserId, SETTINGS_SHARED)
    }

    override fun needsInitialization() = false

    override fun copyFromPreferences(preferences: SharedPreferences) {
        // Reads the other file with the same converter, so the key and default match this object's
        // endpoint.
        val endpointPreference = preferences.custom(endpointConverter)
        endpoint.set(endpointPreference.get())
    }

    override fun arePreferencesInitialized(preferences: SharedPreferences) = true

    override fun onNoInitializedPreferencesFound() {}

    private companion object {
        const val SETTINGS_INTERNAL = "mb.app.family.settings.internal"
        const val SETTINGS_SHARED = "mb.app.family.settings.shared"
    }
}
