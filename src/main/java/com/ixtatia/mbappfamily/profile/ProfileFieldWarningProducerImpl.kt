/*
 * Collects warning texts for contact details the user has entered but not verified, each check
 * gated by its own feature toggle; the phone warning comes before the email one, and a null user
 * gives an empty list.
 */
package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

class ProfileFieldWarningProducerImpl(
    private val featureService: FeatureService,
    private val stringProvider: StringProvider,
    private val user: User?
) : ProfileFieldWarningProducer {

    override fun getWarnings(): List<String> {
        val warnings = arrayListOf<String>()

        if (featureService.isToggleEnabled("ris-sdk-profile-show-phone-verification")) {
            // Only an explicit false counts: a null user or null flag does not equal false, and a
            // blank or missing number also gives no warning.
            if (user?.mobileVerified == false && !user?.mobilePhone.isNullOrBlank()) {
                warnings.add(stringProvider.getString(R.string.profile_warning_phone_not_validated))
            }
        }

        if (featureService.isToggleEnabled("ris-sdk-profile-show-email-verification")) {
            if (user?.emailVerified == false && !user?.email.isNullOrBlank()) {
                warnings.add(stringProvider.getString(R.string.profile_warning_email_not_validated))
            }
        }

        return warnings
    }
}
