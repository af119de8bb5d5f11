/*
 * Drives the parking data-sharing consent screen. It loads the cached user into the name, email
 * and address fields, reads the selected vehicle's license plate, and sends the user's consent
 * choice to the parking repository. Screen state lives in LiveData fields, and one-shot requests
 * such as dismissing the screen or opening an editor go out as events. A consent update runs the
 * repository call on the background dispatcher, then handleResponse clears the saving flag, asks
 * for onboarding data to be refreshed and, on success, stores the returned consent value and
 * dismisses the screen. Any field that falls back to the no-information text also sets the terms
 * toggle to false.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.mmparkinglib.onboarding.network.request.UpdateConsentRequest
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingBaseViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.tariff.ParkingTariffViewMapper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParkingDataConsentViewModel constructor(
    parkingRepository: ParkingApi,
    val viewMapper: ParkingTariffViewMapper,
    private val vehicleDataProvider: VehicleDataProvider,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingOnboardingBaseViewModel(parkingRepository, vehicleDataProvider, backgroundDispatcher) {

    val saveInProgress = MutableLiveData(false)
    val isTermsAccepted = MutableLiveData(false)
    /**
     * Fired after every consent response, whatever its outcome.
     */
    val updateOnboardingData = MutableLiveEvent<Unit>()
    val editLicensePlateClicked = MutableLiveEvent<Unit>()
    val editProfileClicked = MutableLiveEvent<Unit>()
    val dismissScreen = MutableLiveEvent<Unit>()
    val licensePlateUpdateInProgress = MutableLiveData(false)
    val nameText = MutableLiveData("")
    val emailText = MutableLiveData("")
    val licensePlateText = MutableLiveData("")
    val addressText = MutableLiveData("")
    val updateUi = MutableLiveEvent<OnBoarding>()

    override val onboardingType: OnBoardingTypes
        get() = OnBoardingTypes.ACCESS_PAY

    /**
     * Onboarding data is passed straight to the UI as an event rather than mapped here.
     */
    override fun updateData(data: OnBoarding) {
        updateUi.sendEvent(data)
    }

    fun updateDataConsent(isTermsAgreed: Boolean) {
        // If no cached user is available, the callback never runs, so no request is made and
        // saveInProgress stays false.
        loadCachedUser { user ->
            viewModelScope.launch {
                // Set with value on the main thread before the background call, and cleared with
                // postValue in handleResponse.
                saveInProgress.value = true
                val result = resultOf(backgroundDispatcher) {
                    parkingRepository.updateConsent(
                        ciam = user.ciamId,
                        vinId = vehicleDataProvider.finOrVin.value,
                        consentRequest = UpdateConsentRequest(
                            convertTo(OnboardingConsentType.DATA_SHARING_CONSENT_PARKING),
                            isTermsAgreed
                        )
                    )
                }
                handleResponse(result)
            }
        }
    }

    /**
     * A helper function to handle parking data consent api response
     * @param result [Result] api call result
     */
    fun handleResponse(result: Result<ConsentStatus>) {
        // Sent before the result is checked, so a refresh is requested on error and on
        // cancellation too.
        updateOnboardingData.sendEvent(Unit)
        saveInProgress.postValue(false)
        when (result) {
            is OnSuccess -> {
                // The toggle shows the consent value returned by the server, not the isTermsAgreed
                // value that was sent.
                isTermsAccepted.postValue(result.get().consentValue)
                dismissScreen.sendEvent(Unit)
            }
            is OnError -> {
                MyStarLogger.e("updateConsent api call failed ${result.exception}")
            }
            is OnCancelException -> {
                MyStarLogger.d("updateConsent api call is cancelled")
            }
        }
    }

    /**
     * A helper function to fetch user data of name, license plate, email and address value
     * @param delay [Long] delay before the license plate is fetched
     */
    fun updateUserData(delay: Long = 0) {
        // This flag covers only the license plate, and updateUserProfileData starts its own
        // coroutine, so the profile fields do not wait for the delay.
        licensePlateUpdateInProgress.value = true
        updateUserProfileData()
        viewModelScope.launch {
            // The delay is in milliseconds, and the default 0 means no wait. The flag below is
            // cleared after the fetch whether a plate was found or the fallback was used.
            delay(delay)
            fetchLicensePlateValue()
            licensePlateUpdateInProgress.value = false
        }
    }

    /**
     * A helper function to fetch user data of name, email and address value
     */
    fun updateUserProfileData() {
        loadCachedUser { user ->
            nameText.value = user.formattedName
            emailText.value = getValue(user.email)
            addressText.value = getValue(user.formattedAddress)
        }
    }

    /**
     * gets the value passed or the no information text if it is null
     * @param value [String?] user information value
     */
    fun getValue(value: String?): String {
        // For example, a null email becomes the no-information text and sets the toggle to false,
        // while an empty string is kept as it is.
        return if (value != null) {
            value
        } else {
            getNoInformationText()
        }
    }

    // Falling back to the no information text also resets the terms toggle
    private fun getNoInformationText(): String {
        // This side effect is why any missing user or vehicle value unticks the terms toggle.
        updateToggleStatus(false)
        return noInformationText()
    }

    private suspend fun fetchLicensePlateValue(): Any {
        // Returns Unit when a plate is set and the fallback String otherwise, hence Any. The
        // fallback applies when there is no selected vehicle id or no vehicle is loaded for it.
        return VehicleRepo.selectedVehicleId()?.let { vinValue ->
            VehicleRepo.loadVehicleByVin(vinValue)?.let { vehicleInfo ->
                licensePlateText.value = vehicleInfo.licensePlate
            } ?: getNoInformationText()
        } ?: getNoInformationText()
    }

    fun updateToggleStatus(termsAccepted: Boolean) {
        // Uses postValue so it can be called from any thread.
        isTermsAccepted.postValue(termsAccepted)
    }

    fun getConsentStatus(onBoarding: OnBoarding?): Boolean {
        // The first DATA_SHARING_CONSENT_PARKING entry decides the result. A null onboarding, a
        // null status list or no matching entry yields false.
        return onBoarding?.consentStatus?.asSequence()
            ?.filter {
                it.consentType == OnboardingConsentType.DATA_SHARING_CONSENT_PARKING
            }
            ?.firstOrNull()?.consentValue ?: false
    }

    private fun loadCachedUser(onCachedUserReady: (user: User) -> Unit) {
        viewModelScope.launch {
            // A failed load or a null user drops the callback without any logging.
            IngressRepository.loadCachedUserAsync().getOrNull()?.let { onCachedUserReady(it) }
        }
    }

    fun noInformationText(): String {
        return viewMapper.getNoInformationText()
    }

    fun onLicensePlateClicked() {
        editLicensePlateClicked.sendEvent(Unit)
    }

    fun onProfileFieldClicked() {
        editProfileClicked.sendEvent(Unit)
    }
}
