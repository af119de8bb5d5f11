/*
 * ViewModel for a parking onboarding page where the user picks a preferred payment card and saves
 * it, or goes on to manage payment methods. A card choice stores an access id through
 * updateCardAccessId, and onSaveClicked then loads the cached user, runs savePaymentRequest on the
 * background dispatcher and, whatever the outcome, refreshes onboarding data, which comes back
 * through updateData as an updateUi event. Manage access either fetches an init token and emits it
 * through showMPayMethodScreen, or emits a stage-dependent web address. The UI observes the
 * LiveData fields and the one-shot events.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingMPayToken
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.CreditCard
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingPaymentManagementMpayAllowed
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingBaseViewModel
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mercedesbenz.data.common.configuration.Stage

class ParkingPreferredPaymentViewModel(
    parkingRepository: ParkingApi,
    private val featureVisibility: FeatureVisibilityCheckerAbstraction,
    vehicleDataProvider: VehicleDataProvider,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingOnboardingBaseViewModel(
    parkingRepository = parkingRepository,
    vehicleDataProvider = vehicleDataProvider,
    backgroundDispatcher = backgroundDispatcher) {

    /**
     * Reset to false with postValue once a save response is handled, so the reset can come from a
     * non-main thread.
     */
    val saveInProgress = MutableLiveData(false)
    val enableSave = MutableLiveData(false)
    val updateUi = MutableLiveEvent<OnBoarding>()
    val showMPayMethodScreen = MutableLiveEvent<String>()
    val showManagePaymentForOneWeb = MutableLiveEvent<String>()

    /**
     * Stays null until updateCardAccessId runs, and while it is null a save does nothing.
     */
    var accessId: String? = null

    fun onSaveClicked() {
        savePaymentAsset(accessId)
    }

    fun savePaymentAsset(accessId: String?) {

        // An early return skips the user load and the request, and leaves saveInProgress
        // unchanged.
        if (accessId == null)
            return

        viewModelScope.launch {
            // If the cached user fails to load, the failure is only logged, and neither
            // saveInProgress nor the onboarding data is touched.
            when (val userResult = IngressRepository.loadCachedUserAsync()) {

                is MBResult.Success -> {
                    // The request runs through resultOf on backgroundDispatcher, and the Result it
                    // returns is handled back in viewModelScope.
                    val response = resultOf(backgroundDispatcher) { savePaymentRequest(userResult, accessId) }
                    handleOnSaveResponse(response)
                }
                is MBResult.Error -> MyStarLogger.e("Failed to get user details")
            }
        }
    }

    private fun handleOnSaveResponse(result: Result<CreditCard>) {
        saveInProgress.postValue(false)
        // The refresh runs after success, error and cancellation alike, so the page reloads
        // whatever the save outcome.
        updateOnboardingData()
        when (result) {
            is OnSuccess -> MyStarLogger.d("saveSelectedCreditCard is saved")
            is OnError -> MyStarLogger.d("selectPaymentAsset api call OnError")
            is OnCancelException -> MyStarLogger.d("selectPaymentAsset api call is cancelled")
        }
    }

    fun onManageAccessClicked() {
      // The feature flag picks the route: the in-app token flow, or the web page for managing
      // payment.
      if (featureVisibility.isOnboardingPaymentManagementMpayAllowed) fetchMpayTokenAndNavigateToMpayScreens()
      else showManagePaymentForOneWeb.sendEvent(getOneWebManagePaymentUrl())
    }

    private fun fetchMpayTokenAndNavigateToMpayScreens() {
        // Set through value, so this must be called on the main thread; it is cleared at the end
        // of the coroutine on both user-load branches.
        isUpdateDataInProgress.value = true
        viewModelScope.launch {
            when (val userResult = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Success -> {
                    val response = resultOf(backgroundDispatcher) { fetchMpayTokenRequest(userResult) }
                    onMPayTokenResponse(response)
                }
                is MBResult.Error -> MyStarLogger.e("Failed to get user details")
            }
            isUpdateDataInProgress.value = false
        }
    }
    fun onMPayTokenResponse(result: Result<ParkingMPayToken>) {
        when (result) {
            is OnSuccess -> {
                // A successful response with a null init token causes no navigation and no log.
                result.get().mPayInitToken?.let { mPayInitToken -> showMPayMethodScreen.sendEvent(mPayInitToken) }
            }
            is OnError -> MyStarLogger.d("generateMPayInitToken api call OnError")
            is OnCancelException -> MyStarLogger.d("generateMPayInitToken api call is cancelled")
        }
    }

    fun getOneWebManagePaymentUrl(): String {
        // Any stage other than PROD or NON_PROD falls back to the non-production address.
        return when (AppFamilyRepo.selectedStage()) {
            Stage.NON_PROD -> "https://preprod.portal.example/passengercars/being-an-owner/my-area/my-profile.html/"
            Stage.PROD -> "https://www.portal.example/passengercars/being-an-owner/my-area/my-profile.html/"
            else -> "https://preprod.portal.example/passengercars/being-an-owner/my-area/my-profile.html/"
        }
    }

    fun updateCardAccessId(accessId: String) {
        this.accessId = accessId
    }

    /**
     * Each card's isCardPreSelected mirrors its own flag, but enableSave ends up equal to the last
     * card's flag: for flags [true, false] Save is disabled. An empty list leaves enableSave
     * unchanged.
     */
    fun updateSaveButtonBasedOnCardSelection(cards: List<CreditCard>) {
        for (item in cards) {
            item.isCardPreSelected = item.isPreferredPaymentMethodSet
            setSaveButtonState(item.isPreferredPaymentMethodSet)
        }
    }
    fun setSaveButtonState(buttonState: Boolean) {
        enableSave.value = buttonState
    }

    /**
     * Override of the base view model's hook, which forwards the loaded onboarding data to the UI
     * as a one-shot event.
     */
    override fun updateData(data: OnBoarding) {
        updateUi.sendEvent(data)
    }

    /**
     * ACCESS_PAY is the onboarding type this page reports to its base view model.
     */
    override val onboardingType: OnBoardingTypes = OnBoardingTypes.ACCESS_PAY
}
