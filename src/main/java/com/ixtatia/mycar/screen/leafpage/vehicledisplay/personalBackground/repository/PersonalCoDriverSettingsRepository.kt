package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.repository

/**
 * Whether the personal co-driver display's onboarding and legal notice were shown.
 */
interface PersonalCoDriverSettingsRepository {

    fun isOnboardingShown(): Boolean

    fun setOnboardingAsShown(shown: Boolean)

    fun isLegalShown(): Boolean

    fun setLegalShown()
}
