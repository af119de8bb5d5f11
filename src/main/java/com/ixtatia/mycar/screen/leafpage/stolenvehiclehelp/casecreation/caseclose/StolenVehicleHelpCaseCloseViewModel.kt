/*
 * Drives the screen for closing a stolen-vehicle case. `init` chooses the texts for the given
 * closing state and then pushes follow-up states: a PDF download prompt, or police and support
 * contacts loaded in a coroutine. Four action methods follow one pattern. Each reads the vehicle
 * number from the base class, raises `isClosingLoading` and calls the repository with success and
 * error lambdas. On success it triggers a vehicle status update and then the caller's callback; on
 * error it sends an error popup through `commandQueue`. Every path clears the flag. The remaining
 * methods only send tracking events.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpEvent
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import java.io.File

class StolenVehicleHelpCaseCloseViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    val viewMapper: StolenVehicleHelpCaseCloseViewMapper,
    val myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider) {

    /**
     * Holds a sequence of states rather than one: base texts come first, then `init` or the
     * loaders overwrite them with a PDF, police or support state.
     */
    private val mutableViewState = MutableLiveData<StolenVehicleHelpCaseCloseViewState>()
    val viewState: LiveData<StolenVehicleHelpCaseCloseViewState>
        get() = mutableViewState

    /**
     * Separate flags let the closing button, the PDF download and the contact section each show
     * their own spinner. The methods below set a flag to true before async work and back to false
     * in each result path.
     */
    val isClosingLoading = MutableLiveData(false)
    val isSummaryDownloadLoading = MutableLiveData(false)
    val isPhoneNumberLoading = MutableLiveData(false)

    fun init(item: StolenVehicleHelpCaseClosingState) {
        when (item) {
            StolenVehicleHelpCaseClosingState.CAR_FOUND -> {
                // `value =` dispatches at once on the calling thread, which must be the main
                // thread.
                mutableViewState.value =
                    StolenVehicleHelpCaseCloseViewState.DisplayCaseCloseBaseData(
                        title = viewMapper.getCarFoundTitle(),
                        text = viewMapper.getCarFoundText(),
                        buttonText = viewMapper.getCarFoundButtonText()
                    )
                // `postValue` defers delivery to a later main-loop pass, so `DisplayPdfDownload`
                // arrives after the base data just set and ends up as the current value.
                mutableViewState.postValue(StolenVehicleHelpCaseCloseViewState.DisplayPdfDownload)
            }
            StolenVehicleHelpCaseClosingState.CAR_NOT_FOUND -> {
                mutableViewState.value =
                    StolenVehicleHelpCaseCloseViewState.DisplayCaseCloseBaseData(
                        title = viewMapper.getCarNotFoundTitle(),
                        text = viewMapper.getCarNotFoundText(),
                        buttonText = viewMapper.getCarNotFoundButtonText()
                    )
                mutableViewState.postValue(StolenVehicleHelpCaseCloseViewState.DisplayPdfDownload)
            }
            StolenVehicleHelpCaseClosingState.CLOSED -> {
                mutableViewState.value =
                    StolenVehicleHelpCaseCloseViewState.DisplayCaseCloseBaseData(
                        title = viewMapper.getClosedTitle(),
                        text = viewMapper.getClosedText(),
                        buttonText = viewMapper.getClosedButtonText()
                    )
                mutableViewState.postValue(StolenVehicleHelpCaseCloseViewState.DisplayPdfDownload)
            }
            // Cancel states fetch contact details instead of offering the PDF.
            StolenVehicleHelpCaseClosingState.CANCEL_CASE_POLICE -> {
                mutableViewState.value =
                    StolenVehicleHelpCaseCloseViewState.DisplayCaseCloseBaseData(
                        title = viewMapper.getCancelCaseTitle(),
                        text = viewMapper.getCancelCasePoliceText(),
                        buttonText = viewMapper.getCancelCaseButtonText()
                    )
                // `viewModelScope` cancels this load when the ViewModel is cleared. The phone flag
                // wraps the whole load, so it drops even when the loader returns early without a
                // contact.
                viewModelScope.launch {
                    isPhoneNumberLoading.value = true
                    loadPoliceInformation()
                    isPhoneNumberLoading.value = false
                }
            }
            StolenVehicleHelpCaseClosingState.CANCEL_CASE_SUPPORT -> {
                mutableViewState.value =
                    StolenVehicleHelpCaseCloseViewState.DisplayCaseCloseBaseData(
                        title = viewMapper.getCancelCaseTitle(),
                        text = viewMapper.getCancelCasePoliceAndSupportText(),
                        buttonText = viewMapper.getCancelCaseButtonText()
                    )
                // The two loads run one after the other. When both succeed, the support state is
                // written last and becomes the current value; observers active at the time also
                // receive the police state before it.
                viewModelScope.launch {
                    isPhoneNumberLoading.value = true
                    loadPoliceInformation()
                    loadSupportInformation()
                    isPhoneNumberLoading.value = false
                }
            }
        }
    }

    /**
     * The only action that needs a PIN. A PIN popup collects it before any network call. If
     * `vehicleNumber` is null, nothing happens and the loading flag is never raised.
     */
    fun cancelTheftCase(onCancelSuccess: () -> Unit) {
        vehicleNumber?.let { finOrVin ->
            isClosingLoading.value = true
            StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {

                override fun getPurpose(): String? = null

                // The user dismissed the PIN popup, so the flag is cleared without calling the
                // repository or the success callback.
                override fun cancel(cause: PinRequestResult.Error) {
                    isClosingLoading.value = false
                    MyStarLogger.e("Pin enter canceled by user")
                }

                // Runs with the entered PIN. Both repository callbacks clear `isClosingLoading`,
                // so the flag cannot stay raised after a server answer.
                override suspend fun confirmPin(pin: String) {
                    stolenVehicleHelpRepository.cancelTheftCase(
                        finOrVin,
                        pin,
                        {
                            // Status observers are refreshed before the caller's callback runs, so
                            // screens reacting to the callback see the updated case state.
                            triggerVehicleStatusUpdateForAllObservers()
                            onCancelSuccess()
                            isClosingLoading.value = false
                        },
                        {
                            // A wrong PIN reopens the PIN-specific dialog instead of the generic
                            // error popup. A null error fails the `== true` check and falls
                            // through to the generic message.
                            if (it?.isPinInvalidError() == true) {
                                StolenVehiclePopupPinProvider.showInvalidPinDialog()
                            } else {
                                commandQueue.send(
                                    Command.PopUp.Error(viewMapper.mapToErrorMessage(it),
                                        R.string.mystar_leafpage_svh_error_generic_title)
                                )
                            }
                            isClosingLoading.value = false
                        }
                    )
                }
            })
        }
    }

    /**
     * Unlike `cancelTheftCase`, this needs no PIN and goes straight to the repository in a
     * coroutine; it does nothing when `vehicleNumber` is null.
     */
    fun confirmCarNotFound(onCarNotFoundSuccess: () -> Unit) {
        vehicleNumber?.let { finOrVin ->
            isClosingLoading.value = true
            viewModelScope.launch {
                stolenVehicleHelpRepository.confirmCarNotFound(
                    finOrVin,
                    {
                        // Same order as the other actions: refresh status, notify the caller, then
                        // hide the spinner.
                        triggerVehicleStatusUpdateForAllObservers()
                        onCarNotFoundSuccess()
                        isClosingLoading.value = false
                    },
                    {
                        // The error is mapped to user text by `viewMapper`, with a shared generic
                        // title.
                        commandQueue.send(
                            Command.PopUp.Error(
                                viewMapper.mapToErrorMessage(it),
                                R.string.mystar_leafpage_svh_error_generic_title
                            )
                        )
                        isClosingLoading.value = false
                    }
                )
            }
        }
    }

    /**
     * Same flow as `confirmCarNotFound`, calling the repository's SOC confirmation endpoint
     * instead.
     */
    fun cancelBySocConfirmation(onCancelBySocConfirmationSuccess: () -> Unit) {
        vehicleNumber?.let { finOrVin ->
            isClosingLoading.value = true
            viewModelScope.launch {
                stolenVehicleHelpRepository.cancelBySocConfirmation(
                    finOrVin,
                    {
                        triggerVehicleStatusUpdateForAllObservers()
                        onCancelBySocConfirmationSuccess()
                        isClosingLoading.value = false
                    },
                    {
                        commandQueue.send(
                            Command.PopUp.Error(
                                viewMapper.mapToErrorMessage(it),
                                R.string.mystar_leafpage_svh_error_generic_title
                            )
                        )
                        isClosingLoading.value = false
                    }
                )
            }
        }
    }

    /**
     * Same flow again, for reporting the car as back in the owner's possession.
     */
    fun confirmCarInPossession(onCarInPossessionSuccess: () -> Unit) {
        vehicleNumber?.let { finOrVin ->
            isClosingLoading.value = true
            viewModelScope.launch {
                stolenVehicleHelpRepository.confirmCarInPossession(
                    finOrVin,
                    {
                        triggerVehicleStatusUpdateForAllObservers()
                        onCarInPossessionSuccess()
                        isClosingLoading.value = false
                    },
                    {
                        commandQueue.send(
                            Command.PopUp.Error(
                                viewMapper.mapToErrorMessage(it),
                                R.string.mystar_leafpage_svh_error_generic_title
                            )
                        )
                        isClosingLoading.value = false
                    }
                )
            }
        }
    }

    /**
     * The vehicle number is read once before launching, so the request uses the value current at
     * the click.
     */
    fun loadSummaryPdf(onPdfFileLoaded: (pdf: File?) -> Unit) {
        val finOrVin = vehicleNumber
        viewModelScope.launch {
            isSummaryDownloadLoading.value = true
            // `getSummaryPdf` takes only an error lambda and returns the file. The error lambda
            // reports a failure, passes null to the caller and clears the flag; a non-null return
            // reaches the `let` below.
            finOrVin?.let { vehicleNumber ->
                stolenVehicleHelpRepository.getSummaryPdf(
                    vehicleNumber,
                    {
                        commandQueue.send(
                            Command.PopUp.Error(
                                viewMapper.mapToErrorMessage(it),
                                R.string.mystar_leafpage_svh_error_generic_title
                            )
                        )
                        onPdfFileLoaded(null)
                        isSummaryDownloadLoading.value = false
                    }
                )?.let { file ->
                    onPdfFileLoaded(file)
                    isSummaryDownloadLoading.value = false
                }
            }
        }
    }

    /**
     * Leaves the view state untouched when the repository returns null or when both the website
     * and the phone are blank. If only one is present, for example a phone number with a null
     * website, `DisplayPoliceContact` is still emitted with the null website.
     */
    suspend fun loadPoliceInformation() {
        val policeInfo = stolenVehicleHelpRepository.loadPoliceInformation(
            vehicleNumber.toString()
        ) ?: return

        // `isNullOrBlank` treats null, empty and whitespace-only strings alike.
        if (policeInfo.localPoliceWebsiteCreate.isNullOrBlank() &&
            policeInfo.localPolicePhoneNumber.isNullOrBlank()
        ) {
            return
        }

        mutableViewState.value = StolenVehicleHelpCaseCloseViewState.DisplayPoliceContact(
            policeInfo.localPoliceWebsiteCreate,
            policeInfo.localPolicePhoneNumber
        )
    }

    /**
     * Both requests run before the check, so the theft case is fetched even when no phone number
     * comes back. A missing case resolution number does not block the support state; it is passed
     * on as null.
     */
    suspend fun loadSupportInformation() {
        val supportPhoneNumber =
            stolenVehicleHelpRepository.loadSocPhoneNumber(vehicleNumber.toString())
        val caseResolutionNumber =
            stolenVehicleHelpRepository.loadTheftCase(vehicleNumber.toString())?.caseResolutionNumber
        // Without a support phone number there is nothing to call, so the police or base state
        // stays current.
        if (supportPhoneNumber.isNullOrBlank()) {
            return
        }

        mutableViewState.value = StolenVehicleHelpCaseCloseViewState.DisplaySupportContact(
            supportPhoneNumber,
            caseResolutionNumber
        )
    }

    /**
     * This and the next three handlers only build a `CancelCase` tracking event with their own
     * constant and send it; they change no state.
     */
    fun onUseContactFormClicked() {
        StolenVehicleHelpEvent.CancelCase(StolenVehicleHelpEvent.USE_CONTACT_FORM)
            .trackEvent()
    }

    fun onCallPoliceHotlineClicked() {
        StolenVehicleHelpEvent.CancelCase(StolenVehicleHelpEvent.CALL_POLICE_HOTLINE)
            .trackEvent()
    }

    fun onCallServiceHotlineClicked() {
        StolenVehicleHelpEvent.CancelCase(StolenVehicleHelpEvent.CALL_SERVICE_HOTLINE)
            .trackEvent()
    }

    fun onContinueToCancellationClicked() {
        StolenVehicleHelpEvent.CancelCase(StolenVehicleHelpEvent.CONTINUE_TO_CANCELLATION)
            .trackEvent()
    }
}
