/*
 * Runs the vehicle authorization step of a device login and shows its progress through one state
 * flow that starts on the verification code. On an authorization attempt, it loads the user's
 * onboarding-relevant agreements first. If any of them is unaccepted and the feature toggle is on,
 * it emits a one-shot event to show the terms of use and waits for agreementsAccepted. Otherwise
 * it confirms the device code, moving the state from Ongoing to Finished or Error. Meanwhile a
 * separate coroutine watches the vehicle list for a FIN/VIN that was not there before and loads
 * that vehicle's image into the same state.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.AuthorizationState
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.ScreenData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import mercedesbenz.feature.legal.utils.extensions.isAccepted

/**
 * The defaults of artificialLoadingDelay and ioDispatcher can be replaced through the constructor,
 * so the wait and the dispatcher need not be fixed.
 */
class DeviceLoginVehicleAuthorizationViewModel(
    private val deviceLoginData: DeviceLoginData,
    private val userDataInteractor: UserDataInteractor,
    private val codoAgreementsRepository: SoeAgreementsRepository,
    private val deviceLoginInteractor: DeviceLoginInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val vehicleImageInteractor: VehicleImageInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val featureService: FeatureService,
    private val artificialLoadingDelay: Long = ARTIFICIAL_LOADING_DELAY,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val layoutDirection: LayoutDirection,
) : ViewModel() {

    /**
     * Holds the first new FIN/VIN found by an observer, so later observers load its image at once
     * instead of waiting for the vehicle list again.
     */
    private var newlyAssignedFinOrVinCandidate: String? = null

    /**
     * The first state shows deviceLoginData.userCode and has no error and no image.
     */
    private val _screenDataState = MutableStateFlow(
        value = ScreenData(
            generalError = null,
            vehicleImage = null,
            authorizationState = AuthorizationState.VerificationCode(
                value = deviceLoginData.userCode,
            ),
        ),
    )
    val screenDataState: StateFlow<ScreenData> = _screenDataState

    /**
     * After the terms are accepted, the UI is expected to call agreementsAccepted to continue.
     */
    val openToUEvent: MutableLiveUnitEvent = MutableLiveUnitEvent()

    fun attemptAuthorization() {
        viewModelScope.launch(ioDispatcher) {
            // Runs before every branch, including the error and ToU branches. Each call launches
            // its own observer.
            observeVehicleListUpdatesForImage()
            // Null means the user data or the user locale was missing. An empty list skips the
            // terms-of-use check and goes straight to authorization. For example, with two
            // agreements, one unaccepted, and the toggle on, only the event is sent.
            val codoAgreements = onboardingRelevantCodoAgreements()
            if (codoAgreements == null) {
                MBLoggerKit.e(
                    message = "Could not load onboarding relevant Codo agreements because user " +
                            "locale was null!",
                )
                _screenDataState.update {
                    it.copy(generalError = errorMessageProvider.generalError())
                }
            } else if (codoAgreements.isNotEmpty() &&
                codoAgreements.any { !it.isAccepted() } &&
                featureService.isToggleEnabled(
                    key = "ris-sdk-show-tou-for-device-code-vehicle-assignment",
                )
            ) {
                // These are not accepted so show the ToU.
                openToUEvent.sendEvent()
            } else {
                performAuthorization()
            }
        }
    }

    /**
     * Does not start another image observer. The one launched by attemptAuthorization is still
     * suspended waiting for Ongoing, which the call below sets.
     */
    fun agreementsAccepted() {
        viewModelScope.launch(ioDispatcher) {
            performAuthorization()
        }
    }

    /**
     * Clears only the general error and leaves the authorization state as it is.
     */
    fun dismissErrorDialog() {
        _screenDataState.update { it.copy(generalError = null) }
    }

    private suspend fun performAuthorization() {
        // Ongoing is set before the delay, so the waiting image observer resumes while the loading
        // state is shown.
        _screenDataState.update {
            it.copy(authorizationState = AuthorizationState.Ongoing)
        }
        delay(artificialLoadingDelay)

        val userCode = deviceLoginData.userCode
        val callbackData = deviceLoginData.variation

        // A success sets Finished. A failure sets Error, with its text taken from the error
        // message provider.
        deviceLoginInteractor.confirmDeviceCodeFlow(
            userCode = userCode,
            variation = callbackData,
        ).onSuccess {
            _screenDataState.update {
                it.copy(authorizationState = AuthorizationState.Finished)
            }
        }.onFailure { throwable ->
            val message = errorMessageProvider.defaultErrorMessage(
                error = throwable,
            )
            _screenDataState.update {
                it.copy(authorizationState = AuthorizationState.Error(message = message))
            }
        }
    }

    /**
     * Reads the current user value rather than waiting for a new one. It keeps agreements that are
     * onboarding-relevant or general user agreements, so a list of one of each plus one unrelated
     * agreement gives two.
     */
    private suspend fun onboardingRelevantCodoAgreements(): List<SoeUserAgreement>? {
        val user = userDataInteractor.getUser().value.getData()
            ?: return null

        val userLocale = user.userLocale()
            ?: return null
        return codoAgreementsRepository.fetchSoeTermsAndConditions(
            country = userLocale.countryCode,
            locale = userLocale.format(),
        ).value.agreements.filter { it.isOnboardingRelevant || it.generalUserAgreement }
    }

    /**
     * A cached candidate skips every wait. Otherwise the observer snapshots the known vehicles,
     * suspends until the state is Ongoing or Finished, and then takes the first FIN/VIN missing
     * from the snapshot.
     */
    private fun observeVehicleListUpdatesForImage() {
        viewModelScope.launch(ioDispatcher) {
            val candidate = newlyAssignedFinOrVinCandidate
            if (candidate != null) {
                loadImage(finOrVin = candidate)
                return@launch
            }

            // Taken before authorization can move on, so vehicles that were already assigned are
            // left out. A missing resource counts as an empty list, which makes every later
            // vehicle look new.
            val lastKnownFinOrVinList =
                vehicleInfoInteractor.getVehicles().firstDataOrNull()?.allVehicles()?.map { it.finOrVin }
                    ?: emptyList()

            // This wait does not end on Error. It resumes only when a later attempt sets Ongoing.
            val authorizationState = screenDataState.map {
                it.authorizationState
            }.firstOrNull {
                it is AuthorizationState.Ongoing || it is AuthorizationState.Finished
            } ?: return@launch

            // Suspends until some emission of the vehicle list holds a new FIN/VIN.
            val newlyAssignedFinOrVin = newlyAssignedFinOrVinFlow(lastKnownFinOrVinList).firstOrNull()
            newlyAssignedFinOrVin?.let {
                newlyAssignedFinOrVinCandidate = it
                loadImage(finOrVin = it)
            }
        }
    }

    /**
     * Each emission becomes its FIN/VIN list, and emissions with no data or no new entry are
     * dropped. For example, with the snapshot [A, B] and the list [A, B, C], the flow emits C.
     */
    private fun newlyAssignedFinOrVinFlow(lastKnownFinOrVinList: List<String>): Flow<String> {
        return vehicleInfoInteractor.getVehicles()
            .mapLatest { resource ->
                resource.getData()?.allVehicles()?.map { it.finOrVin }
            }
            .mapNotNull { finOrVinList ->
                finOrVinList?.firstOrNull { finOrVin ->
                    finOrVin !in lastKnownFinOrVinList
                }
            }
    }

    /**
     * Only a successful load replaces vehicleImage. A failure leaves the earlier image, or null,
     * in place.
     */
    private suspend fun loadImage(finOrVin: String) {
        vehicleImageInteractor.loadVehicleImage(
            finOrVin = finOrVin,
            mode = VehicleImageInteractor.Mode.PERSPECTIVE,
            layoutDirection = layoutDirection,
        ).onSuccess { byteArray ->
            _screenDataState.update { it.copy(vehicleImage = byteArray) }
        }
    }

    private companion object {
        /**
         * The wait is in milliseconds, so the loading state lasts at least three seconds by
         * default.
         */
        const val ARTIFICIAL_LOADING_DELAY = 3_000L
    }
}
