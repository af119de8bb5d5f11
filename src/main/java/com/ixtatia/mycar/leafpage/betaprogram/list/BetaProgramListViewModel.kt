/*
 * Backs the beta program list screen. It loads the active beta programs for the current user and
 * vehicle, then the user's notification setting. It also handles enrolling, opting out, the
 * notification switch and the beta program agreement, and it sends analytics events for the
 * screen's clicks. Every result is written into one MutableStateFlow by copying its current value,
 * and the UI reads it through viewState. Each remote call first loads the cached user and, for
 * vehicle calls, the finOrVin from CarStatusManager. Failures go through globalError, which turns
 * the error into a popup and ends loading.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramEvent
import com.ixtatia.mycar.leafpage.betaprogram.model.AllBetaProgramsResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgram
import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import com.ixtatia.mycar.leafpage.betaprogram.model.toDomainModel
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramActionsServicePublisherImpl
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramRemoteDataSourceInt
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramErrorParser
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.leafpage.betaprogram.util.getCurrentDay
import com.ixtatia.mycar.leafpage.betaprogram.util.isMoreThanAMonth
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.legal.LegalRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * stateSource defaults to a fresh flow holding a default BetaProgramListViewState, so a caller can
 * supply a flow already seeded with a state; viewState exposes that same flow.
 */
class BetaProgramListViewModel(
    private val betaProgramRemoteDataSource: BetaProgramRemoteDataSourceInt,
    private val carStatusManager: CarStatusManager,
    private val stateSource: MutableStateFlow<BetaProgramListViewState> = MutableStateFlow(
        BetaProgramListViewState()
    ),
    private val errorParser: BetaProgramErrorParser,
    private val ingressRepository: IngressRepository,
    private val actionService: BetaProgramActionsServicePublisherImpl,
    private val legalRepo: LegalRepo

) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set to true at load when the server reports notifications enabled. While it stays true,
     * switching notifications on shows no snackbar.
     */
    private var isFirstTime: Boolean = false

    companion object {
        private const val TAG = "BetaProgramListViewModel"
        /**
         * Sent as huVersion when the car status has no head unit software version.
         */
        private const val SOFTWARE_VERSION_DEFAULT = "1"
        /**
         * Compared, ignoring case, as a prefix of each agreement's documentId to pick the
         * agreement changed by changeBetaProgramServiceStatus.
         */
        private const val BETA_PROGRAM_DOCUMENT_ID = "User Agreement - Beta Program"
        /**
         * Logged whenever an action stops early because no cached user or no finOrVin could be
         * read.
         */
        const val ERROR_USER = "error user"
    }

    /**
     * Read-only view of stateSource. Every state change in this class goes through
     * stateSource.value, so collectors see each copy.
     */
    val viewState: StateFlow<BetaProgramListViewState> = stateSource.asStateFlow()

    /**
     * Assigned in init straight from actionService's subscriber. Values pushed through
     * deactivateProgramPublisher are expected to show up here.
     */
    val deactivateProgramFlow: Flow<String>

    init {
        // The startup load: loading is switched on, the programs are fetched, and notification
        // status is requested only when that fetch succeeded.
        viewModelScope.launch {
            // show loading
            stateSource.value = stateSource.value.copy(
                isLoading = true
            )
            // get all active beta program
            val betaProgramsResponse = getAllActiveBetaPrograms()
            // if success get notification status
            if (betaProgramsResponse is MBResult.Success) {
                // isLoading goes back to false only in getNotificationsStatusSuccess or in
                // globalError. A successful program fetch therefore keeps the spinner until
                // notifications arrive.
                getNotificationsStatus()
            }
        }
        deactivateProgramFlow = actionService.deactivateProgramSubscriber
    }

    /**
     * isInProgram true enrolls targetId and false opts it out. Clearing betaProgramEnrollSuccess
     * first lets a later success raise the dialog again.
     */
    fun enrollInProgram(targetId: String, isInProgram: Boolean) {
        // hide the success dialog
        stateSource.value = stateSource.value.copy(
            betaProgramEnrollSuccess = false
        )
        when (isInProgram) {
            true -> enrollInBetaProgram(targetId)
            else -> optOutBetaProgram(targetId)
        }
    }

    fun onNotificationToggleClicked(isChecked: Boolean) {
        // The switch and snackbar update right away, before the request. A failed
        // toggleNotifications call puts the switch back and shows an error popup.
        stateSource.value = stateSource.value.copy(
            isNotificationEnabled = isChecked,
            betaProgramPopup = when {
                // Example: load reported enabled, so isFirstTime is true. Switching on gives
                // NO_POPUP, switching off gives SNACKBAR_NOTIFICATION_OFF, and after one
                // successful toggle switching on gives SNACKBAR_NOTIFICATION_ON.
                isChecked && !isFirstTime -> BetaProgramPopup.SNACKBAR_NOTIFICATION_ON
                !isChecked -> BetaProgramPopup.SNACKBAR_NOTIFICATION_OFF
                else -> BetaProgramPopup.NO_POPUP
            }
        )
        viewModelScope.launch {
            val currentUser = getUser()
            if (currentUser == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                // Without a user no request is sent, and the switch keeps the value set above. The
                // popup comes from parsing a null error.
                globalError(null)
                return@launch
            }
            val toggleResult = betaProgramRemoteDataSource.toggleNotifications(
                meID = currentUser.ciamId,
                enable = isChecked
            )
            // Only a failed request puts the switch back to its previous position.
            if (toggleResult is MBResult.Error) {
                stateSource.value = stateSource.value.copy(
                    isNotificationEnabled = !isChecked
                )
                globalError(error = toggleResult.exception)
                return@launch
            }
            // Cleared only after a toggle request succeeded. A missing user or a failed request
            // returns early and keeps the flag.
            isFirstTime = false
        }
    }

    /**
     * Reads the stored notification setting for the cached user's ciamId. A missing user or an
     * error response ends in globalError.
     */
    private suspend fun getNotificationsStatus() {
        val currentUser = getUser()
        if (currentUser == null) {
            MyStarLogger.i(ERROR_USER, TAG)
            globalError(null)
            return
        }
        when (val notificationsStatus = betaProgramRemoteDataSource.getNotifications(currentUser.ciamId)) {
            is MBResult.Success -> {
                getNotificationsStatusSuccess(notificationsStatus.data)
            }
            is MBResult.Error -> globalError(error = notificationsStatus.exception)
        }
    }

    private fun getNotificationsStatusSuccess(notificationRequestBody: NotificationRequestBody?) {
        // A null body or a null enable field counts as disabled, so both isFirstTime and the
        // switch become false.
        isFirstTime = notificationRequestBody?.enable == true
        stateSource.value = stateSource.value.copy(
            isNotificationEnabled = notificationRequestBody?.enable == true,
            isLoading = false
        )
    }

    /**
     * Marks the program whose id equals the enrolled appKey as enabled. A null list stays null,
     * and an unmatched id leaves the list unchanged but still raises the success dialog.
     */
    private fun successEnrollment(id: String) {
        MyStarLogger.i("success call ", TAG)
        // update the state
        val betaProgramList = stateSource.value.betaPrograms?.map {
            if (id == it.id) {
                return@map it.copy(isEnabled = true)
            } else {
                return@map it
            }
        }
        stateSource.value = stateSource.value.copy(
            betaPrograms = betaProgramList,
            betaProgramEnrollSuccess = true
        )
    }

    private fun successOptOutBetaProgram(id: String) {
        MyStarLogger.i("success call ", TAG)

        // within a month of the sundown date, the sundown popup is shown while the survey is still open
        val betaProgramList = stateSource.value.betaPrograms?.map {
            if (id == it.id) {
                var shouldShowSundown = isMoreThanAMonth(
                    it.sundown?.date
                )
                // check if the feedback was not already sent
                if (!shouldShowSundown) {
                    shouldShowSundown = it.sundown?.surveyCompletedDate.isNullOrEmpty()
                        .not() || it.sundown?.surveyHash.isNullOrEmpty()
                }
                // The popup is set while mapping, and the copy after the map reads
                // stateSource.value again, so the popup survives. ENROLL_OUT_SUCCESS_SUNDOWN
                // appears only within a month of the sundown date, with no completed survey date
                // and a non-empty survey hash. In every other case betaProgramPopup becomes null and
                // showBetaProgramFeedback is raised instead.
                stateSource.value = stateSource.value.copy(
                    betaProgramPopup = if (!shouldShowSundown) BetaProgramPopup.ENROLL_OUT_SUCCESS_SUNDOWN else null,
                    showBetaProgramFeedback = shouldShowSundown
                )
                return@map it.copy(
                    // mark as no longer enrolled
                    isEnabled = false,
                    deactivationDate = getCurrentDay()
                )
            } else {
                return@map it
            }
        }
        // Opt-out also stamps deactivationDate with the current day on the matching program.
        stateSource.value = stateSource.value.copy(
            betaPrograms = betaProgramList
        )
    }

    /**
     * Returns the result so init can decide whether to load notifications. A missing user or
     * finOrVin calls globalError and returns an Error wrapping an empty Throwable.
     */
    private suspend fun getAllActiveBetaPrograms(): MBResult<AllBetaProgramsResponse> {
        // get id user
        val user = getUser()
        if (user == null) {
            globalError(null)
            return MBResult.Error(Throwable())
        }
        // get finorvin
        val finorvin = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin
        if (finorvin == null) {
            globalError(null)
            return MBResult.Error(Throwable())
        }
        // call infotainmentvariant and software
        val infotainmentVariant =
            carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitType?.name
        // The head unit type may stay null and is passed on as is, while the software version
        // falls back to SOFTWARE_VERSION_DEFAULT.
        val operationSystemVersion = carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitSoftwareVersion?.name
            ?: SOFTWARE_VERSION_DEFAULT

        val result = betaProgramRemoteDataSource.getAllActiveBetaPrograms(
            meID = user.ciamId,
            vin = finorvin,
            huType = infotainmentVariant,
            huVersion = operationSystemVersion
        )
        when (result) {
            is MBResult.Error -> globalError(error = result.exception)
            is MBResult.Success -> successAllActiveBetaPrograms(betaPrograms = result.data.toDomainModel())
        }
        return result
    }

    /**
     * Replaces the whole program list, including with null. The log line prints the first id, or
     * "null" when the list is empty or missing.
     */
    private fun successAllActiveBetaPrograms(betaPrograms: List<BetaProgram>?) {
        MyStarLogger.i(betaPrograms?.firstOrNull()?.id + "<<<<<<", TAG)

        stateSource.value = stateSource.value.copy(
            betaPrograms = betaPrograms
        )
    }

    /**
     * Logs the message, maps the error through errorParser and clears isLoading. specificBetaError
     * only replaces a NETWORK_ERROR result.
     */
    private fun globalError(
        error: Throwable?,
        specificBetaError: BetaProgramPopup? = null
    ) {
        MyStarLogger.i("error message ${error?.message}", TAG)
        val parsedError = errorParser.parse(error)
        stateSource.value = stateSource.value.copy(
            isLoading = false,
            betaProgramPopup = when (parsedError) {
                // Example: parse gives NETWORK_ERROR and specificBetaError is ENROLL_IN_ERROR, so
                // the popup is ENROLL_IN_ERROR. Any other parsed popup is shown unchanged.
                BetaProgramPopup.NETWORK_ERROR -> when (specificBetaError != null) {
                    true -> specificBetaError
                    false -> parsedError
                }
                else -> parsedError
            }
        )
    }

    /**
     * Any error from the cached user load becomes null. Every caller treats null as missing user.
     */
    private suspend fun getUser(): User? {
        val user = when (val result = ingressRepository.loadCachedUserAsync()) {
            is MBResult.Error -> null
            is MBResult.Success -> result.data
        }
        return user
    }

    /**
     * Records which program the popup belongs to. The four popup tracking methods below send
     * nothing while this is null.
     */
    fun updateLastBetaProgramInteracted(targetId: String) {
        stateSource.value = stateSource.value.copy(
            lastBetaProgramInteracted = targetId
        )
    }

    /**
     * Sets NO_POPUP rather than null, which differs from the null that successOptOutBetaProgram
     * can set.
     */
    fun resetPopup() {
        stateSource.value = stateSource.value.copy(
            betaProgramPopup = BetaProgramPopup.NO_POPUP
        )
    }

    /**
     * appKey is sent to the service and is also matched against program ids in successEnrollment,
     * so it must equal the program id for the list to update.
     */
    private fun enrollInBetaProgram(appKey: String) {
        viewModelScope.launch {
            // get user
            val user = getUser()
            if (user == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                // Supplying ENROLL_IN_ERROR makes a network-type failure show the enroll-specific
                // popup, while other parsed errors keep their own popup.
                globalError(null, BetaProgramPopup.ENROLL_IN_ERROR)
                return@launch
            }
            // get fin or vin
            val finOrVin = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin
            if (finOrVin == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                globalError(null, BetaProgramPopup.ENROLL_IN_ERROR)
                return@launch
            }

            // get headUnitType and software version
            val headUnit =
                carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitType?.name
            val softwareVersion = carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitSoftwareVersion?.name
                ?: SOFTWARE_VERSION_DEFAULT

            val success = betaProgramRemoteDataSource.enrollVehicleProgram(
                meID = user.ciamId,
                vin = finOrVin,
                appKey = appKey,
                huType = headUnit,
                huVersion = softwareVersion
            )

            when (success) {
                is MBResult.Error -> globalError(
                    error = success.exception,
                    specificBetaError = BetaProgramPopup.ENROLL_IN_ERROR
                )
                is MBResult.Success -> successEnrollment(appKey)
            }
        }
    }

    /**
     * Clears the enroll success flag after the dialog is handled. If it is not cleared, the UI
     * still sees it set.
     */
    fun resetSuccessfulDialog() {
        stateSource.value = stateSource.value.copy(
            betaProgramEnrollSuccess = false
        )
    }

    /**
     * Clears the feedback flag that successOptOutBetaProgram raises, so the feedback prompt is not
     * shown again.
     */
    fun resetSendToFeedbackDialog() {
        stateSource.value = stateSource.value.copy(
            showBetaProgramFeedback = false
        )
    }

    /**
     * Mirrors enrollInBetaProgram with the same user, finOrVin and head unit lookups, but uses
     * ENROLL_OUT_FAIL as the specific error and successOptOutBetaProgram on success.
     */
    private fun optOutBetaProgram(appKey: String) {
        viewModelScope.launch {
            // get user
            val user = getUser()
            if (user == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                globalError(null, BetaProgramPopup.ENROLL_OUT_FAIL)
                return@launch
            }
            // get fin or vin
            val finOrVin = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin
            if (finOrVin == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                globalError(null, BetaProgramPopup.ENROLL_OUT_FAIL)
                return@launch
            }
            val headUnit =
                carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitType?.name
            val softwareVersion = carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitSoftwareVersion?.name
                ?: SOFTWARE_VERSION_DEFAULT
            val success = betaProgramRemoteDataSource.optOutBetaProgram(
                meID = user.ciamId,
                vin = finOrVin,
                appKey = appKey,
                huType = headUnit,
                huVersion = softwareVersion
            )

            when (success) {
                is MBResult.Error -> globalError(
                    error = success.exception,
                    specificBetaError = BetaProgramPopup.ENROLL_OUT_FAIL
                )
                is MBResult.Success -> successOptOutBetaProgram(appKey)
            }
        }
    }

    /**
     * Forwards appKey to actionService and returns its Boolean unchanged. No state in this class
     * is touched.
     */
    fun deactivateProgramPublisher(appKey: String): Boolean =
        actionService.deactivateProgramPublisher(appKey)

    /**
     * Beta Popup pages
     */
    fun betaProgramPopupTermsAndConditionsClicked() {
        // Sends an AvailableProgramPopUp event for the last interacted program. When none has been
        // recorded, nothing is sent.
        stateSource.value.lastBetaProgramInteracted?.let {
            BetaProgramEvent.AvailableProgramPopUp(it, "terms_and_conditions").trackEvent()
        }
    }

    fun betaProgramOptOutClicked() {
        stateSource.value.lastBetaProgramInteracted?.let {
            BetaProgramEvent.AvailableProgramPopUp(it, "opt_out").trackEvent()
        }
    }

    fun betaProgramPopupCloseClicked() {
        stateSource.value.lastBetaProgramInteracted?.let {
            BetaProgramEvent.AvailableProgramPopUp(it, "close_pop_up").trackEvent()
        }
    }

    fun betaProgramPopupDisplayed() {
        stateSource.value.lastBetaProgramInteracted?.let {
            BetaProgramEvent.AvailableProgramPopUp(it, "displayed").trackEvent()
        }
    }
    /**
     * Beta program actions
     */
    fun betaProgramPopupAcceptClicked(id: String) {
        // Unlike the popup page methods above, these take the id directly and always send an
        // event.
        BetaProgramEvent.AvailableProgramPopUp(id, "accept").trackEvent()
    }

    fun betaProgramPopupDeclineClicked(id: String) {
        BetaProgramEvent.AvailableProgramPopUp(id, "decline").trackEvent()
    }

    /**
     * Card actions
     */
    fun cardMoreMenuClicked(id: String) {
        BetaProgramEvent.AvailableProgram(id, "more_options").trackEvent()
    }

    fun cardItemBind(id: String) {
        BetaProgramEvent.AvailableProgram(id, "program_card_displayed").trackEvent()
    }

    fun cardMoreDetailsClicked(id: String) {
        BetaProgramEvent.AvailableProgram(id, "view_details").trackEvent()
    }

    /**
     * The event name follows isChecked: true sends notification_toggle_on and false sends
     * notification_toggle_off.
     */
    fun cardEnrollmentToggleClicked(id: String, isChecked: Boolean) {
        BetaProgramEvent.AvailableProgram(
            id,
            if (isChecked) "notification_toggle_on" else "notification_toggle_off"
        ).trackEvent()
    }

    /**
     * Overflow action
     */
    fun overFlowMenuOpenTerms(appKey: String) {
        // Overflow menu events use AvailableProgramOptions keyed by appKey rather than by program
        // id.
        BetaProgramEvent.AvailableProgramOptions(appKey, "terms_and_conditions").trackEvent()
    }

    fun overFlowMenuOpenFeedback(appKey: String) {
        BetaProgramEvent.AvailableProgramOptions(appKey, "feedback").trackEvent()
    }

    fun overFlowMenuOpenDetail(appKey: String) {
        BetaProgramEvent.AvailableProgramOptions(appKey, "view_details").trackEvent()
    }

    /**
     * The opt-out click is tracked before any agreement lookup, so it is sent even when the update
     * below never happens.
     */
    fun changeBetaProgramServiceStatus(isServiceActive: Boolean) {
        betaProgramOptOutClicked()
        viewModelScope.launch {
            // A null terms state, null agreements or no matching document ends the coroutine with
            // no state change and no popup.
            val result = legalRepo.getUserAgreementsTermsAndConditionsState() ?: return@launch
            val agreements = result.agreements ?: return@launch
            val agreement = agreements.firstOrNull { document ->
                document.documentId.startsWith(BETA_PROGRAM_DOCUMENT_ID, true)
            } ?: return@launch
            // Example: isServiceActive true gives ACCEPTED. With false, an ACCEPTED agreement
            // becomes REJECTED and any other state is sent back unchanged.
            val finalState = when {
                isServiceActive -> AgreementAcceptanceState.ACCEPTED
                agreement.acceptedByUser == AgreementAcceptanceState.ACCEPTED -> AgreementAcceptanceState.REJECTED
                else -> agreement.acceptedByUser
            }
            val mutableAgreement = agreement.copy(
                acceptedByUser = finalState
            )
            // Only the single matching agreement is sent, with just its acceptance state replaced.
            when (
                val stateResult = legalRepo.updateTermsAndConditionsStatus(
                    listOf(
                        mutableAgreement
                    )
                )
            ) {
                is AsyncResult.Success -> {
                    // agreement updated, close the page
                    stateSource.value = stateSource.value.copy(
                        betaProgramOptOutSuccess = true
                    )
                }
                is AsyncResult.Error -> {
                    // The error is cast to ResponseError before optParse. Its popup result is
                    // written directly, with no loading change and no NETWORK_ERROR override.
                    MyStarLogger.i("error message ${stateResult.error}", TAG)
                    val errorPopup =
                        errorParser.optParse(stateResult.error as ResponseError)
                    stateSource.value = stateSource.value.copy(
                        betaProgramPopup = errorPopup
                    )
                }
            }
        }
    }
}
