/*
 * Handles the parking payment consent screen. It loads the cached user, sends the chosen consent
 * value for the current vehicle through the parking repository, and reports progress and outcome
 * through LiveData and one-shot events. Control runs from fetchUserDataAndUpdatePaymentConsent to
 * updateConsent to handleResponse. The isTermsAccepted value is posted with the requested choice
 * before the call and is replaced by the server value only on success.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mmparkinglib.onboarding.network.request.UpdateConsentRequest
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ConsentStatus
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnboardingConsentType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.convertTo
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingBaseViewModel
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParkingPaymentConsentViewModel(
    parkingRepository: ParkingApi,
    private val vehicleDataProvider: VehicleDataProvider,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingOnboardingBaseViewModel(parkingRepository, vehicleDataProvider, backgroundDispatcher) {

    val saveInProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val isTermsAccepted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * updateOnboardingData fires after every consent call whatever its outcome, while
     * dismissScreen fires only after a successful one.
     */
    val updateOnboardingData: MutableLiveEvent<Unit> = MutableLiveEvent()
    val dismissScreen: MutableLiveEvent<Unit> = MutableLiveEvent()
    val updateUi: MutableLiveEvent<OnBoarding> = MutableLiveEvent()

    fun fetchUserDataAndUpdatePaymentConsent(isTermsAgreed: Boolean) {
        viewModelScope.launch {
            // If loading the user fails, the error is only logged: saveInProgress stays false and
            // no event is sent.
            when (val userResponse = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> {
                    MyStarLogger.e("Failed to get user details")
                }
                is MBResult.Success -> {
                    val user = userResponse.data
                    updateConsent(isTermsAgreed, user)
                }
            }
        }
    }

    private suspend fun updateConsent(isTermsAgreed: Boolean, user: User) {
        isTermsAccepted.postValue(isTermsAgreed)
        saveInProgress.postValue(true)
        // The repository call runs through resultOf with backgroundDispatcher, which hands back a
        // Result instead of throwing, so handleResponse covers the success, error and cancellation
        // cases.
        val onboardingResponse = resultOf(backgroundDispatcher) {
            parkingRepository.updateConsent(
                vinId = vehicleDataProvider.finOrVin.value as String,
                ciam = user.ciamId, consentRequest = UpdateConsentRequest(
                    convertTo(
                        OnboardingConsentType.MIT_CONSENT_PARKING
                    ), isTermsAgreed
                )
            )
        }
        handleResponse(onboardingResponse)
    }

    fun handleResponse(result: Result<ConsentStatus>) {
        // These two steps come before the branch, so the refresh signal and the end of the
        // progress state happen on success, error and cancellation alike.
        updateOnboardingData.sendEvent(Unit)
        saveInProgress.postValue(false)
        when (result) {
            is OnSuccess -> {
                // The toggle takes the consentValue returned by the server, which may differ from
                // the value that was requested.
                isTermsAccepted.postValue(result.get().consentValue)
                dismissScreen.sendEvent(Unit)
            }
            is OnError -> {
                MyStarLogger.d("updateConsent api call failed")
            }
            is OnCancelException -> {
                MyStarLogger.d("updateConsent api call is cancelled")
            }
        }
    }

    fun updateToggleStatus(termsAccepted: Boolean) {
        isTermsAccepted.postValue(termsAccepted)
    }

    fun getConsentStatus(onBoarding: OnBoarding?): Boolean {
        // Only the first MIT_CONSENT_PARKING entry counts. A null onBoarding, a null consent list
        // or no matching entry all give false. For example, entries [OTHER:true,
        // MIT_CONSENT_PARKING:false] give false.
        return onBoarding?.consentStatus?.asSequence()?.filter {
            it.consentType == OnboardingConsentType.MIT_CONSENT_PARKING
        }?.firstOrNull()?.consentValue ?: false
    }

    override val onboardingType: OnBoardingTypes
        get() = OnBoardingTypes.ACCESS_PAY

    /**
     * Each data set is forwarded as a one-shot event, so observers react once per delivery.
     */
    override fun updateData(data: OnBoarding) {
        updateUi.sendEvent(data)
    }
}
