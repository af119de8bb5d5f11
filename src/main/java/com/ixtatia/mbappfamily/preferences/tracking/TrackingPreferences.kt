package com.ixtatia.mbappfamily.preferences.tracking

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbappfamily.preferences.PreferencesInitializable
import com.ixtatia.mbappfamily.preferences.PreferencesInitializer
import com.ixtatia.mbmobilesdk.utils.extensions.booleanPreference
import com.ixtatia.mbmobilesdk.utils.extensions.booleanStateFlowPreference

/**
 * Preference wrapper class where only tracking related preferences are saved.
 *
 * If no tracking setting is stored yet and 'enableSharing' is true, the values are copied once
 * from the shared tracking preferences; otherwise the "information shown" flag is reset.
 *
 * @param context required to open shared preferences.
 * @param enableSharing is used to verify if selected preferences should be shared.
 * @param sharedUserId user id used to access the shared preferences.
 */
class TrackingPreferences(
    context: Context,
    enableSharing: Boolean,
    sharedUserId: String
) : PreferencesInitializable {

    val prefs: SharedPreferences = context.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE)

    companion object {
        const val SETTINGS_KEY = "mb.app.family.settings.tracking.private"
        private const val SHARED_SETTINGS_KEY = "mb.app.family.settings.tracking"
        const val KEY_INITIALIZED = "tracking.initialized"
        const val KEY_TRACKING_ENABLED = "tracking.enabled"
        const val KEY_TRACKING_INFORMATION_SHOWN = "tracking.information.shown"
    }

    val trackingInformationShown by lazy { prefs.booleanPreference(KEY_TRACKING_INFORMATION_SHOWN, false) }

    val trackingEnabledFlow by lazy { prefs.booleanStateFlowPreference(KEY_TRACKING_ENABLED, false) }

    init {
        // Presence of the enabled key marks setup as done, so the copy or reset below runs only
        // while it has never been stored.
        if (!prefs.contains(KEY_TRACKING_ENABLED)) {
            if (enableSharing) {
                // One time init - init tracking preferences from shared storage if required
                val initializer = PreferencesInitializer(this)
                initializer.initialize(context, sharedUserId, SHARED_SETTINGS_KEY)
            } else {
                // Without sharing, any stored information-shown flag is cleared so it reads false
                // again.
                resetTrackingInformationShown()
            }
        }
    }

    override fun needsInitialization() = true

    /**
     * Only a source with the initialized flag stored as true counts; a missing flag reads false.
     */
    override fun arePreferencesInitialized(preferences: SharedPreferences) =
        preferences.getBoolean(KEY_INITIALIZED, false)

    override fun onNoInitializedPreferencesFound() {
        resetTrackingInformationShown()
    }

    override fun copyFromPreferences(preferences: SharedPreferences) {
        // Both values are copied only when the source holds the enabled key; otherwise only the
        // shown flag is cleared here.
        if (preferences.contains(KEY_TRACKING_ENABLED)) {
            val trackingEnabled = preferences.getBoolean(KEY_TRACKING_ENABLED, false)
            val trackingInformationShown = preferences.getBoolean(KEY_TRACKING_INFORMATION_SHOWN, false)
            this.trackingEnabledFlow.set(trackingEnabled)
            this.trackingInformationShown.set(trackingInformationShown)
        } else {
            resetTrackingInformationShown()
        }
    }

    private fun resetTrackingInformationShown() {
        // Removing the key, rather than writing false, makes reads fall back to the default false;
        // apply writes asynchronously.
        prefs.edit().remove(KEY_TRACKING_INFORMATION_SHOWN).apply()
    }
}
