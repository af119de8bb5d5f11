/*
 * Collects the tracking-enabled flow for as long as the caller's coroutine lives. Each time the
 * flow emits true, the function reads the current session's registration country and pushes it
 * into the events kit's user properties. False emissions do nothing, and a missing session or
 * missing country only logs a warning.
 */
package com.ixtatia.mbappfamily.app

import com.ixtatia.mbloggerkit.MBLoggerKit
import mercedesbenz.feature.common.preferences.TrackingSettings

suspend fun observeTrackingSettings(trackingSettings: TrackingSettings) {
    trackingSettings.trackingEnabledFlow.flow.collect { isTrackingEnabled ->
        if (isTrackingEnabled) {
            val mbMobileSDKConfiguration = MBMobileSDK.getConfig()
            val ciamInfo = mbMobileSDKConfiguration.sessionManager().getCurrentSession()?.authenticationInfo?.ciamInfo
            if (ciamInfo != null) {
                val country = ciamInfo.registrationCountryCode
                if (country != null) {
                    (MBEventsKit.instance() as AppEventsKit).updateUserProperties(country)
                    MBLoggerKit.i("Update user properties with countryCode:$country", MBAppFamilyViewModel.ALA_TAG)
                } else {
                    MBLoggerKit.w(
                        "Ciam info doesn't have country code",
                        MBAppFamilyViewModel.ALA_TAG
                    )
                }
            } else {
                MBLoggerKit.w(
                    "Cannot update user properties. User not logged in",
                    MBAppFamilyViewModel.ALA_TAG
                )
            }
        }
    }
}
