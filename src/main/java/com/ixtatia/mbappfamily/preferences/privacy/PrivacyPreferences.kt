/*
 * Stores whether the required privacy consent was approved, as a Boolean preference in an
 * app-private SharedPreferences file.
 */
package com.ixtatia.mbappfamily.preferences.privacy

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.utils.extensions.booleanPreference

/**
 * Preference wrapper class used to save [PrivacyPreferences] values.
 */
class PrivacyPreferences(context: Context) {

    companion object {
        private const val SETTINGS_KEY = "mb.appfamily.settings.privacy"
        private const val KEY_REQUIRED_CONSENT_APPROVED = "privacy.required.consent.approved"
    }

    /**
     * Opened at construction; only the consent preference is built lazily.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE)

    /**
     * Built on first access, with false as the default for an unset key.
     */
    val requiredConsentApproved: Preference<Boolean> by lazy {
        preferences.booleanPreference(KEY_REQUIRED_CONSENT_APPROVED, Defaults.REQUIRED_CONSENT_APPROVED)
    }

    private object Defaults {
        const val REQUIRED_CONSENT_APPROVED = false
    }
}
