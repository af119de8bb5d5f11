/*
 * Holds the visibility of four transaction categories and turns clicks into navigation events plus
 * tracking. At construction it registers an observer with the feature interactor, whose
 * availability callbacks are posted into the four visibility flags. It disposes that interactor in
 * onCleared. Each click sends a TransactionScreen through navigationEvent for the fragment to
 * route, then reports the matching option to the tracking service.
 */
package com.ixtatia.mbappfamily.transactions.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.transactions.options.interactor.TransactionOptionsFeatureInteractor
import com.ixtatia.mbappfamily.transactions.tracking.TransactionsOptionsTrackingEvent
import com.ixtatia.mbappfamily.utils.extensions.anyTrueMediatorOf
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class TransactionOptionsViewModel(
    private val featureInteractor: TransactionOptionsFeatureInteractor,
    private val sdkTrackingService: SDKInternalTrackingService
) : ViewModel() {

    val chargingVisible = MutableLiveData<Boolean>()
    val parkingVisible = MutableLiveData<Boolean>()
    val shopVisible = MutableLiveData<Boolean>()
    val fuelAndPayVisible = MutableLiveData<Boolean>()

    /**
     * Built from the four flags by anyTrueMediatorOf and seeded with true, so it reads true before
     * any availability has arrived.
     */
    val anyVisible: LiveData<Boolean> = anyTrueMediatorOf(chargingVisible, parkingVisible, shopVisible, fuelAndPayVisible).apply { value = true }

    /**
     * LiveEvent that reports about all navigations from this ViewModel
     */
    val navigationEvent = MutableLiveEvent<TransactionScreen>()

    /**
     * The interactor may call back off the main thread, so each callback uses postValue; several
     * posts before the main thread runs keep only the last value.
     */
    private val featureObserver = object : TransactionOptionsFeatureInteractor.TransactionOptionsFeatureObserver {
        override fun onChargingAvailabilityChanged(available: Boolean) {
            chargingVisible.postValue(available)
        }

        override fun onParkingAvailabilityChanged(available: Boolean) {
            parkingVisible.postValue(available)
        }

        override fun onShopAvailabilityChanged(available: Boolean) {
            shopVisible.postValue(available)
        }

        override fun onFuelAndPayAvailabilityChanged(available: Boolean) {
            fuelAndPayVisible.postValue(available)
        }
    }

    init {
        // Runs during construction, so availability updates start as soon as the ViewModel exists
        // and last until onCleared.
        featureInteractor.observeFeatureAvailabilities(featureObserver)
    }

    override fun onCleared() {
        super.onCleared()
        featureInteractor.dispose()
    }

    fun onChargingClicked() {
        // Each click handler sends navigation first and tracks second; the four handlers differ
        // only in screen and option.
        sendNavigation(TransactionScreen.Charging)
        sdkTrackingService.trackEvent(TransactionsOptionsTrackingEvent(TransactionsOptionsTrackingEvent.Option.CHARGING_TRANSACTIONS))
    }

    fun onParkingClicked() {
        sendNavigation(TransactionScreen.Parking)
        sdkTrackingService.trackEvent(TransactionsOptionsTrackingEvent(TransactionsOptionsTrackingEvent.Option.PARKING_TRANSACTIONS))
    }

    fun onShopClicked() {
        sendNavigation(TransactionScreen.Shop)
        sdkTrackingService.trackEvent(TransactionsOptionsTrackingEvent(TransactionsOptionsTrackingEvent.Option.SHOP_TRANSACTIONS))
    }

    fun onFuelAndPayClicked() {
        sendNavigation(TransactionScreen.FuelAndPay)
        sdkTrackingService.trackEvent(TransactionsOptionsTrackingEvent(TransactionsOptionsTrackingEvent.Option.FUEL_AND_PAY_TRANSACTIONS))
    }

    private fun sendNavigation(screen: TransactionScreen) {
        navigationEvent.sendEvent(screen)
    }
}
