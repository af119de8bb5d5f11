/*
 * Runs the automated valet parking leaf page: it decides whether parking is active, loads the
 * user's AVP transactions, checks the reservation status of current bookings, and then shows
 * either a pick-up state or a sectioned booking list. Results reach the UI through MutableLiveData
 * fields, and the status line is rebuilt through setLeafPageStatus whenever the booking state
 * changes or a vehicle status arrives. Pick-up runs in a fixed order: a confirmation popup, the
 * activate command, then reservation-status polling every 5 seconds, which handleResponse turns
 * into navigation, error states or precondition warnings. avpBookingHelper carries bookingId,
 * bookingEndTime and driveStatusInfo from the listing step to the pick-up step, and
 * isAcpCommandSuccess decides whether polled statuses may drive navigation or errors.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AutomaticValetParkingDriveType
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.vehicle.AvpReservationStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbcarkit.network.model.ApiDriveStatus
import com.ixtatia.mbcarkit.network.model.ApiDriveType
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingItem
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveType
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.convertTo
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.OffBoardCheckViewConfig
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpUnResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getPreconditionErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.isVehicleNotOnDropZone
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.avp.AVPTransactionResponse
import com.ixtatia.ris.enterprise.mymap.domain.avp.AVPTransactions
import com.ixtatia.ris.enterprise.mymap.domain.avp.AvpBookingStatus
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutines launched here run in ViewModelScope, and command results arrive through the
 * BaseDialogViewModel callbacks overridden below. The ViewModel reads and writes shared booking
 * data on avpBookingHelper, so other screens see the bookingId and drive status chosen here.
 */
class AutomatedValetParkingViewModel(
    private val viewMapper: AutomatedValetParkingViewMapper,
    private val parkingApi: ParkingApi,
    val parkingPaymentHelper: ParkingPaymentHelper,
    val avpBookingHelper: AVPBookingHelper,
    private val myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    companion object {
        private const val EMPTY_STRING = ""
        private const val PICK_UP_ACTIVATION_SECONDS = 5L
        /**
         * Pause between two reservation-status requests while getPickUpStatus polls.
         */
        private const val POLLING_DELAY_IN_MS = 5000L
        /**
         * 15 * 60 * 1000 = 900000 ms; an upcoming booking counts as droppable only if its start
         * time is more than this far away.
         */
        private const val FIFTEEN_MINUTES = 15 * 60 * 1000
    }

    /**
     * Handle of the pick-up polling coroutine, kept so that a drop-off status, a drive start, an
     * error or a command failure can cancel it.
     */
    private var driveStatusJob: Job? = null
    /**
     * Read by getBookingStatusTitle only when neither a current nor an upcoming booking qualifies;
     * nothing in this class assigns it.
     */
    var isSelectedBookingValid = false
    /**
     * Becomes true for the first AVAILABLE current booking whose time window contains now; it is
     * reset before each list rebuild.
     */
    var isCurrentTransAvailable = false
    /**
     * Becomes true once any upcoming booking starts more than fifteen minutes from now; it is
     * reset before each list rebuild.
     */
    var isUpcomingTransAvailable = false
    /**
     * Starts at construction time and is refreshed on every API response or error, so the "last
     * checked" text shows when data last arrived.
     */
    private var latestUpdateTime: Long = TimeUtils.Current.timeInMilliseconds
    /**
     * Set only by a SUCCESS event for the activate command; until then handleResponse uses polled
     * statuses for precondition warnings only.
     */
    var isAcpCommandSuccess: Boolean = false
    /**
     * Precondition warnings keyed by error code. Entries are added but never removed; a code that
     * stops being reported only has its warning flag cleared.
     */
    private var preConditionConfigList: HashMap<String, OffBoardCheckViewConfig> =
        HashMap()
    /**
     * Updated from the UI through updatePreReqViewStatus; while true, a change in the number of
     * reported error codes forces the warnings to be rebuilt.
     */
    var isPreConditionViewVisible: Boolean = false


    /**
     * Holds the booking state and the drop-off button text; onBookingStatusUpdate replaces it as a
     * whole.
     */
    val viewState: MutableLiveData<AutomatedValetParkingViewState> = MutableLiveData()

    /**
     * Drives the pick-up progress dialog: SHOW_DIALOG on confirmation, DISMISS_DIALOG on a drive
     * start or an error.
     */
    val pickUpViewState: MutableLiveData<AVPDriveTypeViewState> = MutableLiveData()

    /**
     * Pair of parked location and formatted arrival time, posted by updatePickUpScreenDetails.
     */
    val pickUpStateDetails: MutableLiveData<Pair<String, String>> = MutableLiveData()

    /**
     * Errors found while polling reservation status, as opposed to viewAcpErrorState, which comes
     * from the activate command's own result.
     */
    val pickUpErrorState: MutableLiveData<AvpErrorViewState> =
        MutableLiveData()

    /**
     * Set to true once the pick-up drive has started, so the UI can close the pick-up flow.
     */
    val dismissPickUp: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set to true by navigateToLeafPage after an unresolvable command error, before the
     * reservation is reloaded.
     */
    val hidePickUp: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Flat adapter list, rebuilt in the order current, upcoming, past; each section is a header
     * followed by either booking items or a single no-booking item.
     */
    val transactionList = mutableListOf<AVPBookingItem>()

    /**
     * Error from the activate command: network problems and resolvable codes give
     * FAILED_RETRY_POSSIBLE_USER, and all other codes give FAILED.
     */
    val viewAcpErrorState: MutableLiveData<AvpErrorViewState> =
        MutableLiveData()

    /**
     * Set of precondition rows to show; posting null hides them.
     */
    var preConditionErrorViewState: MutableLiveData<Set<OffBoardCheckViewConfig>> =
        MutableLiveData()

    /**
     * Loading starts at construction, so the first viewState comes from this call and not from a
     * UI request.
     */
    init {
        getReservationDetails()
    }

    /**
     * Vehicle updates do not change the booking state, but the status line is redrawn with the
     * current state, or LOADING_TRANSACTION when no state has been set yet.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        setLeafPageStatus(viewState.value?.bookingState ?: AVPBookingState.LOADING_TRANSACTION)
    }

    /**
     * Gives three outcomes: PARKING_INACTIVE when the service is off, PICKUP straight away when
     * another screen has flagged a pending pick-up, or otherwise a network fetch of transactions.
     */
    private fun getReservationDetails() {
        when {
            isParkingServiceActivated() -> {
                if (avpBookingHelper.isPickUpAvailable) {
                    onBookingStatusUpdate(AVPBookingState.PICKUP)
                    // The flag is consumed here, so the next refresh goes through the full
                    // transaction fetch again.
                    avpBookingHelper.isPickUpAvailable = false
                } else {
                    getAvpTransactionDetails()
                }
            }
            else -> onBookingStatusUpdate(AVPBookingState.PARKING_INACTIVE)
        }
    }

    private fun isParkingServiceActivated() = ServiceIdChecker.isParkingActivated

    /**
     * Fetches the user first, because the transaction API needs the user's ciamId along with the
     * vehicle's VIN/FIN. If vehicleNumber is null, nothing is launched and the current state stays
     * as it is.
     */
    private fun getAvpTransactionDetails() {
        UserTask().fetchUser()
            .onComplete { user ->
                vehicleNumber?.let { vinOrFin ->
                    launch {
                        val result = resultOf(this) {
                            parkingApi.getAvpTransactionDetails(vinOrFin, user.user.ciamId)
                        }
                        // A cancelled request only prints its stack trace and leaves the state
                        // unchanged; a failed request is shown as having no transactions.
                        when (result) {
                            is OnSuccess -> handleAVPResponse(result.get())
                            is OnError -> handleAVPError()
                            is OnCancelException -> result.exception.printStackTrace()
                        }
                    }
                }
            }
            .onFailure {
                // A failed user lookup is handled the same way as a failed API call and shows
                // NO_TRANSACTION.
                MBLoggerKit.e("Avp details API failed ")
                handleAVPError()
            }
    }

    /**
     * NO_TRANSACTION only when all three lists are null or empty. If currentTransactions is
     * non-null, its externalBookingIds (nulls dropped) are checked for reservation status. For
     * example, with current [id "a", id null], the status request is sent for ["a"]. With no
     * current list, the booking list is built directly from an empty status list.
     */
    internal fun handleAVPResponse(avpTransactionResponse: AVPTransactionResponse) {
        refreshLastUpdateTime()
        if (isNoTransactionAvailable(avpTransactionResponse)) {
            onBookingStatusUpdate(AVPBookingState.NO_TRANSACTION)
        } else {
            avpTransactionResponse.currentTransactions?.let { currentTransactions ->
                fetchReservationStatus(
                    currentTransactions.mapNotNull { it.externalBookingId }, avpTransactionResponse
                )
            } ?: handleReservationStatusResponse(emptyList(), avpTransactionResponse)
        }
    }

    /**
     * Errors still refresh the timestamp, so the "last checked" line reflects the failed attempt.
     */
    internal fun handleAVPError() {
        refreshLastUpdateTime()
        onBookingStatusUpdate(AVPBookingState.NO_TRANSACTION)
    }

    /**
     * Status line text comes from three helpers: title, info text and warning flag.
     * PARKING_INACTIVE hides the line instead of showing empty text.
     */
    fun setLeafPageStatus(bookingState: AVPBookingState) {
        when (bookingState) {
            AVPBookingState.PARKING_INACTIVE -> hideStatusLine()
            else -> setupStatusLine(
                StatusLineConfig(
                    textPrimary = getTitleForStatusLine(bookingState), info = getInfoForStatusLine(
                        bookingState
                    ), isWarning = getStatusWarning(bookingState)
                )
            )
        }

    }

    /**
     * Any non-empty list among past, current or upcoming counts as having transactions, so a user
     * with only past bookings still gets the list view.
     */
    private fun isNoTransactionAvailable(avpTransactionResponse: AVPTransactionResponse): Boolean {
        return (avpTransactionResponse.pastTransactions.isNullOrEmpty())
                && (avpTransactionResponse.currentTransactions.isNullOrEmpty())
                && avpTransactionResponse.upcomingTransactions.isNullOrEmpty()
    }

    /**
     * Every state change goes through here so that viewState and the status line stay in step.
     */
    internal fun onBookingStatusUpdate(bookingState: AVPBookingState) {
        viewState.value =
            AutomatedValetParkingViewState(bookingState, getDropOffButtonText(bookingState))
        setLeafPageStatus(bookingState)
    }

    /**
     * NO_TRANSACTION offers a way to the map and PICKUP offers car pick-up; every other state
     * keeps the drop-off label.
     */
    private fun getDropOffButtonText(avpBookingState: AVPBookingState) =
        when (avpBookingState) {
            AVPBookingState.NO_TRANSACTION -> viewMapper.mapGoToMapButtonText()
            AVPBookingState.PICKUP -> viewMapper.mapPickupCarButtonText()
            else -> viewMapper.mapDropOffButtonText()
        }

    /**
     * Only four states have a title. Every other state, such as PARKING_INACTIVE, gets an empty
     * string.
     */
    private fun getTitleForStatusLine(avpBookingState: AVPBookingState) =
        when (avpBookingState) {
            AVPBookingState.NO_TRANSACTION -> viewMapper.mapNoBookingStatusTitle()
            AVPBookingState.LOADING_TRANSACTION -> viewMapper.mapLoadingBookingStatusTitle()
            AVPBookingState.BOOKING_AVAILABLE -> {
                getBookingStatusTitle()
            }
            AVPBookingState.PICKUP -> {
                getPickUpStatusLine()
            }
            else -> EMPTY_STRING
        }

    /**
     * Depends on avpBookingHelper.driveStatusInfo, which is set while reservation statuses are
     * processed.
     */
    private fun getPickUpStatusLine() =
        when {
            isPickupReady() -> viewMapper.mapPickupCarStatusTitle()
            else -> viewMapper.mapPickupFailedStatusTitle()
        }


    /**
     * LOADING_TRANSACTION shows a loading subtitle; the three loaded states show the formatted
     * latestUpdateTime.
     */
    private fun getInfoForStatusLine(avpBookingState: AVPBookingState) =
        when (avpBookingState) {
            AVPBookingState.LOADING_TRANSACTION -> viewMapper.mapLoadingBookingStatusSubTitle()
            AVPBookingState.PICKUP, AVPBookingState.NO_TRANSACTION, AVPBookingState.BOOKING_AVAILABLE -> viewMapper.formatLastCheckedString(
                latestUpdateTime
            )
            else -> EMPTY_STRING
        }

    /**
     * Marks the status line as a warning only in PICKUP when the pick-up status is not ready, for
     * example a pick-up whose status is FAILED.
     */
    private fun getStatusWarning(avpBookingState: AVPBookingState) =
        if (avpBookingState == AVPBookingState.PICKUP) {
            !isPickupReady()
        } else {
            false
        }

    /**
     * A droppable current or upcoming booking comes first, then isSelectedBookingValid, and
     * otherwise the no-upcoming-booking text.
     */
    private fun getBookingStatusTitle() =
        when {
            (isCurrentTransAvailable || isUpcomingTransAvailable) ->
                viewMapper.mapDropOffStatusTitle()
            isSelectedBookingValid -> viewMapper.mapFutureReservationStatusTitle()
            else -> viewMapper.mapNoUpcomingTransactionInfo()
        }

    /**
     * This order sets the section order in transactionList and must follow a clear of the list and
     * the two availability flags.
     */
    private fun getAllBookingTransactions(transactionResponse: AVPTransactionResponse) {
        getCurrentBookings(transactionResponse)
        getUpComingBookings(transactionResponse)
        getPastBookings(transactionResponse)
    }

    /**
     * Sorts the response's mutable list in place by startTime, then lists AVAILABLE bookings
     * before all others, each group in sorted order. Only AVAILABLE bookings are checked for
     * drop-off validity and pre-selection.
     */
    private fun getCurrentBookings(transactionResponse: AVPTransactionResponse) {
        addBookingHeaderItem(viewMapper.mapCurrentBookingsTitle())
        if (transactionResponse.currentTransactions.isNullOrEmpty()) {
            addNoBookingItem(viewMapper.mapNoCurrentTransactionInfo())
        } else {
            transactionResponse.currentTransactions?.let { currentTransactions ->
                if (currentTransactions.size > 1) {
                    currentTransactions.sortBy { it.startTime }
                }

                // Bookings marked CHECKED_OUT or FAILED by isPickUpAvailable end up in the second
                // group, after the AVAILABLE ones.
                currentTransactions.partition {
                    it.bookingStatus == AvpBookingStatus.AVAILABLE
                }.let { transactions ->
                    transactions.first.forEach {
                        findValidCurrentBooking(it)
                        addBookingItem(it)
                    }
                    transactions.second.forEach {
                        addBookingItem(it)
                    }
                }
            }
        }
    }

    /**
     * Upcoming bookings are sorted in place by startTime and all of them are listed; each one is
     * checked until the first that starts more than fifteen minutes away sets the flag.
     */
    private fun getUpComingBookings(transactionResponse: AVPTransactionResponse) {
        addBookingHeaderItem(viewMapper.mapUpcomingBookingsTitle())
        if (transactionResponse.upcomingTransactions.isNullOrEmpty()) {
            addNoBookingItem(viewMapper.mapNoUpcomingTransactionInfo())
        } else {
            transactionResponse.upcomingTransactions?.let { upcomingTransactions ->
                if (upcomingTransactions.size > 1) {
                    upcomingTransactions.sortBy { it.startTime }
                }
                upcomingTransactions.forEach { transactions ->
                    findValidUpcomingBooking(transactions)
                    addBookingItem(transactions)
                }
            }
        }
    }

    /**
     * Past bookings are only sorted and listed; they never affect the availability flags.
     */
    private fun getPastBookings(transactionResponse: AVPTransactionResponse) {
        addBookingHeaderItem(viewMapper.mapPastBookingsTitle())
        if (transactionResponse.pastTransactions.isNullOrEmpty()) {
            addNoBookingItem(viewMapper.mapNoPastTransactionInfo())
        } else {
            transactionResponse.pastTransactions?.let { pastTransactions ->
                if (pastTransactions.size > 1) {
                    pastTransactions.sortBy { it.startTime }
                }
                pastTransactions.forEach { transactions ->
                    addBookingItem(transactions)
                }
            }
        }
    }

    /**
     * Once true, the flag stays true for the rest of the rebuild. For example, with bookings
     * starting in 10 and 20 minutes, the first gives 600000 ms, which is not more than 900000, and
     * the second gives 1200000 ms, which sets the flag.
     */
    private fun findValidUpcomingBooking(data: AVPTransactions) {
        if (!isUpcomingTransAvailable) {
            isUpcomingTransAvailable = checkUpcomingTransaction(data.startTime)
        }
    }

    /**
     * While no valid booking has been found, every checked booking is marked
     * reservationPreSelected. If the first AVAILABLE booking is outside its window, the second is
     * marked too, until one is valid.
     */
    private fun findValidCurrentBooking(data: AVPTransactions) {
        if (!isCurrentTransAvailable) {
            isCurrentTransAvailable = isDropOffValid(data.startTime, data.endTime)
            data.reservationPreSelected = true
        }
    }

    /**
     * Wraps a transaction as a content row at the end of transactionList.
     */
    private fun addBookingItem(item: AVPTransactions) {
        transactionList.add(
            AVPBookingItem.BookingContentItem(item)
        )
    }

    /**
     * Adds a placeholder row with the given text when a section has no bookings.
     */
    private fun addNoBookingItem(noBookingInfo: String) {
        transactionList.add(
            AVPBookingItem.NoBookingItem(
                noBookingInfo
            )
        )
    }

    /**
     * Adds a section title row; each section starts with one.
     */
    private fun addBookingHeaderItem(headerTitle: String) {
        transactionList.add(AVPBookingItem.BookingHeaderItem(headerTitle))
    }

    /**
     * The time difference comes from parkingPaymentHelper.getTimeDifference for the given start
     * time and must be strictly greater than 900000 ms.
     */
    private fun checkUpcomingTransaction(date: String?): Boolean =
        parkingPaymentHelper.getTimeDifference(date) > FIFTEEN_MINUTES

    /**
     * Both bounds are inclusive. For example, with arrival 10:00, departure 12:00 and a current
     * time of exactly 12:00, the result is still true. The two times are converted through
     * parkingPaymentHelper and compared with its currentTimeInMillis.
     */
    fun isDropOffValid(arrivalTime: String?, departureTime: String?): Boolean {
        val isValidArrivalTime = parkingPaymentHelper.getAvpArrivalTime(arrivalTime)
        val isValidDepartureTime = parkingPaymentHelper.getAvpDepartureTime(departureTime)
        val currentTime = parkingPaymentHelper.currentTimeInMillis
        return isValidArrivalTime <= currentTime && isValidDepartureTime >= currentTime
    }

    /**
     * Acts only after an unresolvable command error (FAILED): it hides the pick-up flow and
     * reloads everything. For other error states the call does nothing.
     */
    fun navigateToLeafPage() {
        if (viewAcpErrorState.value?.driveStatus == Status.FAILED) {
            hidePickUp.value = true
            updateReservation()
        }
    }

    /**
     * Needs both the vehicle number and avpBookingHelper.bookingId; if either is null, no command
     * is sent and no error is raised.
     */
    private fun sendAVPActivatePickUpCommand() {
        vehicleNumber?.let {
            MBLoggerKit.d("## sendMyCarCommand AutomaticValetParkingActivate")
            avpBookingHelper.bookingId?.let { bookingId ->
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.AutomaticValetParkingActivate(
                            vin = it,
                            driveType = AutomaticValetParkingDriveType.PICK_UP,
                            bookingId = bookingId
                        ),
                        commandIdentifier = CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE
                    )
                )
            }
        }
    }

    /**
     * Sends a navigation command to the AVP off-board checks screen through commandQueue.
     */
    fun onContinueClicked() {
        commandQueue.send(
            Command.Navigation.LeafPage.AvpOffBoardChecks()
        )
    }

    /**
     * Stores the chosen booking on the shared helper, where the pick-up command and the
     * arrival-time display read it later.
     */
    fun updateBookingInfo(bookingId: String?, bookingEndTime: String?) {
        avpBookingHelper.apply {
            this.bookingId = bookingId
            this.bookingEndTime = bookingEndTime
        }
    }

    /**
     * Handles events for the AVP activate command only. SUCCESS opens the gate for polled
     * statuses. ERROR stops polling and the dialogs, then maps the first error's code: Timeout and
     * NoInternetConnection give a network error, and everything else goes to the resolvable or
     * unresolvable mapping.
     */
    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE) {
            when (carCommandRequests.state) {
                CarCommandState.SUCCESS -> {
                    isAcpCommandSuccess = true
                }

                CarCommandState.ERROR -> {
                    stopAvpCommandProcess()
                    when (carCommandRequests.error?.vehicleCommandError?.firstOrNull()?.errorCode) {
                        InternalVehicleCommandError.Timeout -> {
                            viewAcpErrorState.value = createNetworkErrorConfig()
                        }

                        InternalVehicleCommandError.NoInternetConnection -> {
                            viewAcpErrorState.value = createNetworkErrorConfig()
                        }

                        else -> {
                            createDriveStatusErrors(carCommandRequests)
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * A resolvable code anywhere in the error list takes precedence; otherwise the state is
     * unresolvable with a matching or default text.
     */
    private fun createDriveStatusErrors(carCommandRequests: VehicleApiCarCommandRequests) {
        getResolvableError(carCommandRequests.error?.vehicleCommandError)?.let { errorCode ->
            viewAcpErrorState.value = createResolvableErrorConfig(errorCode)
        } ?: run {
            viewAcpErrorState.value =
                createUnResolvableErrorConfig(carCommandRequests)
        }
    }

    /**
     * Falls back to the default message when the code has no specific text; the title changes when
     * the code means the vehicle is not on the drop zone.
     */
    private fun createResolvableErrorConfig(errorCode: String): AvpErrorViewState {
        return AvpErrorViewState(
            driveStatus = Status.FAILED_RETRY_POSSIBLE_USER,
            errorText = getResolvableErrorCodeText(errorCode)
                ?: viewMapper.getResolvableErrorDefaultMessage(),
            errorTitle = viewMapper.getResolvableErrorTitle(
                isVehicleNotOnDropZone(
                    errorCode
                )
            ),
            errorAlertIcon = viewMapper.getResolvableErrorIcon()
        )
    }

    /**
     * Unresolvable errors use FAILED, which makes navigateToLeafPage reload the page, and always
     * show the critical message.
     */
    private fun createUnResolvableErrorConfig(carCommandRequests: VehicleApiCarCommandRequests): AvpErrorViewState {
        return AvpErrorViewState(
            driveStatus = Status.FAILED,
            errorText = getUnResolvableError(carCommandRequests.error?.vehicleCommandError),
            errorTitle = viewMapper.getUnResolvableErrorTitle(),
            errorAlertIcon = viewMapper.getUnResolvableErrorIcon(),
            showCriticalMsg = true
        )
    }

    /**
     * Network problems are treated as retryable and use the resolvable icon with network-specific
     * texts.
     */
    private fun createNetworkErrorConfig(): AvpErrorViewState {
        return AvpErrorViewState(
            driveStatus = Status.FAILED_RETRY_POSSIBLE_USER,
            errorText = viewMapper.getNetworkErrorMessage(),
            errorTitle = viewMapper.getNetworkErrorTitle(),
            errorAlertIcon = viewMapper.getResolvableErrorIcon()
        )
    }

    /**
     * Resets the success gate and cancels polling before the dialogs are dismissed, so a late poll
     * result cannot reopen error or drive handling.
     */
    private fun stopAvpCommandProcess() {
        isAcpCommandSuccess = false
        driveStatusJob?.cancel()
        refreshLastUpdateTime()
        dismissPickupDialog()
        dismissPreReqDialog()
    }

    /**
     * Returns the rawErrorCode of the first error, in list order, that matches any
     * AvpResolvableErrorCodes entry, or null when there is none or the list is null.
     */
    private fun getResolvableError(vehicleCommandError: List<VehicleCommandError>?): String? {
        vehicleCommandError?.forEach {
            if (AvpResolvableErrorCodes.values()
                    .any { errorCode -> errorCode.errorCode == it.rawErrorCode }
            ) {
                return it.rawErrorCode
            }
        }
        return null
    }

    /**
     * Returns a string resource id: the text for the first error matching
     * AvpUnResolvableErrorCodes, or the default message when there is no match or no text for it.
     */
    private fun getUnResolvableError(vehicleCommandError: List<VehicleCommandError>?): Int {
        vehicleCommandError?.forEach {
            if (AvpUnResolvableErrorCodes.values()
                    .any { errorCode -> errorCode.errorCode == it.rawErrorCode }
            ) {
                return it.rawErrorCode?.let { code -> getUnResolvableErrorCodeText(code) }
                    ?: viewMapper.getUnResolvableErrorDefaultMessage()
            }
        }
        return viewMapper.getUnResolvableErrorDefaultMessage()
    }

    /**
     * Polls reservation status for the stored booking every 5 seconds until driveStatusJob is
     * cancelled. Each response is converted and passed to handleResponse, and failures are only
     * logged. Without a bookingId or vehicle number no job starts.
     */
    fun getPickUpStatus() {
        avpBookingHelper.bookingId?.let { bookingId ->
            vehicleNumber?.let { vin ->
                driveStatusJob = launch {
                    repeat(Int.MAX_VALUE) {
                        myCarProvider.fetchReservationStatus(vin, listOf(bookingId))
                            .onComplete { list ->
                                handleResponse(list.firstOrNull()
                                    ?.let { reservationStatus ->
                                        convertTo(
                                            reservationStatus
                                        )
                                    })
                            }
                            .onFailure {
                                MBLoggerKit.e("Avp Reservation status API failed ")
                            }
                        // The delay follows each request, so the loop keeps going whether or not
                        // the request has completed.
                        delay(POLLING_DELAY_IN_MS)
                    }
                }
            }
        }
    }

    /**
     * The positive button clears the previous attempt's state (success flag and precondition list)
     * before sending the command and starting to poll. Until the command's SUCCESS event arrives,
     * polled statuses only update precondition warnings.
     */
    fun showPickUpVehiclePopUp() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapPickUpConfirmationTitle(),
                text = viewMapper.mapPickUpConfirmationMessage(),
                btnNegativeText = viewMapper.mapCancelButtonText(),
                btnPositiveText = viewMapper.mapPickUpConfirmButtonText(),
                onPositiveDismiss = {
                    pickUpViewState.value = AVPDriveTypeViewState.SHOW_DIALOG
                    isAcpCommandSuccess = false
                    preConditionConfigList.clear()
                    sendAVPActivatePickUpCommand()
                    getPickUpStatus()
                }
            )
        )
    }

    /**
     * Nothing is posted until driveStatusInfo has been set by a reservation status; the arrival
     * time is derived from the stored bookingEndTime.
     */
    fun updatePickUpScreenDetails() {
        avpBookingHelper.driveStatusInfo?.let {
            val pickedupLocation = it.parkedLocation
            val arrivalTime = parkingPaymentHelper.getArrivalTime(avpBookingHelper.bookingEndTime)
            pickUpStateDetails.postValue(
                Pair(
                    pickedupLocation,
                    arrivalTime
                )
            )
        }
    }

    /**
     * Ignores null responses. A DROP_OFF status stops polling at once, because this flow only
     * follows pick-up. Precondition warnings are updated on every other status. Only after command
     * success do DRIVE_IN_PROGRESS, the failure statuses and CHECKED_OUT act.
     */
    fun handleResponse(response: DriveStatus?) {
        response?.let {
            refreshLastUpdateTime()
            if (response.driveType == DriveType.DROP_OFF) {
                driveStatusJob?.cancel()
                return
            }
            handlePreConditionError(response)
            if (isAcpCommandSuccess) {
                when (response.driveStatus) {
                    // Stops polling before navigating, so the drive screen is opened only once per
                    // poll result.
                    Status.DRIVE_IN_PROGRESS -> {
                        driveStatusJob?.cancel()
                        commandQueue.send(
                            Command.Navigation.LeafPage.AvpPickUpDrive()
                        )
                        pickUpViewState.value = AVPDriveTypeViewState.DISMISS_DIALOG
                        dismissPickUp.value = true
                    }

                    Status.FAILED_RETRY_POSSIBLE_USER -> {
                        updateResolvableError(response.errorIds)
                    }
                    Status.FAILED -> {
                        updateUnResolvableError(response.errorIds)
                    }

                    // CHECKED_OUT is shown as a resolvable error only when the response carries
                    // error ids.
                    Status.CHECKED_OUT -> {
                        response.errorIds?.let { updateResolvableError(it) }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the first error id is used; an unknown id, an empty list or a null list gives the
     * default resolvable message.
     */
    private fun getResolvableErrorCodeText(errorIds: List<String>?): Int {
        return errorIds?.firstOrNull()?.let { errorCode ->
            getResolvableErrorCodeText(errorCode)?.let {
                it
            }
        } ?: viewMapper.getResolvableErrorDefaultMessage()
    }

    /**
     * Like the resolvable version: the first id's text, or the default unresolvable message.
     */
    private fun getUnResolvableErrorText(errorIds: List<String>?): Int {
        return errorIds?.firstOrNull()?.let { errorCode ->
            getUnResolvableErrorCodeText(errorCode)
        } ?: viewMapper.getUnResolvableErrorDefaultMessage()
    }

    /**
     * Stops polling and closes both dialogs before publishing the error, so only the error state
     * stays visible; the title depends on whether the first id means "not on drop zone".
     */
    private fun updateResolvableError(errorIds: List<String>?) {
        driveStatusJob?.cancel()
        dismissPickupDialog()
        dismissPreReqDialog()
        pickUpErrorState.value = AvpErrorViewState(
            driveStatus = Status.FAILED_RETRY_POSSIBLE_USER,
            errorText = getResolvableErrorCodeText(errorIds),
            errorTitle = viewMapper.getResolvableErrorTitle(
                errorIds?.firstOrNull()?.let { isVehicleNotOnDropZone(it) } == true
            ),
            errorAlertIcon = viewMapper.getResolvableErrorIcon()
        )
    }

    /**
     * Same teardown as the resolvable case, but with FAILED status and a pick-up specific critical
     * message.
     */
    private fun updateUnResolvableError(errorIds: List<String>?) {
        driveStatusJob?.cancel()
        dismissPickupDialog()
        dismissPreReqDialog()
        pickUpErrorState.value =
            AvpErrorViewState(
                driveStatus = Status.FAILED,
                errorText = getUnResolvableErrorText(errorIds),
                errorTitle = viewMapper.getUnResolvableErrorTitle(),
                errorAlertIcon = viewMapper.getUnResolvableErrorIcon(),
                showCriticalMsg = true,
                criticalMsg = viewMapper.getPickupCriticalMsg()
            )
    }

    /**
     * Rebuilds the warnings when a code arrives that is not yet known, or when the known set
     * differs in size while the view is shown. For example, with known {A,B}, incoming [A] and the
     * view visible, A keeps its warning, B is cleared, and both are posted. Incoming [C] triggers
     * a rebuild in any case.
     */
    private fun handlePreConditionError(result: DriveStatus) {
        result.errorIds?.let { errorList ->
            if (isErrorContains(errorList).not() || (isErrorNotSame(errorList) && isPreConditionViewVisible)) {
                resetErrorStatus()
                errorList.forEach { errorCode ->
                    preConditionConfigList[errorCode]?.let { config ->
                        config.warning = true
                    } ?: addPreReqErrorConfig(errorCode)
                }
                // Posts a copy of the values, so later changes to the map do not change what was
                // sent.
                if (preConditionConfigList.isNotEmpty()) {
                    preConditionErrorViewState.postValue(preConditionConfigList.values.toMutableSet())
                }
            }
        }
    }

    /**
     * Codes without precondition text are skipped, so they never enter the map or the posted set.
     */
    private fun addPreReqErrorConfig(errorCode: String?) {
        errorCode?.let {
            getPreconditionErrorCodeText(it)?.let { errorText ->
                val errorConfig = OffBoardCheckViewConfig(
                    title = viewMapper.getString(
                        errorText
                    ), warning = true,
                    errorCode = errorCode
                )
                preConditionConfigList[errorCode] = errorConfig
            }
        }
    }

    /**
     * True when every incoming code already has an entry; duplicates in the incoming list do not
     * matter.
     */
    private fun isErrorContains(errorList: List<String>): Boolean {
        return preConditionConfigList.keys.containsAll(errorList)
    }

    /**
     * Compares counts only, not contents; used together with isPreConditionViewVisible.
     */
    private fun isErrorNotSame(errorList: List<String>): Boolean {
        return errorList.size != preConditionConfigList.keys.size
    }

    /**
     * Clears every warning first, so only codes present in the current response end up flagged.
     */
    private fun resetErrorStatus() {
        preConditionConfigList.forEach {
            it.value.warning = false
        }
    }

    /**
     * Used on drive start and on every error path so that the progress dialog does not stay open.
     */
    private fun dismissPickupDialog() {
        pickUpViewState.value = AVPDriveTypeViewState.DISMISS_DIALOG
    }

    /**
     * Hides the precondition rows and marks them as not visible, which disables the
     * size-difference rebuild rule.
     */
    private fun dismissPreReqDialog() {
        preConditionErrorViewState.postValue(null)
        updatePreReqViewStatus(false)
    }

    /**
     * A failed status request still builds the list, using an empty status list. If vehicleNumber
     * is null, neither callback runs and the state stays at its previous value.
     */
    private fun fetchReservationStatus(
        bookingIds: List<String>,
        transactionResponse: AVPTransactionResponse
    ) {
        vehicleNumber?.let { vin ->
            myCarProvider.fetchReservationStatus(vin, bookingIds)
                .onComplete {
                    handleReservationStatusResponse(it, transactionResponse)

                }
                .onFailure {
                    MBLoggerKit.e("Avp Reservation status API failed ")
                    handleReservationStatusResponse(emptyList(), transactionResponse)
                }
        }
    }


    /**
     * A pending pick-up switches to PICKUP without building the list. Otherwise the list and both
     * flags are reset, because the findValid helpers only set flags that are still false and
     * appended rows would repeat.
     */
    private fun handleReservationStatusResponse(
        reservationStatusList: List<AvpReservationStatus>,
        transactionResponse: AVPTransactionResponse
    ) {
        refreshLastUpdateTime()
        if (isPickUpAvailable(reservationStatusList, transactionResponse)) {
            onBookingStatusUpdate(AVPBookingState.PICKUP)
        } else {
            transactionList.clear()
            isCurrentTransAvailable = false
            isUpcomingTransAvailable = false
            getAllBookingTransactions(transactionResponse)
            onBookingStatusUpdate(AVPBookingState.BOOKING_AVAILABLE)
        }
    }

    /**
     * Statuses are checked in order, and the first pick-up match returns at once, leaving later
     * statuses unprocessed. Checked-out and failed drop-off statuses mark their current
     * transaction, so it is listed after the AVAILABLE ones. Each match overwrites the helper's
     * bookingId and driveStatusInfo, so the last one wins.
     */
    private fun isPickUpAvailable(
        reservationStatusList: List<AvpReservationStatus>,
        transactionResponse: AVPTransactionResponse
    ): Boolean {
        reservationStatusList.forEach {
            when {
                isPickUp(it) -> {
                    updateReservationDetails(it, transactionResponse)
                    return true
                }

                isCheckedOut(it) -> {
                    updateBookingDetails(it, transactionResponse, AvpBookingStatus.CHECKED_OUT)
                }

                isDropOffFailed(it) -> {
                    updateBookingDetails(it, transactionResponse, AvpBookingStatus.FAILED)
                }
            }
        }
        return false
    }

    /**
     * FAILED pick-ups count here as well, which leads to PICKUP with the failed status title,
     * because isPickupReady accepts only READY and FAILED_RETRY_POSSIBLE_USER.
     */
    private fun isPickUp(it: AvpReservationStatus) =
        it.driveType == ApiDriveType.PICK_UP && (it.driveStatus == ApiDriveStatus.READY
                || it.driveStatus == ApiDriveStatus.FAILED_RETRY_POSSIBLE_USER
                || it.driveStatus == ApiDriveStatus.FAILED)

    /**
     * Applies to any drive type.
     */
    private fun isCheckedOut(it: AvpReservationStatus) =
        it.driveStatus == ApiDriveStatus.CHECKED_OUT

    /**
     * Only drop-off failures are caught here; pick-up failures are already covered by isPickUp.
     */
    private fun isDropOffFailed(it: AvpReservationStatus) =
        it.driveType == ApiDriveType.DROP_OFF && it.driveStatus == ApiDriveStatus.FAILED

    /**
     * Called on every response, error and poll result; latestUpdateTime feeds the status line's
     * info text.
     */
    private fun refreshLastUpdateTime() {
        latestUpdateTime = TimeUtils.Current.timeInMilliseconds
    }

    /**
     * Besides storing the status, copies the matching current transaction's endTime into the
     * helper for the arrival-time display.
     */
    private fun updateReservationDetails(
        status: AvpReservationStatus,
        transactionResponse: AVPTransactionResponse
    ) {
        updateBookingDetails(status)
        transactionResponse.currentTransactions?.forEach { transaction ->
            if (status.reservationId == transaction.externalBookingId) {
                avpBookingHelper.bookingEndTime = transaction.endTime
            }
        }
    }

    /**
     * Marks the current transaction whose externalBookingId equals the reservationId, which
     * changes its place in getCurrentBookings.
     */
    private fun updateBookingDetails(
        status: AvpReservationStatus,
        transactionResponse: AVPTransactionResponse,
        avpBookingStatus: AvpBookingStatus
    ) {
        updateBookingDetails(status)
        transactionResponse.currentTransactions?.forEach { transaction ->
            if (status.reservationId == transaction.externalBookingId) {
                transaction.bookingStatus = avpBookingStatus
            }
        }
    }

    /**
     * Converts the API status into the screen's DriveStatus model and records which reservation it
     * belongs to.
     */
    private fun updateBookingDetails(status: AvpReservationStatus) {
        avpBookingHelper.driveStatusInfo = convertTo(status)
        avpBookingHelper.bookingId = status.reservationId
    }


    /**
     * Called by the UI when the precondition view is shown or hidden.
     */
    fun updatePreReqViewStatus(isVisible: Boolean) {
        isPreConditionViewVisible = isVisible
    }

    /**
     * True only for a PICK_UP status that is READY or FAILED_RETRY_POSSIBLE_USER; null info or any
     * other status gives false.
     */
    fun isPickupReady(): Boolean {
        avpBookingHelper.driveStatusInfo?.let { status ->
            if (status.driveType == DriveType.PICK_UP) {
                if (status.driveStatus == Status.READY || status.driveStatus == Status.FAILED_RETRY_POSSIBLE_USER) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows the loading state first, so the status line reads as loading until the new fetch
     * decides the next state.
     */
    fun updateReservation() {
        onBookingStatusUpdate(AVPBookingState.LOADING_TRANSACTION)
        getReservationDetails()
    }
}
