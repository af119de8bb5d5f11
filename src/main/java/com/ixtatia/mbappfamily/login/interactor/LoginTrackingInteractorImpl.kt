/*
 * Stores login and tracking-consent state in user and tracking settings. The consent prompt is
 * needed only while a tracking provider exists, the app config does not turn off the initial
 * analytics prompt, and the information has not been shown yet.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.app.CustomAppConfigProvider
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService

import mercedesbenz.feature.common.preferences.TrackingSettings
import mercedesbenz.feature.common.user.UserSettings

class LoginTrackingInteractorImpl(
    private val userSettings: UserSettings,
    private val trackingSettings: TrackingSettings,
    private val customAppConfigProvider: CustomAppConfigProvider
) : LoginTrackingInteractor {
    override fun setUserLoggedIn() {
        userSettings.hasBeenLoggedInAtLeastOnce.set(true)
    }

    override fun isTrackingConsentRequired(): Boolean {
        return MBTrackingService.hasTrackingProvider() && !customAppConfigProvider.disableInitialAnalyticsPrompt() && !trackingSettings.trackingInformationShown.get()
    }

    /**
     * Marking the information as shown makes every later isTrackingConsentRequired call return
     * false, whichever choice the user made.
     */
    override fun setTrackingAcceptedByUser(trackingAllowed: Boolean) {
        trackingSettings.trackingEnabledFlow.set(trackingAllowed)
        trackingSettings.trackingInformationShown.set(true)
    }
}
