/*
 * Runs the drop-off screen for automated valet parking. On construction it stamps the status-line
 * time and launches a coroutine that polls the reservation status every 5000 ms, passing the first
 * result of each poll to handleResponse. A user-resolvable or unresolvable failure stops the
 * polling, refreshes the status line and publishes an AvpErrorViewState, which
 * navigateToLeafPage() later reads to pick the next screen. The action button and cancelAvpDrive
 * both go through acceptAvpDrive, which calls the provider and navigates on success.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AvpErrorViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.convertTo
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.isVehicleNotOnDropZone
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class AvpDropOffViewModel(
    private val viewMapper: AvpDropOffViewMapper,
    private val avpBookingHelper: AVPBookingHelper,
    internal val myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), KoinComponent, ViewModelScope {

    /**
     * Holds the polling coroutine so the error handlers can cancel it. It stays null if a booking
     * id or vehicle number was missing when polling was requested.
     */
    var driveStatusJob: Job? = null
    /**
     * Set in init before polling starts. Afterwards it changes only when updateLeafPageStatus is
     * called with true.
     */
    private var latestUpdateTime: Long = 0L
    val dismissDropOff = MutableLiveData(false)
    /**
     * True while an accept or cancel request is pending. It is written through value, so
     * acceptAvpDrive and its onAlways callback must run on the main thread.
     */
    val avpStartDriveInProgress = MutableLiveData(false)
    val viewState = MutableLiveData<AvpErrorViewState>()

    /**
     * The only button; it is shared by the action bar config and updateUi.
     */
    private val startDropOff = ActionButtonConfig(viewMapper.dropOffStartButtonText())

    init {
        latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()
        getDriveStatus()
    }

    override fun getActionBarConfig() =
        ActionBarConfig(listOf(startDropOff), ButtonType.SINGLE_TAP)

    override fun getRelatedCommands() = listOf(CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE)

    /**
     * Returns empty text for every error of the related command.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier) = ""

    /**
     * The action button always starts the drive, never cancels it.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        acceptAvpDrive(true)
    }

    /**
     * Picks the destination from the last published error state. A user-resolvable failure opens
     * the off-board checks; any other state, including no state yet, returns to the valet parking
     * leaf page and keeps the back stack.
     */
    fun navigateToLeafPage() {
        val driveStatus = viewState.value?.driveStatus
        if (driveStatus == Status.FAILED_RETRY_POSSIBLE_USER) {
            getCommandQueue().send(
                Command.Navigation.LeafPage.AvpOffBoardChecks()
            )
        } else {
            getCommandQueue().send(
                Command.Navigation.LeafPage.AutomatedValetParking(
                    clearFullBackStack = false
                )
            )
        }
    }

    fun getDriveStatus() {
        // Nothing is launched unless both the booking id and the vehicle number are non-null, and
        // then driveStatusJob keeps its previous value.
        avpBookingHelper.getBookingId()?.let { bookingId ->
            vehicleNumber?.let { vehicleNumber ->
                driveStatusJob = launch {
                    // Poll the reservation status every POLLING_DELAY_IN_MS until the job is cancelled
                    repeat(Int.MAX_VALUE) {
                        // Each poll first refreshes the "last checked" time, so a poll running at
                        // t=10000 ms shows 10000 even before its response arrives.
                        updateLeafPageStatus(true)
                        myCarProvider.fetchReservationStatus(
                            vehicleNumber,
                            listOf(bookingId)
                        ).onComplete { response ->
                            handleResponse(response.firstOrNull()?.convertTo())
                        }.onFailure {
                            MBLoggerKit.e("Avp Reservation status API failed ")
                        }
                        // The loop ends only on cancellation or after Int.MAX_VALUE rounds.
                        delay(POLLING_DELAY_IN_MS)
                    }
                }
            }
        }
    }

    private fun acceptAvpDrive(startDrive: Boolean) {
        // With no booking or vehicle, the button is re-enabled and no request is sent.
        // avpStartDriveInProgress is left unchanged.
        if (avpBookingHelper.getBookingId() == null || vehicleNumber == null) {
            getActionButtonState().postValue(State.ENABLED)
            return
        }
        // Only the start path shows loading. The cancel path keeps the DISABLED state set by
        // cancelAvpDrive until onAlways runs.
        if (startDrive) {
            getActionButtonState().postValue(State.LOADING)
        }
        avpStartDriveInProgress.value = true
        avpBookingHelper.getBookingId()?.let { bookingId ->
            vehicleNumber?.let { carFinNumber ->
                myCarProvider.acceptAvpDrive(
                    carFin = carFinNumber,
                    bookingId = bookingId,
                    acceptOrStartDrive = startDrive
                )
                    .onComplete {
                        // On success, starting opens the drive screen and cancelling returns to
                        // the valet parking leaf page.
                        navigateToLeafPage(startDrive)
                    }
                    .onFailure {
                        MBLoggerKit.e("Avp accept drive API failed ")
                    }
                    .onAlways { _, _, _ ->
                        getActionButtonState().postValue(State.ENABLED)
                        // Runs after both success and failure, so the button and the progress flag
                        // are reset even when the request fails.
                        avpStartDriveInProgress.value = false
                        updateLeafPageStatus()
                    }
            }
        }
    }

    internal fun navigateToLeafPage(startDrive: Boolean) {
        getCommandQueue().send(
            if (startDrive) {
                Command.Navigation.LeafPage.AvpDropOffDrive()
            } else {
                Command.Navigation.LeafPage.AutomatedValetParking(
                    clearFullBackStack = false
                )
            }
        )
    }

    fun handleResponse(response: DriveStatus?) {
        response?.let {
            // Maps each status to the error view. Any status not listed leaves the view untouched
            // and polling continues.
            when (response.driveStatus) {
                Status.FAILED_RETRY_POSSIBLE_USER -> {
                    updateResolvableError(response.errorIds)
                }

                Status.FAILED, Status.FAILED_RETRY_POSSIBLE_OPERATOR -> {
                    updateUnResolvableError(response.errorIds)
                }

                // CHECKED_OUT shows a resolvable error whenever errorIds is non-null. For an empty
                // list, firstOrNull gives null, so the default message appears and the title is
                // built with isNotOnDropZone false.
                Status.CHECKED_OUT -> {
                    response.errorIds?.let { updateResolvableError(it) }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Only the first error id is used. If the list is null or empty, or the lookup returns null,
     * the mapper's default text is used.
     */
    private fun getResolvableErrorText(errorIds: List<String>?) =
        errorIds?.firstOrNull()?.let { errorId ->
            getResolvableErrorCodeText(errorId)
        } ?: viewMapper.getResolvableErrorDefaultMessage()

    private fun updateResolvableError(errorIds: List<String>?) {
        // Stops further polls so a later response cannot overwrite this error state.
        driveStatusJob?.cancel()
        updateLeafPageStatus(true)
        // Always stored as FAILED_RETRY_POSSIBLE_USER, even when the incoming status was
        // CHECKED_OUT, so navigateToLeafPage sends the user to the off-board checks.
        val driveStatus = Status.FAILED_RETRY_POSSIBLE_USER
        val errorText = getResolvableErrorText(errorIds)
        val isNotOnDropZone = errorIds?.firstOrNull()?.let {
            isVehicleNotOnDropZone(it)
        } ?: false
        val errorTitle = viewMapper.getResolvableErrorTitle(isNotOnDropZone)
        val errorIcon = viewMapper.getResolvableErrorIcon()
        viewState.value = AvpErrorViewState(
            driveStatus = driveStatus,
            errorText = errorText,
            errorTitle = errorTitle,
            errorAlertIcon = errorIcon
        )
    }

    private fun getUnResolvableErrorText(errorIds: List<String>?) =
        errorIds?.firstOrNull()?.let { errorId ->
            getUnResolvableErrorCodeText(errorId)
        } ?: viewMapper.getUnResolvableErrorDefaultMessage()

    private fun updateUnResolvableError(errorIds: List<String>?) {
        driveStatusJob?.cancel()
        updateLeafPageStatus(true)
        // FAILED is also stored as FAILED_RETRY_POSSIBLE_OPERATOR, so both unresolvable statuses
        // take the default route in navigateToLeafPage and show the critical message.
        viewState.value = AvpErrorViewState(
            driveStatus = Status.FAILED_RETRY_POSSIBLE_OPERATOR,
            errorText = getUnResolvableErrorText(errorIds),
            errorTitle = viewMapper.getUnResolvableErrorTitle(),
            errorAlertIcon = viewMapper.getUnResolvableErrorIcon(),
            showCriticalMsg = true,
            criticalMsg = viewMapper.getDropOffCriticalMsg()
        )
    }

    /**
     * With the default false, the status line is rebuilt with the stored timestamp. Only callers
     * passing true move the "last checked" time forward.
     */
    internal fun updateLeafPageStatus(isLatestUpdate: Boolean = false) {
        if (isLatestUpdate)
            latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()

        setupStatusLine(
            StatusLineConfig(
                viewMapper.getStatusLine(),
                viewMapper.formatLastCheckedString(latestUpdateTime)
            )
        )
    }

    /**
     * Puts the button back to enabled, redraws the status line with the stored time and reselects
     * the start button.
     */
    fun updateUi() {
        getActionButtonState().postValue(State.ENABLED)
        updateLeafPageStatus()
        setSelectedActionButtonConfig(startDropOff)
    }

    /**
     * The button is disabled before the cancel request is sent; the request is sent with
     * startDrive false.
     */
    fun cancelAvpDrive() {
        getActionButtonState().postValue(State.DISABLED)
        acceptAvpDrive(false)
    }

    companion object {
        /**
         * Delay between the end of one poll round and the start of the next.
         */
        private const val POLLING_DELAY_IN_MS = 5000L
    }
}
