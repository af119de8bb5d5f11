/*
 * Runs a multi-step stolen-vehicle case dialog by loading the selected vehicle's theft case from
 * the repository and mapping its status to a starting screen or an end state, which it hands to
 * caller callbacks. Each confirm step sets isStolenVehicleCaseLoading to true, launches a
 * repository call in viewModelScope, and clears the flag in both the success and the failure
 * callback; failures also queue an error popup. The public fields countryOfTheftLanguageCode and
 * caseId are read by the matching confirm calls, so they need to be set before those calls. Every
 * repository-backed action does nothing when vehicleNumber is null, and its callback is then never
 * invoked. Click handlers only send analytics events.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpEvent
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseClosingState
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class StolenVehicleHelpCaseBuilderViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val viewMapper: StolenVehicleHelpCaseBuilderViewMapper,
    private val myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider) {
    /**
     * Loading indicator that stays true from the start of any confirm call until that call's
     * success or failure callback runs. cancelTheftCase does not touch it.
     */
    val isStolenVehicleCaseLoading = MutableLiveData(false)
    /**
     * True only while loadPoliceInformation is actually fetching. Calls served from cached police
     * data leave it false.
     */
    val isPoliceInformationLoading = MutableLiveData(false)
    val completedScreenList = HashSet<Screen>()
    /**
     * Sent with confirmData; a null value is sent as an empty string.
     */
    var countryOfTheftLanguageCode: String? = null
    /**
     * Sent by confirmCaseResolutionNumber; a null value is sent as an empty string.
     */
    var caseId: String? = null
    /**
     * Filled asynchronously by loadSocPhoneNumber, so reads made before that coroutine finishes
     * still see null.
     */
    var socPhoneNumber: String? = null
    /**
     * Cached by loadPoliceInformation. Once this or policeWebsite is non-null, later calls reuse
     * the cached values and make no new request.
     */
    var policePhoneNumber: String? = null
    var policeWebsite: String? = null
    /**
     * Tag attached to every analytics event sent from the click handlers below.
     */
    private val trackingLeafName = "stolenVehicleHelpCaseBuilder"

    override val ignoreBlockingStateStatusLine = true

    /**
     * The callback runs after the suspend load, not synchronously. Only the three closing statuses
     * map to an end state; any other status, or a missing case, yields null so the caller can hide
     * the button.
     */
    fun shouldDisplayCloseCaseButton(function: (StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState?) -> Unit) {
        vehicleNumber?.let {
            viewModelScope.launch {
                val theftCase = stolenVehicleHelpRepository.loadTheftCase(it)

                function.invoke(
                    when (theftCase?.status) {
                        Status.CAR_FOUND -> StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.FOUND
                        Status.CAR_NOT_FOUND -> StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.NOT_FOUND
                        Status.THEFT_CANCELLED_BY_SOC -> StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.CLOSED
                        else -> null
                    }
                )
            }
        }
    }

    fun confirmData(dataConfirmed: () -> Unit) {
        vehicleNumber?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            // The paint is read from the selected car before the coroutine starts, so later car
            // changes do not affect this request.
            val paint = myCarProvider.selectedCar?.paint

            // Declared locally so both branches below share one confirm request with the same
            // loading and error handling.
            suspend fun confirmDataRequest() {
                stolenVehicleHelpRepository.confirmData(vin, countryOfTheftLanguageCode.orEmpty(), {
                    dataConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                        Command.PopUp.Error(
                            text = viewMapper.mapToErrorMessage(it),
                            titleRes = R.string.mystar_leafpage_svh_error_generic_title
                        )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
            viewModelScope.launch {
                // The paint is pushed only when the car has a non-blank description that differs
                // from the one stored on the case. For example, car "Black" against case "Black"
                // skips the update, while car "Black" against a null case paint updates first.
                val isDataUpdated = paint?.description.isNullOrBlank().not()
                        && paint?.description != stolenVehicleHelpRepository.loadTheftCase(vin)?.vehicle?.paint?.description
                if (isDataUpdated) {
                    stolenVehicleHelpRepository.updateVehiclePaint(
                        vin,
                        paint?.code.orEmpty(),
                        paint?.description.orEmpty(),
                        {
                            // Confirmation runs only after the paint update succeeds. A failed
                            // update ends the flow without confirming.
                            viewModelScope.launch {
                                confirmDataRequest()
                            }
                        },
                        {
                            commandQueue.send(
                                Command.PopUp.Error(
                                    text = viewMapper.mapToErrorMessage(it),
                                    titleRes = R.string.mystar_leafpage_svh_error_generic_title
                                )
                            )
                            // The flag is cleared here because confirmDataRequest, which normally
                            // clears it, is never reached on this path.
                            isStolenVehicleCaseLoading.value = false
                        }
                    )
                } else {
                    confirmDataRequest()
                }
            }
        }
    }

    /**
     * Follows the same loading, error-popup and callback pattern as confirmData, but without a
     * paint step.
     */
    fun confirmPoliceContacted(policeConfirmed: () -> Unit) {
        vehicleNumber?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            viewModelScope.launch {
                stolenVehicleHelpRepository.confirmPoliceContacted(vin, {
                    policeConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                        Command.PopUp.Error(
                            text = viewMapper.mapToErrorMessage(it),
                            titleRes = R.string.mystar_leafpage_svh_error_generic_title
                        )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    fun confirmCaseResolutionNumber(caseIdConfirmed: () -> Unit) {
        vehicleNumber?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            viewModelScope.launch {
                // The qualified this reads the view model's caseId field.
                stolenVehicleHelpRepository.confirmCaseResolutionNumber(vin, this@StolenVehicleHelpCaseBuilderViewModel.caseId.orEmpty(), {
                    caseIdConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                        Command.PopUp.Error(
                            text = viewMapper.mapToErrorMessage(it),
                            titleRes = R.string.mystar_leafpage_svh_error_generic_title
                        )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    /**
     * Follows the same pattern; the callback fires only on repository success.
     */
    fun confirmSocContacted(socConfirmed: () -> Unit) {
        vehicleNumber?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            viewModelScope.launch {
                stolenVehicleHelpRepository.confirmSocContacted(vin, {
                    socConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                        Command.PopUp.Error(
                            text = viewMapper.mapToErrorMessage(it),
                            titleRes = R.string.mystar_leafpage_svh_error_generic_title
                        )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    /**
     * Cancelling requires a PIN, and the repository call runs inside confirmPin. The callback
     * receives true on success and false on a repository error or when the user abandons PIN
     * entry.
     */
    fun cancelTheftCase(onCancelTheftCaseCompleted : (Boolean) -> Unit) {
        vehicleNumber?.let { vin ->
            StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                override suspend fun confirmPin(pin: String) {
                    return stolenVehicleHelpRepository.cancelTheftCase(vin, pin, {
                        // Refreshes the vehicle status observers only after a successful cancel.
                        triggerVehicleStatusUpdateForAllObservers()
                        onCancelTheftCaseCompleted.invoke(true)
                    }, {
                        // An invalid PIN shows the dedicated PIN dialog instead of the generic
                        // error popup. Both error paths then report false.
                        if (it?.isPinInvalidError() == true) {
                            StolenVehiclePopupPinProvider.showInvalidPinDialog()
                        } else {
                            commandQueue.send(
                                Command.PopUp.Error(
                                    text = viewMapper.mapToErrorMessage(it),
                                    titleRes = R.string.mystar_general_error_title
                                )
                            )
                        }
                        onCancelTheftCaseCompleted.invoke(false)
                    })
                }

                // No purpose text is supplied for this PIN request.
                override fun getPurpose(): String? = null

                // Reached when PIN entry ends without a PIN, so the caller still gets exactly one
                // false result.
                override fun cancel(cause: PinRequestResult.Error) {
                    onCancelTheftCaseCompleted.invoke(false)
                    MyStarLogger.e("Pin enter canceled by user")
                }
            })
        }
    }

    /**
     * Maps the case status to the step and screen where the dialog should resume. For example,
     * CRN_REQUESTED resumes at POLICE_CONTACT_2 within the POLICE_CONTACT step. An unlisted status
     * or a missing case gives null.
     */
    fun loadIndexChange(onIndexLoaded: (StolenVehicleHelpCaseBuilderDialog.Index?) -> Unit) {
        vehicleNumber?.let { vehicleNumber ->
            viewModelScope.launch {
                when (stolenVehicleHelpRepository.loadTheftCase(vehicleNumber)?.status) {
                    Status.CUSTOMER_DATA_REQUESTED -> onIndexLoaded(
                        StolenVehicleHelpCaseBuilderDialog.Index(
                            StepType.CONFIRMATION,
                            Screen.CONFIRMATION_STEP_1
                        )
                    )
                    Status.POLICE_CONTACT_REQUESTED -> onIndexLoaded(
                        StolenVehicleHelpCaseBuilderDialog.Index(
                            StepType.POLICE_CONTACT,
                            Screen.POLICE_CONTACT_1
                        )
                    )
                    Status.CRN_REQUESTED -> onIndexLoaded(
                        StolenVehicleHelpCaseBuilderDialog.Index(
                            StepType.POLICE_CONTACT,
                            Screen.POLICE_CONTACT_2
                        )
                    )
                    Status.THEFT_STARTED -> onIndexLoaded(
                        StolenVehicleHelpCaseBuilderDialog.Index(
                            StepType.SUPPORT_CONTACT,
                            Screen.SUPPORT_CONTACT_1
                        )
                    )
                    // These statuses all resume at the theft case overview.
                    Status.CAR_NOT_FOUND_CONFIRMATION,
                    Status.THEFT_MANAGED_BY_SOC,
                    Status.CAR_NOT_FOUND,
                    Status.CAR_FOUND,
                    Status.CAR_BACK_IN_POSSESSION -> onIndexLoaded(
                        StolenVehicleHelpCaseBuilderDialog.Index(
                            StepType.SEARCH_START,
                            Screen.THEFT_CASE_OVERVIEW
                        )
                    )
                    else -> onIndexLoaded(null)
                }
            }
        }
    }

    /**
     * Fire-and-forget: there is no callback, so callers must read socPhoneNumber later.
     */
    fun loadSocPhoneNumber() {
        vehicleNumber?.let { vin ->
            viewModelScope.launch {
                socPhoneNumber = stolenVehicleHelpRepository.loadSocPhoneNumber(vin)
            }
        }
    }

    /**
     * The callback is invoked once per call whenever a vehicle number exists, whether the data was
     * fetched or cached. If the repository returns null, both fields stay null, so the next call
     * fetches again.
     */
    fun loadPoliceInformation(callback: () -> Unit) {
        vehicleNumber?.let { vin ->
            if (policeWebsite == null && policePhoneNumber == null) {
                isPoliceInformationLoading.value = true
                viewModelScope.launch {
                    stolenVehicleHelpRepository.loadPoliceInformation(vin)?.let {
                        policePhoneNumber = it.localPolicePhoneNumber
                        policeWebsite = it.localPoliceWebsiteCreate
                    }
                    // The callback runs before the loading flag is cleared, so it executes while
                    // isPoliceInformationLoading is still true.
                    callback.invoke()
                    isPoliceInformationLoading.value = false
                }
            } else {
                callback.invoke()
            }
        }
    }

    /**
     * The report action depends only on a non-blank website; the phone number is ignored here.
     */
    fun shouldShowPoliceReportAction(): Boolean {
        return policeWebsite.isNullOrBlank().not()
    }

    /**
     * Translates the dialog's end state into the closing dialog's state. The when covers all three
     * end states, so adding a new one breaks compilation until it is mapped here.
     */
    fun showCloseCaseDialog(theftCaseEndState: StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState) {
        commandQueue.send(
            Command.Navigation.LeafPage.StolenVehicleHelpCaseCloseDialog(
                asSubLeafPage = true,
                state = when (theftCaseEndState) {
                    StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.CLOSED -> StolenVehicleHelpCaseClosingState.CLOSED
                    StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.FOUND -> StolenVehicleHelpCaseClosingState.CAR_FOUND
                    StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.NOT_FOUND -> StolenVehicleHelpCaseClosingState.CAR_NOT_FOUND
                }
            )
        )
    }

    /**
     * Only the confirmation screen and the two police-contact screens are tracked; every other
     * screen sends nothing.
     */
    fun onNextClicked(screen: CaseAssistScreen) {
        when (screen) {
            Screen.CONFIRMATION_STEP_1 -> StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.SELECT_COUNTRY, trackingLeafName).trackEvent()
            Screen.POLICE_CONTACT_1 -> StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.ENTER_REFERENCE_NUMBER, trackingLeafName).trackEvent()
            Screen.POLICE_CONTACT_2 -> StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.CONFIRM_REFERENCE_NUMBER, trackingLeafName).trackEvent()
            else -> {
                // NOOP
            }
        }
    }

    /**
     * Only backing out of the first confirmation screen is tracked.
     */
    fun onBackClicked(screen: CaseAssistScreen) {
        when (screen) {
            Screen.CONFIRMATION_STEP_1 -> StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.CANCEL_CASE_STEP_1, trackingLeafName).trackEvent()
            else -> {
                // NOOP
            }
        }
    }

    fun onReportTheftToPoliceClicked() {
        StolenVehicleHelpEvent.Report(StolenVehicleHelpEvent.REPORT_THEFT_TO_POLICE, trackingLeafName).trackEvent()
    }

    fun onCallToActivateClicked() {
        // The event name is a string literal rather than a constant on StolenVehicleHelpEvent,
        // unlike the other events.
        StolenVehicleHelpEvent.Report("call_to_activate", trackingLeafName).trackEvent()
    }
}
