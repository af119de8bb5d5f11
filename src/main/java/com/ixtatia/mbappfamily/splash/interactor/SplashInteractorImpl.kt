/*
 * Answers the splash screen's startup checks from stored settings: whether a user has ever logged
 * in, and whether the required agreements still need to be shown.
 */
package com.ixtatia.mbappfamily.splash.interactor

import com.ixtatia.mbappfamily.preferences.privacy.PrivacySettings

import mercedesbenz.feature.common.user.UserSettings

class SplashInteractorImpl(private val userSettings: UserSettings, private val privacySettings: PrivacySettings, private val showDataPrivacyConsent: Boolean) : SplashInteractor {

    override fun checkUserHasBeenLoggedIn(): Boolean = userSettings.hasBeenLoggedInAtLeastOnce.get()

    override fun shouldShowRequiredAgreements(): Boolean {
        // With showDataPrivacyConsent false this returns false even if consent was never approved;
        // with true it returns true until the approval flag is set.
        return showDataPrivacyConsent && !privacySettings.requiredConsentApproved.get()
    }

}
