/*
 * Drives the off-board checks screen shown before an automated valet parking drop-off: each
 * vehicle status update is mapped into per-component check rows, a status line and the state of
 * the single action button. Pressing the button sends the activate command, starts a progress
 * dialog with an eight-minute timeout and begins polling the reservation status every five
 * seconds. While polling runs, precondition error codes from the reservation are collected in a
 * map keyed by code and posted as a set of warning rows. A successful activation closes everything
 * and navigates to the drop-off page; a failed one closes the dialogs and posts an error view
 * state that is network, resolvable or unresolvable. The progress timer, the polling job and the
 * precondition map are shared state that dismissDialogs tears down on either outcome.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AutomaticValetParkingDriveType
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AvpErrorViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.convertTo
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.TirePressureComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpUnResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getPreconditionErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.isVehicleNotOnDropZone
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.shared.extension.getLatestDoorUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestRooftopUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestSunroofRollerBlindsUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestSunroofUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.getLatestTirePressureUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestWindowsUpdateTime
import com.ixtatia.mycar.shared.extension.mapToAVPVehicleAccessStatusState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.util.Timer
import java.util.TimerTask
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isWarning
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isNoValue
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isInvalid

class AVPOffBoardChecksViewModel(
    private val viewMapper: AVPOffBoardChecksViewMapper,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val avpBookingHelper: AVPBookingHelper,
    internal val myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), KoinComponent, ViewModelScope {

    companion object {
        /**
         * The name says seconds, but the next constant multiplies it by 60 and 1000, so the
         * timeout is 8 * 60 * 1000 = 480,000 ms, which is eight minutes.
         */
        private const val DROP_OFF_ACTIVATION_SECONDS = 8L
        private const val DROP_OFF_ACTIVATION_TIMEOUT_IN_MILLIS = DROP_OFF_ACTIVATION_SECONDS * 60 * 1000
        /**
         * Gap between reservation status requests in getDriveStatus: 1000 * 5 = 5,000 ms.
         */
        private const val POLLING_DELAY_IN_MS = 1000 * 5L
    }

    /**
     * Built once and reused, so the same instance is both the only entry in the action bar and the
     * one re-selected on every status update.
     */
    private val prepareDropOffConfig: ActionButtonConfig =
        ActionButtonConfig(viewMapper.mapToPrepareDropOff())
    /**
     * Precondition rows keyed by raw error code; entries stay between polls so their warning flag
     * can be toggled, and the map is cleared only when a new activation starts.
     */
    private var preConditionConfigList = hashMapOf<String, OffBoardCheckViewConfig>()
    private var dropOffActivateTimer: TimerTask? = null
    private var dropOffTimer: Timer? = null
    /**
     * Set by the view through updatePreReqViewStatus; it lets a changed error count refresh the
     * precondition rows only while that view is showing.
     */
    var isPreConditionViewVisible = false
    /**
     * Cached so onCarCommandStarted can redraw the status line without a new vehicle status.
     */
    private var statusUpdateTime: Long? = null
    /**
     * Handle of the polling coroutine started in getDriveStatus, cancelled in dismissDialogs.
     */
    private var driveStatusJob: Job? = null

    val dropOffActivateViewState = MutableLiveData<AVPDriveTypeViewState>()
    val viewAcpErrorState = MutableLiveData<AvpErrorViewState>()
    val dismissOffBoardChecks = MutableLiveData<Boolean>(false)
    val viewState = MutableLiveData<AVPOffBoardChecksViewState>(AVPOffBoardChecksViewState())
    var preConditionErrorViewState: MutableLiveData<Set<OffBoardCheckViewConfig>> =
        MutableLiveData()
    /**
     * Every component starts as INVALID, so every row resolves to null until the first vehicle
     * status arrives.
     */
    var offBoardChecksState = AVPOffBoardChecksState(
        VehicleLockComponent.INVALID,
        SunroofComponent.INVALID,
        RooftopComponent.INVALID,
        OverallWindowsComponent.INVALID,
        OverallDoorsComponent.INVALID,
        HoodComponent.INVALID,
        TrunksComponent.INVALID,
        IgnitionComponent.INVALID,
        ParkingBrakeComponent.INVALID,
        TirePressureComponent.INVALID
    )

    /**
     * The previous row objects from viewState are passed back in, so an existing row keeps its
     * identity and only its warning flag changes, while a missing row appears only once its
     * component warns. The button is re-enabled or disabled from whether the activate command is
     * still running.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        updateLatestVehicleState(status).apply {
            (trunksComponent.type as TrunksComponent).setVehicleVClass(
                vehicleInfoChecker.isVehicleOfClass(
                    "447"
                )
            )
            // Stored before the status line is built, because setLeafPageStatus reads the
            // aggregated status from this state.
            offBoardChecksState = this
            viewState.value = AVPOffBoardChecksViewState(
                getOffBoardCheckViewConfig(
                    vehicleLockComponent.type,
                    viewState.value?.vehicleLockStatus
                ),
                getOffBoardCheckViewConfig(
                    windowsComponent.type,
                    viewState.value?.windowStatus
                ),
                getOffBoardCheckViewConfig(
                    sunroofComponent.type,
                    viewState.value?.sunroofStatus
                ),
                getOffBoardCheckViewConfig(
                    rooftopComponent.type,
                    viewState.value?.rooftopStatus
                ),
                getOffBoardCheckViewConfig(
                    doorComponent.type,
                    viewState.value?.doorsStatus
                ),
                getOffBoardCheckViewConfig(
                    hoodComponent.type,
                    viewState.value?.hoodStatus
                ),
                getOffBoardCheckViewConfig(
                    trunksComponent.type,
                    viewState.value?.trunkStatus
                ),
                getOffBoardCheckViewConfig(
                    ignitionComponent.type,
                    viewState.value?.ignitionStatus
                ),
                getOffBoardCheckViewConfig(
                    parkingBrakeComponent.type,
                    viewState.value?.parkBrakeStatus
                ),
                getOffBoardCheckViewConfig(
                    tirePressureComponent.type,
                    viewState.value?.tirePressureStatus
                )
            )
        }

        // Combines the update times of doors, windows, sunroof, roller blinds, rooftop and tire
        // pressure; ignition and parking brake are not part of the last-checked time.
        statusUpdateTime = getStatusUpdateTime(status)
        setLeafPageStatus(offBoardChecksState, statusUpdateTime)

        val commandsRunning = areCommandsRunning(getRelatedCommands())
        handleButtonState(commandsRunning)
        setSelectedActionButtonConfig(prepareDropOffConfig)
    }

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(
        CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE
    )

    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(
            listOf(prepareDropOffConfig),
            ButtonType.SINGLE_TAP
        )
    }

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        // Errors for the activate command are shown through viewAcpErrorState in onCommandError,
        // not through this text.
        return ""
    }

    /**
     * Nothing happens without both a vehicle number and a booking id; sendAvpActivateCommand and
     * getDriveStatus check the same two values. The order is progress dialog, cleared precondition
     * rows, timeout, command, disabled button, then polling, so rows from an earlier attempt
     * cannot be merged into the new one.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        if (vehicleNumber == null || avpBookingHelper.getBookingId() == null) return
        updateProgressDialog(AVPDriveTypeViewState.SHOW_DIALOG)
        preConditionConfigList.clear()
        startDropOffActivationTimer()
        sendAvpActivateCommand()
        handleButtonState(true)
        getDriveStatus()
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        // Redraws the status line from the cached state and time once the activate command has
        // actually started.
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE)
            setLeafPageStatus(offBoardChecksState, statusUpdateTime)
    }

    override fun onCommandSuccess(
        commandIdentifier: CommandRequestIdentifier,
        isLastCommand: Boolean
    ) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        // Only the activate command leads here; the dialogs and polling stop before the screen is
        // dismissed and the drop-off page is opened.
        if (commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE) {
            dismissDialogs()
            dismissOffBoardChecks.postValue(true)
            commandQueue.send(Command.Navigation.LeafPage.AvpDropOff())
        }
    }

    /**
     * Only the first error is checked for timeout or missing internet, which gives a retryable
     * network error and returns early. Any other code goes through createDriveStatusErrors. With
     * no error list at all, the unresolvable default is shown.
     */
    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCommandError(carCommandRequests)
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE) {
            dismissDialogs()
            carCommandRequests.error?.vehicleCommandError?.let {
                val vehicleCommandError = it.firstOrNull()
                when (vehicleCommandError?.errorCode) {
                    InternalVehicleCommandError.Timeout, InternalVehicleCommandError.NoInternetConnection -> {
                        viewAcpErrorState.value = createNetworkErrorConfig()
                        return
                    }
                    else -> Unit
                }
                createDriveStatusErrors(carCommandRequests)
            } ?: run {
                viewAcpErrorState.value = createUnResolvableErrorConfig(carCommandRequests)
            }
        }
    }

    /**
     * A resolvable code anywhere in the list wins over unresolvable codes; if none matches, the
     * unresolvable config picks its own text.
     */
    private fun createDriveStatusErrors(carCommandRequests: VehicleApiCarCommandRequests) {
        val resolvableError =
            getResolvableError(carCommandRequests.error?.vehicleCommandError)
        if (resolvableError != null) {
            viewAcpErrorState.value = createResolvableErrorConfig(resolvableError)
        } else {
            viewAcpErrorState.value = createUnResolvableErrorConfig(carCommandRequests)
        }
    }

    /**
     * The title differs when the code means the vehicle is not on the drop zone. If the code has
     * no text, the unresolvable default message is used.
     */
    private fun createResolvableErrorConfig(
        errorCode: String,
    ): AvpErrorViewState {
        return AvpErrorViewState(
            driveStatus = Status.FAILED_RETRY_POSSIBLE_USER,
            errorText = errorCode.getResolvableErrorCodeText()
                ?: viewMapper.unResolvableErrorDefaultMessage,
            errorTitle = viewMapper.getResolvableErrorTitle(errorCode.isVehicleNotOnDropZone()),
            errorAlertIcon = viewMapper.resolvableErrorIcon
        )
    }

    /**
     * Status.FAILED here is what lets navigateToLeafPage leave the screen.
     */
    private fun createUnResolvableErrorConfig(
        carCommandRequests: VehicleApiCarCommandRequests,
    ): AvpErrorViewState {
        return AvpErrorViewState(
            driveStatus = Status.FAILED,
            errorText = getUnResolvableError(carCommandRequests.error?.vehicleCommandError),
            errorTitle = viewMapper.unResolvableErrorTitle,
            errorAlertIcon = viewMapper.unResolvableErrorIcon
        )
    }

    private fun createNetworkErrorConfig(): AvpErrorViewState {
        return AvpErrorViewState(
            driveStatus = Status.FAILED_RETRY_POSSIBLE_USER,
            errorText = viewMapper.networkErrorMessage,
            errorTitle = viewMapper.networkErrorTitle,
            errorAlertIcon = viewMapper.resolvableErrorIcon
        )
    }

    /**
     * Returns the raw code of the first error that equals any AvpResolvableErrorCodes entry;
     * ignoreCase is false, so a code that differs only in letter case does not match.
     */
    private fun getResolvableError(vehicleCommandError: List<VehicleCommandError>?):String? {
        return vehicleCommandError?.firstOrNull{
            AvpResolvableErrorCodes.values().any{ errorCodes ->
                errorCodes.errorCode.equals(it.rawErrorCode,false) } }?.rawErrorCode
    }
    /**
     * Returns a string resource id: the text of the first error whose raw code matches an
     * AvpUnResolvableErrorCodes entry, otherwise the default message, also for a null or empty
     * list.
     */
    private fun getUnResolvableError(vehicleCommandError: List<VehicleCommandError>?): Int {
        vehicleCommandError?.let {
            it.forEach {
                if(AvpUnResolvableErrorCodes.values().any {errorCodes->
                    errorCodes.errorCode.equals(it.rawErrorCode,false)}){
                    return it.rawErrorCode.getUnResolvableErrorCodeText()
                }
            }
            return viewMapper.unResolvableErrorDefaultMessage
        } ?: run {
            return viewMapper.unResolvableErrorDefaultMessage
        }
    }

    fun navigateToLeafPage() {
        // Only an unresolvable failure navigates back; network and resolvable errors use
        // FAILED_RETRY_POSSIBLE_USER, so the user stays on this screen and can press the button
        // again.
        if (viewAcpErrorState.value?.driveStatus == Status.FAILED)
            commandQueue.send(Command.Navigation.LeafPage.AutomatedValetParking())
    }

    fun updatePreReqViewStatus(isVisible: Boolean) {
        isPreConditionViewVisible = isVisible
    }

    /**
     * Shared teardown for success and error: it stops polling first so a late response cannot
     * re-post precondition rows after the dialog has been cleared.
     */
    private fun dismissDialogs() {
        driveStatusJob?.cancel()
        cancelDropOffTimeout()
        updateProgressDialog(AVPDriveTypeViewState.DISMISS_DIALOG)
        dismissPreReqDialog()
    }

    private fun handleButtonState(commandsRunning: Boolean) {
        if (commandsRunning) {
            // postValue is used, so the button state is applied on the main thread after this
            // returns.
            actionButtonState.postValue(State.DISABLED)
        } else {
            actionButtonState.postValue(State.ENABLED)
        }
    }

    private fun sendAvpActivateCommand() {
        vehicleNumber?.let {
            MBLoggerKit.d("## sendMyCarCommand AutomaticValetParkingActivate")
            // Sent only when both the vehicle number and the booking id are present; otherwise
            // nothing is sent and nothing is logged as a failure.
            avpBookingHelper.getBookingId()?.let { bookingId ->
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.AutomaticValetParkingActivate(
                            it,
                            AutomaticValetParkingDriveType.DROP_OFF,
                            bookingId
                        ),
                        CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE
                    )
                )
            }
        }

    }

    /**
     * When the timeout expires, only the progress dialog is hidden; the command and polling are
     * not cancelled here.
     */
    private fun startDropOffActivationTimer() {
        // The task runs on the Timer's own background thread, which is why updateProgressDialog
        // uses postValue.
        val task = object : TimerTask() {
            override fun run() {
                updateProgressDialog(AVPDriveTypeViewState.DISMISS_DIALOG)
            }
        }
        // Cancels any earlier Timer so a second press does not leave an older timeout that closes
        // the new dialog early.
        dropOffTimer?.cancel()
        dropOffTimer = Timer().also { it.schedule(task, DROP_OFF_ACTIVATION_TIMEOUT_IN_MILLIS) }
        dropOffActivateTimer = task
    }

    private fun setLeafPageStatus(
        vehicleAccessState: AVPOffBoardChecksState,
        timeStamp: Long?
    ) {
        // The text comes from the aggregated status in the state; the subtext formats the
        // timestamp, which may be null.
        val statusText = viewMapper.getString(vehicleAccessState.status.longTextStringRes)
        setupStatusLine(
            StatusLineConfig(
                statusText = statusText,
                statusSubText = viewMapper.formatLastCheckedString(timeStamp)
            )
        )
    }

    private fun updateLatestVehicleState(
        status: VehicleStatus
    ) = status.mapToAVPVehicleAccessStatusState()

    /**
     * An invalid component always gives null. A valid one reuses the existing row and overwrites
     * its warning flag, so a row stays visible once shown. Without an existing row, a new one is
     * created only when the component warns. For example, windows with no value and no prior row
     * give a new warning row, and the same windows later reporting normally keep that row with
     * warning false.
     */
    private fun <T> getOffBoardCheckViewConfig(
        component: CarComponent<T>,
        viewConfig: OffBoardCheckViewConfig?
    ): OffBoardCheckViewConfig? {
        val statusWarning = getComponentStatus(component)
        if (isComponentInvalid(component).not()) {
            viewConfig?.apply { warning = statusWarning }
                ?: run {
                    if (statusWarning)
                        return OffBoardCheckViewConfig(
                            getComponentStatusLabel(component),
                            statusWarning
                        )
                    else return null
                }
        } else {
            return null
        }
        return viewConfig
    }

    /**
     * The parking brake row is also treated as invalid when basic remote services are not
     * available, so it is never shown then.
     */
    private fun <T> isComponentInvalid(component: CarComponent<T>): Boolean {
        return if (component is ParkingBrakeComponent)
            (parkingBrakeEnabled().not() || component.isInvalid)
        else
            component.isInvalid
    }

    /**
     * The lock warns only on its warning state, while every other component also warns when it has
     * no value.
     */
    private fun <T> getComponentStatus(component: CarComponent<T>): Boolean {
        return if (component is VehicleLockComponent)
            component.isWarning
        else
            component.isWarning || component.isNoValue
    }

    /**
     * Any component type not listed here gets an empty label.
     */
    private fun <T> getComponentStatusLabel(component: CarComponent<T>): String {
        return when (component) {
            is VehicleLockComponent -> viewMapper.mapToVehicleLockStatusLabel()
            is SunroofComponent -> viewMapper.mapToSunroofStatusLabel()
            is RooftopComponent -> viewMapper.mapToRooftopStatusLabel()
            is OverallWindowsComponent -> viewMapper.mapToWindowsStatusLabel()
            is OverallDoorsComponent -> viewMapper.mapToDoorsStatusLabel()
            is HoodComponent -> viewMapper.mapToEngineHoodStatusLabel()
            is TrunksComponent -> viewMapper.mapToTrunkStatusLabel()
            is IgnitionComponent -> viewMapper.mapToIgnitionStatusLabel()
            is ParkingBrakeComponent -> viewMapper.mapToParkingBrakeStatusLabel()
            is TirePressureComponent -> viewMapper.mapToTirePressureStatusLabel()
            else -> {
                ""
            }
        }
    }

    private fun parkingBrakeEnabled() =
        ServiceIdChecker.checkBasicRemoteServices()

    private fun cancelDropOffTimeout() {
        dropOffActivateTimer?.cancel()
        dropOffTimer?.cancel()
    }

    private fun getStatusUpdateTime(status: VehicleStatus): Long? =
        TimeUtils.LatestUpdate.from(
            status.getLatestDoorUpdateTime(),
            status.getLatestWindowsUpdateTime(),
            status.getLatestSunroofUpdateTime(),
            status.getLatestSunroofRollerBlindsUpdateTime(),
            status.getLatestRooftopUpdateTime(),
            status.getLatestTirePressureUpdateTime()
        )

    private fun updateProgressDialog(viewState: AVPDriveTypeViewState) {
        dropOffActivateViewState.postValue(viewState)
    }

    /**
     * repeat(Int.MAX_VALUE) with a five-second delay means polling in practice continues until
     * driveStatusJob is cancelled; failed requests are only logged and the loop goes on.
     */
    private fun getDriveStatus() {
        val bookingId = avpBookingHelper.getBookingId()
        bookingId ?: return
        val vehicles = vehicleNumber
        vehicles ?: return
        // Polls the reservation status until the job is cancelled
        driveStatusJob = launch {
            repeat(Int.MAX_VALUE) {
                myCarProvider.fetchReservationStatus(vehicles, listOf(bookingId))
                    .onComplete {
                        // Only the first reservation in the response is converted; an empty list
                        // yields null, which handleResponse ignores.
                        val driveStatus = it.firstOrNull()?.let { status -> status.convertTo() }
                        handleResponse(driveStatus)
                    }
                    .onFailure {
                        MBLoggerKit.e("Avp Reservation status API failed ")
                    }

                delay(POLLING_DELAY_IN_MS)
            }
        }
    }

    fun handleResponse(response: DriveStatus?) {
        response?.run {
            handlePreConditionError(this)
        }
    }

    private fun dismissPreReqDialog() {
        // Posting null clears the precondition rows in the view; the visibility flag is reset so a
        // later error count change cannot refresh rows while the view is hidden.
        preConditionErrorViewState.postValue(null)
        updatePreReqViewStatus(false)
    }

    /**
     * && binds tighter than ||, so rows refresh when an incoming code is not yet in the map, or
     * when the counts differ while the view is visible. For example, with map keys {A, B}:
     * incoming [C] refreshes; incoming [A] refreshes only if visible; incoming [B, A] does
     * nothing. A null errorIds list is ignored.
     */
    private fun handlePreConditionError(result: DriveStatus) {
        result.errorIds?.run {
            if (!isErrorContains(this) || isErrorNotSame(this) && isPreConditionViewVisible) {
                // Every known row is cleared first and then set again only if its code is still
                // reported, so codes that stopped being reported remain in the set with warning
                // false.
                resetErrorStatus()
                this.forEach { errorCode ->
                    preConditionConfigList[errorCode]?.run {
                        warning = true
                    } ?: run {
                        addPreReqErrorConfig(errorCode)
                    }
                }
                // An empty map is never posted, so a response whose codes all lack text leaves the
                // previous dialog state unchanged.
                if (preConditionConfigList.isNotEmpty()) {
                    preConditionErrorViewState.postValue(preConditionConfigList.values.toMutableSet())
                }
            }
        }
    }

    /**
     * A code without precondition text gets no row and is never stored, so it also never counts as
     * contained in isErrorContains.
     */
    private fun addPreReqErrorConfig(errorCode: String?) {
        errorCode?.let {
            val labelText = it.getPreconditionErrorCodeText()
            labelText?.run {
                OffBoardCheckViewConfig(
                    viewMapper.getString(this),
                    true,
                    it
                )
                    .also { config ->
                        preConditionConfigList[it] = config
                    }
            }
        }
    }

    private fun resetErrorStatus() {
        // The map returned by mapValues is discarded; the effect comes from apply changing each
        // stored row in place.
        preConditionConfigList.mapValues {
            it.value.apply {
                warning = false
            }
        }
    }

    /**
     * An empty incoming list always counts as contained.
     */
    private fun isErrorContains(errorList: List<String>): Boolean {
        return preConditionConfigList.keys.containsAll(errorList)
    }

    /**
     * Only the counts are compared, not the codes themselves.
     */
    private fun isErrorNotSame(errorList: List<String>): Boolean {
        return errorList.size != preConditionConfigList.keys.size
    }

}
