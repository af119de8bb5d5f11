/*
 * Fetches ACCESS_PAY onboarding info for one vehicle and the invoking user's ciamId inside a
 * coroutine launched on the view model. Success passes the unwrapped value to updateData, an error
 * leaves the view model unchanged, and cancellation is only logged.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import com.ixtatia.mbappfamily.logic.UserTaskResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import kotlinx.coroutines.launch

/**
 * Class to fetch the onboarding info for the user and pass it to the view model.
 */
class UpdateOnboardingDataCallback(
    private val vinOrFin: String,
    private val model: ParkingOnboardingViewModel
) {

    operator fun invoke(user: UserTaskResult) {
        model.launch {
            // with(model) brings the view model's resultOf into scope so it can be called on this
            // launch scope.
            val result = with(model) {
                this@launch.resultOf {
                    model.parkingRepository.fetchOnBoardingInfo(vinOrFin, user.user.ciamId, OnBoardingTypes.ACCESS_PAY)
                }
            }
            when (result) {
                is OnSuccess -> model.updateData(result.get())
                is OnError -> {}
                is OnCancelException -> MBLoggerKit.d("Cancel fetchOnBoardingInfo api call is cancelled")
            }
        }
    }
}
