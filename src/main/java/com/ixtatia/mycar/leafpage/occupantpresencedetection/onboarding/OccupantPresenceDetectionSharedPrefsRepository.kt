/*
 * Keeps one persistent flag recording that the onboarding tutorial was shown.
 * setOnboardingTutorialShown writes it and wasOnboardingTutorialShown reads it.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.onboarding

import android.content.SharedPreferences

class OccupantPresenceDetectionSharedPrefsRepository(private val prefs: SharedPreferences) {
  fun setOnboardingTutorialShown() {
    with(prefs.edit()) {
      putBoolean(OCCUPANT_PRESENCE_DETECTION_PREFIX + ONBOARDING_TUTORIAL_SHOWN, true)
      // apply() updates the in-memory value at once and writes to disk asynchronously.
      apply()
    }
  }

  fun wasOnboardingTutorialShown(): Boolean {
    // Reads the key "OCCUPANT_PRESENCE_DETECTION_ONBOARDING_TUTORIAL_SHOWN" and falls back to
    // false if it was never written.
    return prefs.getBoolean(OCCUPANT_PRESENCE_DETECTION_PREFIX + ONBOARDING_TUTORIAL_SHOWN, false)
  }

  companion object {
    // Shared Preferences keys
    private const val OCCUPANT_PRESENCE_DETECTION_PREFIX = "OCCUPANT_PRESENCE_DETECTION_"
    private const val ONBOARDING_TUTORIAL_SHOWN = "ONBOARDING_TUTORIAL_SHOWN"

  }
}
