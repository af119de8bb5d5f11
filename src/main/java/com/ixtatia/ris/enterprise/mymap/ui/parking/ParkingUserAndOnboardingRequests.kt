package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Hands the cached user to [onCachedUserLoaded]; when the user cannot be loaded, only the
 * failure is logged and the callback is not called.
 */
internal suspend fun loadCachedUserRequest(onCachedUserLoaded: (User) -> Unit) {
    when (val userResult = IngressRepository.loadCachedUserAsync()) {
        is MBResult.Success -> onCachedUserLoaded(userResult.data)
        is MBResult.Error -> MyStarLogger.e("Fetch User details failed: ${userResult.exception}")
    }
}

/**
 * The onboarding state of [onBoardingTypes] for the vehicle and user; without a vehicle the
 * request is sent with an empty vehicle id.
 */
internal suspend fun onboardingRequest(
    viewModel: StreetParkingDetailViewModel,
    finOrVin: String?,
    ciamId: String,
    onBoardingTypes: OnBoardingTypes
): OnBoarding = viewModel.parkingRepository.fetchOnBoardingInfo(finOrVin.orEmpty(), ciamId, onBoardingTypes)
