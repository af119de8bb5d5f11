/*
 * Drives a parking onboarding entry screen. It builds a list of up to three clickable cards, each
 * shown only when its feature flag is on, and turns a card click or an outside request into a
 * fetch of onboarding data. Before fetching it needs the vehicle identifier and the cached user.
 * While the fetch runs, the cards are disabled and a progress flag is set. The response re-enables
 * the cards and fires one navigation event, chosen by consent when one is given and otherwise by
 * onboarding type.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.Consents
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingAccessPayEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOffstreetReservationEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOnstreetPaymentEnabled
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParkingOnboardingEntryViewModel(
    private val parkingRepository: ParkingApi,
    private val vehicleDataProvider: VehicleDataProvider,
    private val featureVisibility: FeatureVisibilityCheckerAbstraction,
    private val screenViewTracker: ScreenViewAnalytics,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * One-shot navigation events, one per onboarding type, each carrying the fetched data. Only
     * handleResponse sends them, and only when no consent was passed.
     */
    val openAccessPayOnBoardingLeafPage: MutableLiveEvent<OnBoarding> = MutableLiveEvent()
    val openOffStreetOnBoardingLeafPage: MutableLiveEvent<OnBoarding> = MutableLiveEvent()
    val openOnStreetOnBoardingLeafPage: MutableLiveEvent<OnBoarding> = MutableLiveEvent()

    /**
     * Consent-driven navigation events, used only for fetches started through
     * navigateBasedOnConsent.
     */
    val openPreferredPaymentLeafPage: MutableLiveEvent<OnBoarding> = MutableLiveEvent()
    val openNotificationDataLeafPage: MutableLiveEvent<OnBoarding> = MutableLiveEvent()
    val openPaymentMissingLeafPage: MutableLiveEvent<OnBoarding> = MutableLiveEvent()

    /**
     * Fired only on an OnError response. A cancelled fetch logs and sends nothing.
     */
    val onboardingApiError: MutableLiveEvent<Unit> = MutableLiveEvent()
    /**
     * True from the start of a fetch until handleResponse runs. It is not set when the vehicle
     * identifier or the cached user is missing.
     */
    val onboardingApiInProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Records the screen view each time the observed lifecycle reaches created, so this object
     * must be added as an observer for tracking to happen.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        screenViewTracker.trackScreenView("parking_settings_navigation")
    }

    /**
     * Built once, when the view model is created, so later flag changes do not alter the list.
     * listOfNotNull drops each disabled card while keeping the order. With only the access pay and
     * on-street flags on, the list is [access pay, on-street].
     */
    val entryCards: MutableLiveArrayList<MultipleRecyclerItem> =
        MutableLiveArrayList<MultipleRecyclerItem>().apply {
            addAllAndDispatch(
                listOfNotNull(
                    getAccessPayBasedOnFeatureVisibility(),
                    getOffStreetReservationBasedOnFeatureVisibility(),
                    getOnStreetPaymentBasedOnFeatureVisibility()
                )
            )
        }

    /**
     * Returns null when the flag is off, so the card is left out of entryCards. The two builders
     * below follow the same pattern.
     */
    private fun getAccessPayBasedOnFeatureVisibility(): MultipleRecyclerItem? {
        return if (featureVisibility.isOnboardingAccessPayEnabled) {
            ParkingOnboardingEntryItem(
                title = R.string.mystar_parking_onboarding_entry_page_access_pay_title,
                subtitle = R.string.mystar_parking_onboarding_entry_page_access_pay_subtitle,
                clicked = {
                    fetchOnBoardingDataBasedOnTypeAndNavigate(OnBoardingTypes.ACCESS_PAY)
                }
            )
        } else {
            null
        }
    }

    private fun getOffStreetReservationBasedOnFeatureVisibility(): MultipleRecyclerItem? {
        return if (featureVisibility.isOnboardingOffstreetReservationEnabled) {
            ParkingOnboardingEntryItem(
                title = R.string.mystar_parking_onboarding_entry_page_offstreet_title,
                subtitle = R.string.mystar_parking_onboarding_entry_page_offstreet_subtitle,
                clicked = {
                    fetchOnBoardingDataBasedOnTypeAndNavigate(OnBoardingTypes.OFFSTREET_RESERVATION)
                }
            )
        } else {
            null
        }
    }

    private fun getOnStreetPaymentBasedOnFeatureVisibility(): MultipleRecyclerItem? {
        return if (featureVisibility.isOnboardingOnstreetPaymentEnabled) {
            ParkingOnboardingEntryItem(
                title = R.string.mystar_parking_onboarding_entry_page_onstreet_title,
                subtitle = R.string.mystar_parking_onboarding_entry_page_onstreet_subtitle,
                clicked = {
                    fetchOnBoardingDataBasedOnTypeAndNavigate(OnBoardingTypes.ONSTREET_PAYMENT)
                }
            )
        } else {
            null
        }
    }

    /**
     * Entry point for starting a fetch by type from outside the card list, for example from a deep
     * link.
     */
    fun navigateBasedOnType(types: OnBoardingTypes) {
        fetchOnBoardingDataBasedOnTypeAndNavigate(types)
    }

    /**
     * Always fetches the ACCESS_PAY data. The consent only decides which of the three consent
     * pages opens.
     */
    fun navigateBasedOnConsent(consents: Consents) {
        fetchOnBoardingDataBasedOnTypeAndNavigate(OnBoardingTypes.ACCESS_PAY, consents)
    }

    private fun fetchOnBoardingDataBasedOnTypeAndNavigate(
        onBoardingTypes: OnBoardingTypes,
        consents: Consents? = null
    ) {
        // Without a vehicle identifier the method returns before launching anything, with no
        // progress flag and no error event, so the user sees nothing happen.
        val vin = vehicleDataProvider.finOrVin.value ?: run {
            MyStarLogger.e("Vin is null")
            return
        }
        // viewModelScope runs on the main dispatcher, so LiveData values can be assigned directly
        // inside it.
        viewModelScope.launch {
            val result = IngressRepository.loadCachedUserAsync()
            when (result) {
                is MBResult.Success -> {
                    // Cards are disabled before the request to block a second click while one
                    // fetch is in flight. This happens only when the user lookup succeeds.
                    enableCards(false)
                    onboardingApiInProgress.value = true
                    // A separate child launch. resultOf wraps the repository call, run on
                    // backgroundDispatcher, into the Result type that handleResponse branches on.
                    viewModelScope.launch {
                        val response = resultOf(backgroundDispatcher) {
                            parkingRepository.fetchOnBoardingInfo(
                                vin,
                                result.data.ciamId,
                                onBoardingTypes
                            )
                        }
                        handleResponse(response, onBoardingTypes, consents)
                    }
                }
                is MBResult.Error -> {
                    // On a user lookup failure only a log is written. The cards were never
                    // disabled and the progress flag stays false.
                    MyStarLogger.e("Failed to get user details", throwable = result.exception)
                }
            }
        }
    }

    /**
     * Must be called on the main thread because it assigns LiveData values directly.
     */
    fun handleResponse(
        result: Result<OnBoarding>,
        onBoardingTypes: OnBoardingTypes,
        consents: Consents?
    ) {
        // Re-enabling cards and clearing progress come before the branch, so all three outcomes,
        // cancellation included, leave the screen clickable again.
        enableCards(true)
        onboardingApiInProgress.value = false
        when (result) {
            is OnSuccess -> {
                // A non-null consent takes priority. In that case onBoardingTypes is ignored for
                // navigation.
                if (consents != null) {
                    when (consents) {
                        Consents.PAYMENT_CONSENT -> openPaymentMissingLeafPage.sendEvent(result.get())
                        Consents.PREFERRED_PAYMENT_CONSENT -> openPreferredPaymentLeafPage.sendEvent(result.get())
                        Consents.NOTIFICATION_DATA_CONSENT -> openNotificationDataLeafPage.sendEvent(result.get())
                    }
                } else {
                    when (onBoardingTypes) {
                        OnBoardingTypes.ACCESS_PAY -> openAccessPayOnBoardingLeafPage.sendEvent(result.get())
                        OnBoardingTypes.ONSTREET_PAYMENT -> openOnStreetOnBoardingLeafPage.sendEvent(result.get())
                        OnBoardingTypes.OFFSTREET_RESERVATION -> openOffStreetOnBoardingLeafPage.sendEvent(result.get())
                    }
                }
            }

            is OnError -> {
                // Only OnError tells the UI. The OnCancelException branch below only logs.
                onboardingApiError.sendEvent(Unit)
                MyStarLogger.e("OnBoarding Api failed ${result.exception}")
            }

            is OnCancelException -> {
                MyStarLogger.e("OnBoarding Api cancelled ${result.exception}")
            }
        }
    }

    /**
     * Toggles the flag on each ParkingOnboardingEntryItem in the current list. Other item types,
     * and items whose enableClick is null, are skipped.
     */
    private fun enableCards(isEnable: Boolean) {
        entryCards.value.forEach {
            if (it is ParkingOnboardingEntryItem) {
                it.enableClick?.set(isEnable)
            }
        }
    }
}
