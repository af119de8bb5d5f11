/*
 * Turns five feature-toggle flags into visibility signals for the menu entries. observeFeatures
 * stores one callback and then starts the base class's observation. Each flag value is passed
 * unchanged to the notify method paired with it in getFeatures, and from there to the matching
 * callback method. dispose clears the callback before stopping observation, so any value that
 * still arrives is dropped by the null-safe calls.
 */
package com.ixtatia.mbappfamily.menu.interactor

import mercedesbenz.feature.common.business.implementation.BaseFeatureServiceInteractor
import mercedesbenz.feature.common.business.implementation.BaseFeatureServiceInteractor.Feature.Flag
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

internal class MenuVisibilityInteractorImpl(
        featureService: FeatureService
) : BaseFeatureServiceInteractor(featureService), MenuVisibilityInteractor {

    /**
     * Holds at most one listener, and a later observeFeatures call replaces the earlier one.
     */
    private var callback: MenuVisibilityInteractor.Callback? = null

    override fun observeFeatures(callback: MenuVisibilityInteractor.Callback) {
        // Assigned before startObserving so that a value delivered as soon as observation begins
        // already has a receiver.
        this.callback = callback
        startObserving()
    }

    override fun refresh() {
        refreshAll()
    }

    override fun dispose() {
        // Cleared first, so nothing reaches the old listener while observation is being stopped.
        callback = null
        stopObserving()
    }

    // region Features
    override fun getFeatures() = listOf(
            Flag("ris-sdk-menu-show-charging-transaction", ::notifyChargingAvailability),
            Flag("ris-sdk-show-menu-item-qr-scanner", ::notifyQrCodeAvailability),
            Flag("sdk-show-menu-item-mercedes-me-apps", ::notifyAppFamilyAvailability),
            Flag("ris-sdk-show-menu-item-account-linkage", ::notifyAccountLinkageAvailability),
            Flag("ris-sdk-menu-show-support", ::notifySupportAvailability)
    )
    // endregion

    // region Callback
    private fun notifyChargingAvailability(toggleEnabled: Boolean) {
        // While callback is null, before observeFeatures or after dispose, the flag value is
        // discarded.
        callback?.onChargingAvailabilityChanged(toggleEnabled)
    }

    private fun notifyQrCodeAvailability(toggleEnabled: Boolean) {
        callback?.onQrCodeAvailabilityChanged(toggleEnabled)
    }

    private fun notifyAppFamilyAvailability(toggleEnabled: Boolean) {
        callback?.onAppFamilyAvailabilityChanged(toggleEnabled)
    }

    private fun notifyAccountLinkageAvailability(toggleEnabled: Boolean) {
        callback?.onAccountLinkageAvailabilityChanged(toggleEnabled)
    }

    private fun notifySupportAvailability(toggleEnabled: Boolean) {
        // The support flag reports through onSupportVisibilityChanged, the only callback named for
        // visibility rather than availability.
        callback?.onSupportVisibilityChanged(toggleEnabled)
    }
    // endregion
}
