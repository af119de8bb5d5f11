/*
 * Persists two co-driver flags in SharedPreferences. Onboarding is a plain boolean. The legal
 * notice is stored as an expiry timestamp instead, so it counts as shown only until that moment
 * passes.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.repository

import android.content.SharedPreferences

import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class SharedPrefPersonalCoDriverSettingsRepository(private val prefs: SharedPreferences) :
    PersonalCoDriverSettingsRepository {

    /**
     * A missing key reads as false, so onboarding counts as not shown until it is written.
     */
    override fun isOnboardingShown() = prefs
        .getBoolean(CO_DRIVER_ONBOARDING_SHOWN_KEY, false)

    override fun setOnboardingAsShown(shown: Boolean) {
        // The outer apply is Kotlin's scope function on the editor, and the inner apply() is
        // Editor.apply.
        prefs.edit().apply {
            putBoolean(CO_DRIVER_ONBOARDING_SHOWN_KEY, shown)
            apply()
        }
    }

    /**
     * This flag will expire in 180 days. See [getOnBoardingShownExpirationTime]
     */
    override fun isLegalShown() =
        prefs.getLong(CO_DRIVER_LEGAL_SHOWN_EXPIRATION_KEY, ONBOARDING_SHOWN_NOT_SET) > TimeUtils.Current.timeInMilliseconds

    /**
     * This flag will expire in 180 days. See [getOnBoardingShownExpirationTime]
     */
    override fun setLegalShown() {
        prefs.edit().apply {
            putLong(CO_DRIVER_LEGAL_SHOWN_EXPIRATION_KEY, getOnBoardingShownExpirationTime())
            apply()
        }
    }

    /**
     * Computed at the moment setLegalShown runs. isLegalShown compares the result with
     * TimeUtils.Current.timeInMilliseconds, so both values must be on the same time base.
     */
    private fun getOnBoardingShownExpirationTime(): Long =
        TimeUtils.Format.dateInFutureTimestamp(ONBOARDING_SHOWN_TIMEOUT_IN_DAYS)

    companion object {
        const val ONBOARDING_SHOWN_TIMEOUT_IN_DAYS = 180
        // A missing key yields 0, which is never greater than the current time, so isLegalShown
        // returns false.
        const val ONBOARDING_SHOWN_NOT_SET = 0L

        // These strings are the stored keys, so renaming them orphans values already on the
        // device.
        const val CO_DRIVER_ONBOARDING_SHOWN_KEY = "PERSONAL_CO_DRIVER_ONBOARDING_SHOWN_KEY"
        const val CO_DRIVER_LEGAL_SHOWN_EXPIRATION_KEY = "CO_DRIVER_LEGAL_SHOWN_EXPIRATION_KEY"
    }
}
