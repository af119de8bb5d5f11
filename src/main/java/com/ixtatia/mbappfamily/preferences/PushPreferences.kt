package com.ixtatia.mbappfamily.preferences

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.StateFlowPreference
import com.ixtatia.mbmobilesdk.utils.extensions.booleanPreference
import com.ixtatia.mbmobilesdk.utils.extensions.booleanStateFlowPreference
import com.ixtatia.mbmobilesdk.utils.extensions.stringPreference

class PushPreferences(context: Context) {

    /**
     * A separate private file keeps these keys apart from other settings.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE)

    companion object {

        const val KEY_PUSH_INFORMATION_SHOWN = "push.information.shown"
        const val KEY_PUSH_TOKEN = "push.fcm.token"
        const val KEY_PUSH_ENABLED = "push.enabled"

        private const val SETTINGS_KEY = "mb.app.family.settings.push"
    }

    init {

        // reset the information flag as long as no push setting has been stored yet,
        // so that the informational dialog will be shown
        if (!preferences.contains(KEY_PUSH_ENABLED)) {
            // Runs on every construction, so the flag keeps being cleared until a value, true or
            // false, is stored under KEY_PUSH_ENABLED.
            preferences.edit()
                .remove(KEY_PUSH_INFORMATION_SHOWN)
                .apply()
        }
    }

    /**
     * The push token on this device
     */
    val pushToken: Preference<String?> by lazy {
        preferences.stringPreference(KEY_PUSH_TOKEN)
    }

    /**
     * Specifies whether push messages are enabled or disabled.
     */
    val pushEnabledFlow: StateFlowPreference<Boolean> by lazy {
        // Reads true while nothing is stored, so push counts as enabled before the user chooses;
        // that unset state is what the init block checks.
        preferences.booleanStateFlowPreference(KEY_PUSH_ENABLED, default = true)
    }

    /**
     * Indicates that the info dialog about push notifications was already shown
     */
    val pushInformationShown: Preference<Boolean> by lazy {
        preferences.booleanPreference(KEY_PUSH_INFORMATION_SHOWN, default = false)
    }
}
