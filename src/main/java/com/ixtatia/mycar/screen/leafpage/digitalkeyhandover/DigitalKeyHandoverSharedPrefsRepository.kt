/*
 * Stores three one-way onboarding flags for the digital key handover screen in SharedPreferences.
 * Each key is the shared prefix plus a suffix. The read methods return false when the key is
 * absent, and the set methods only write true, so through this class a flag never goes back to
 * false.
 */
package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover

import android.content.SharedPreferences
import androidx.core.content.edit

class DigitalKeyHandoverSharedPrefsRepository(private val prefs: SharedPreferences) {

    fun wasOnboardingTutorialShown(): Boolean {
        return prefs.getBoolean(
            DIGITAL_KEY_HANDOVER_ONBOARD_PREFIX + ONBOARDING_TUTORIAL_SHOWN,
            false
        )
    }

    fun setOnboardingTutorialShown() {
        // The core-ktx edit block applies the change with apply(), so getBoolean sees it at once
        // while the disk write happens in the background.
        prefs.edit {
            putBoolean(
                DIGITAL_KEY_HANDOVER_ONBOARD_PREFIX + ONBOARDING_TUTORIAL_SHOWN,
                true
            )
        }
    }

    fun wasDeactivateKeyInstructionsShown(): Boolean {
        return prefs.getBoolean(
            DIGITAL_KEY_HANDOVER_ONBOARD_PREFIX + DEACTIVATE_KEY_INSTRUCTIONS_SHOWN,
            false
        )
    }

    fun setDeactivateKeyInstructionsShown() {
        prefs.edit {
            putBoolean(
                DIGITAL_KEY_HANDOVER_ONBOARD_PREFIX + DEACTIVATE_KEY_INSTRUCTIONS_SHOWN,
                true
            )
        }
    }

    /**
     * Writes the key that shouldSkipOnboarding reads, so after this call shouldSkipOnboarding
     * returns true.
     */
    fun setDoNotShowAgainOnboarding() {
        prefs.edit {
            putBoolean(
                DIGITAL_KEY_HANDOVER_ONBOARD_PREFIX + SHOW_ONBOARDING_SCREEN,
                true
            )
        }
    }

    fun shouldSkipOnboarding(): Boolean {
        return prefs.getBoolean(
            DIGITAL_KEY_HANDOVER_ONBOARD_PREFIX + SHOW_ONBOARDING_SCREEN,
            false
        )
    }

    companion object {
        private const val DIGITAL_KEY_HANDOVER_ONBOARD_PREFIX = "DIGITAL_KEY_HANDOVER_ONBOARD_"
        private const val ONBOARDING_TUTORIAL_SHOWN = "ONBOARDING_TUTORIAL_SHOWN"
        private const val DEACTIVATE_KEY_INSTRUCTIONS_SHOWN = "DEACTIVATE_KEY_INSTRUCTIONS_SHOWN"
        /**
         * The stored suffix differs from this constant's name, and changing the string would
         * orphan flags users have already saved.
         */
        private const val SHOW_ONBOARDING_SCREEN = "DEACTIVATE_KEY_ACTION_CLICKED"
    }
}
