package com.ixtatia.mycar.screen.leafpage.wallbox.global.repository

import android.content.Context

/**
 * The wallbox pages' settings kept on the device: whether the wallbox onboarding was shown.
 */
class WallBoxSettingsRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isOnBoardingShown(): Boolean = preferences.getBoolean(KEY_ONBOARDING_SHOWN, false)

    fun setOnBoardingAsShown(shown: Boolean) {
        preferences.edit().putBoolean(KEY_ONBOARDING_SHOWN, shown).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "wallbox_settings"
        const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
    }
}
