/*
 * Sets the stored flag recording that the required agreements were approved, then tells the app
 * config's privacy callback that consent was given.
 */
package com.ixtatia.mbappfamily.splash.consent.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.preferences.privacy.PrivacySettings

class RequiredAgreementsConfirmedInteractorImpl(private val privacySettings: PrivacySettings) : RequiredAgreementsConfirmedInteractor {
    override fun agreementsApproved() {
        privacySettings.requiredConsentApproved.set(true)
        // The ?. call skips notification when no privacy callback is configured.
        MBAppFamily.customAppConfigProvider().getPrivacyAgreementsCallback()?.onPrivacyAgreementConsentGiven()
    }
}
