/*
 * Keeps one onboarding flag in SharedPreferences: it reads false until a setter runs, and both
 * setters write through apply, so the disk write runs in the background.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

import android.content.SharedPreferences

class AndroidCarKeySharedPrefsRepository(
    private val prefs: SharedPreferences
) {

    fun wasOnboardingShown() = prefs.getBoolean(DIGITAL_CAR_KEY_ONBOARDING_SHOWN, false)

    fun setOnboardingShown() = prefs.edit().putBoolean(DIGITAL_CAR_KEY_ONBOARDING_SHOWN, true).apply()

    fun setOnboardingNotShown() = prefs.edit().putBoolean(DIGITAL_CAR_KEY_ONBOARDING_SHOWN, false).apply()

    companion object {
        // Stored preference key; renaming it makes existing installs read false again.
        private const val DIGITAL_CAR_KEY_ONBOARDING_SHOWN = "digital_car_key_onboarding_shown"
    }
}
