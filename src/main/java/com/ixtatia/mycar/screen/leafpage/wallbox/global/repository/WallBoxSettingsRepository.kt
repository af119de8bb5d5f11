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

    /** Whether the hint before opening the battery page is still shown (until the user opts out). */
    fun isWallBoxBatteryLinkOutHintEnabled(): Boolean = preferences.getBoolean(KEY_BATTERY_LINK_OUT_HINT_ENABLED, true)

    fun setWallBoxBatteryLinkOutHintDisabled() {
        preferences.edit().putBoolean(KEY_BATTERY_LINK_OUT_HINT_ENABLED, false).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "wallbox_settings"
        const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
        const val KEY_BATTERY_LINK_OUT_HINT_ENABLED = "battery_link_out_hint_enabled"
    }
}
