/*
 * Links the "ris-sdk-show-service-activation-detail" flag to one callback through the base class's
 * observation. observeFeatureAvailability stores the callback before startObserving, so flag
 * changes find it. dispose clears it before stopping, and detailsAvailable and
 * purchaseButtonAvailable read the current state directly.
 */
package mercedesbenz.feature.common.serviceactivation

import mercedesbenz.feature.common.business.implementation.BaseFeatureServiceInteractor
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryBlacklistedForServiceBuyButton

class ServiceOverviewFeatureInteractorImpl(featureService: FeatureService) :
        BaseFeatureServiceInteractor(featureService), ServiceOverviewFeatureInteractor {

    /**
     * Only one callback is held; a second observe call replaces the first.
     */
    private var callback: ServiceOverviewFeatureInteractor.Callback? = null

    override fun getFeatures(): List<Feature<*>> =
        listOf(
                Feature.Flag("ris-sdk-show-service-activation-detail") { notifyServiceDetailsAvailabilityChanged(it) }
        )

    override fun observeFeatureAvailability(callback: ServiceOverviewFeatureInteractor.Callback) {
        this.callback = callback
        startObserving()
    }

    override fun detailsAvailable(): Boolean {
        return getFeatureService().isToggleEnabled("ris-sdk-show-service-activation-detail")
    }

    override fun purchaseButtonAvailable(countryCode: String): Boolean {
        // The button is available in every country not on the blacklist.
        return !getFeatureService().isCountryBlacklistedForServiceBuyButton(countryCode)
    }

    override fun dispose() {
        callback = null
        stopObserving()
    }

    private fun notifyServiceDetailsAvailabilityChanged(available: Boolean) {
        callback?.onServiceDetailsAvailableChanged(available)
    }
}
