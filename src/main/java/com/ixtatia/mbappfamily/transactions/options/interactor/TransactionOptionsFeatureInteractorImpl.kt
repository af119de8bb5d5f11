/*
 * Bridges four feature toggles to a single TransactionOptionsFeatureObserver. getFeatures pairs
 * each toggle key with a handler that forwards its boolean to the matching observer method.
 * observeFeatureAvailabilities stores the observer and calls startObserving, and dispose clears it
 * and calls stopObserving. Only one observer is held, so a second registration replaces the first.
 */
package com.ixtatia.mbappfamily.transactions.options.interactor

import mercedesbenz.feature.common.business.implementation.BaseFeatureServiceInteractor
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

class TransactionOptionsFeatureInteractorImpl(
    featureService: FeatureService
) : BaseFeatureServiceInteractor(featureService), TransactionOptionsFeatureInteractor {

    /**
     * Null before registration and after dispose; the notify methods use safe calls, so toggle
     * values arriving then are dropped.
     */
    private var callback: TransactionOptionsFeatureInteractor.TransactionOptionsFeatureObserver? = null

    override fun observeFeatureAvailabilities(observer: TransactionOptionsFeatureInteractor.TransactionOptionsFeatureObserver) {
        // Assigned before startObserving, so a value delivered from that call onward already has a
        // receiver.
        callback = observer
        startObserving()
    }

    override fun dispose() {
        callback = null
        stopObserving()
    }

    /**
     * Each Flag carries its own lambda, so routing is fixed by key, not by list position; for
     * example, a change on CHARGING_KEY reaches only onChargingAvailabilityChanged.
     */
    override fun getFeatures(): List<Feature<*>> {
        return listOf(
            Feature.Flag(PARKING_KEY) { notifyParkingAvailability(it) },
            Feature.Flag(CHARGING_KEY) { notifyChargingAvailability(it) },
            Feature.Flag(SHOP_KEY) { notifyShopAvailability(it) },
            Feature.Flag(FUEL_KEY) { notifyFuelAndPayAvailability(it) }
        )
    }

    private fun notifyChargingAvailability(toggleEnabled: Boolean) {
        callback?.onChargingAvailabilityChanged(toggleEnabled)
    }

    private fun notifyParkingAvailability(toggleEnabled: Boolean) {
        callback?.onParkingAvailabilityChanged(toggleEnabled)
    }

    private fun notifyShopAvailability(toggleEnabled: Boolean) {
        callback?.onShopAvailabilityChanged(toggleEnabled)
    }

    private fun notifyFuelAndPayAvailability(toggleEnabled: Boolean) {
        callback?.onFuelAndPayAvailabilityChanged(toggleEnabled)
    }

    companion object {
        private const val PARKING_KEY = "ris-sdk-transactions-parking"
        private const val CHARGING_KEY = "ris-sdk-transactions-charging"
        private const val SHOP_KEY = "ris-sdk-transactions-shop"
        private const val FUEL_KEY = "ris-sdk-transactions-fuel"
    }
}
