/*
 * Supplies the state of the on-street parking onboarding page on top of the shared onboarding
 * detail base view model, with the onboarding type ONSTREET_PAYMENT. As a lifecycle observer, it
 * records a screen view when its owner is created. updateData replaces the stored onboarding,
 * clears the cards and rebuilds them: first an optional vignette button, then the precondition
 * cards. The vignette button sends its URL through downloadVignette, which the page opens in a
 * browser.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.onstreet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingDetailBaseViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

private const val TAG = "OnStreetOnboardingViewModel"

class OnStreetOnboardingViewModel (
    viewMapper: ParkingOnboardingViewMapper,
    repository: ParkingApi,
    vehicleDataProvider: VehicleDataProvider,
    private val screenViewTracker: ScreenViewAnalytics,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingOnboardingDetailBaseViewModel(viewMapper, repository, vehicleDataProvider, backgroundDispatcher), DefaultLifecycleObserver {
    override fun getOnboardingType(): OnBoardingTypes = OnBoardingTypes.ONSTREET_PAYMENT

    /**
     * This one-shot event carries the vignette URL to the page, which reads it only once.
     */
    val downloadVignette = MutableLiveEvent<String>()

    /**
     * This runs only through the page's lifecycle registration, so one screen view is tracked each
     * time the page is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        MyStarLogger.v("onCreate", TAG)
        screenViewTracker.trackScreenView("parkingOnStreetPayment")
    }

    override fun updateData(data: OnBoarding) {
        setOnBoarding(data)
        // Clearing first stops the cards from piling up when updateData is called more than once.
        clearAllCards()

        // The vignette button is added only when a URL is present, and it goes in before the
        // precondition cards.
        data.parkingVignetteUrl?.let {
            onBoardingCards.addAllAndDispatch(
                listOf(
                    ParkingPrimaryButtonItem(R.string.mystar_parking_onboarding_onstreet_parking_vignette_title,
                        R.string.mystar_parking_onboarding_onstreet_parking_vignette_button, true) {
                        downloadVignette.sendEvent(it)
                    }
                )
            )
        }
        addPreconditionCards(data)
    }
}
