/*
 * Answers each availability question through the feature service. The identity check is available
 * unless the given country is blacklisted for Jumio. Internet in the car, account linkage and
 * payment each follow their own named feature toggle.
 */
package mercedesbenz.feature.misc.summary.interactor

import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryBlacklistedForJumio

class SummaryAvailabilityInteractorImpl(private val featureService: FeatureService) :
        SummaryAvailabilityInteractor {

    override fun identityCheckAvailable(countryCode: String) =
            !featureService.isCountryBlacklistedForJumio(countryCode)

    override fun internetInTheCarAvailable(): Boolean {
        // The toggle keys are fixed strings, so changing one here changes which toggle controls
        // the item.
        return featureService.isToggleEnabled("ris-sdk-show-internet-in-the-car")
    }

    override fun accountLinkageAvailable(): Boolean {
        return featureService.isToggleEnabled("ris-sdk-show-account-linkage")
    }

    override fun paymentAvailable(): Boolean {
        return featureService.isToggleEnabled("ris-sdk-show-payment-information")
    }

}
