/*
 * Off-street reservation variant of the onboarding detail view model. It passes its dependencies
 * to ParkingOnboardingDetailBaseViewModel and also implements DefaultLifecycleObserver, so the
 * page can register it for a screen view on creation. Given OnBoarding data, it stores the data,
 * clears all cards, then adds precondition cards built from that data. It reports its type as
 * OFFSTREET_RESERVATION.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.offstreet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingDetailBaseViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewMapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class OffStreetOnboardingViewModel(
    viewMapper: ParkingOnboardingViewMapper,
    repository: ParkingApi,
    vehicleDataProvider: VehicleDataProvider,
    private val screenViewTracker: ScreenViewAnalytics,

    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingOnboardingDetailBaseViewModel(
    viewMapper,
    repository,
    vehicleDataProvider,

    backgroundDispatcher
),
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        MyStarLogger.v("onCreate", "OffStreetOnboardingViewModel")
        // Runs whenever the observed lifecycle reaches onCreate. Because the page adds this
        // observer in its own onCreate, that is once per fragment instance.
        screenViewTracker.trackScreenView("parkingOffStreetReservation")
    }

    override fun updateData(data: OnBoarding) {
        setOnBoarding(data)
        // The cards are cleared before any are added, so each updateData call rebuilds the
        // precondition cards from the given data alone.
        clearAllCards()
        addPreconditionCards(data)
    }

    override fun getOnboardingType(): OnBoardingTypes = OnBoardingTypes.OFFSTREET_RESERVATION
}
