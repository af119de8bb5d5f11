/*
 * Runs the automated valet parking drop-off screen while the vehicle drives itself. It polls the
 * reservation status every five seconds, refreshes the status line's last-checked time, and maps
 * each reported status to a countdown, an error view state or navigation. The polling job and the
 * countdown timer are both cancelled by the error and pick-up branches, so a shown error or
 * navigation is not overwritten by later responses. The countdown is rebuilt only when the
 * reported arrival time changes. The stored error status decides where navigateToLeafPage goes.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AvpErrorViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveType
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.convertTo
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.isVehicleNotOnDropZone
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AvpDropOffDriveViewModel(
    private val myCarProvider: MyCarProvider,
    private val viewMapper: AvpDropOffDriveViewMapper,
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val avpBookingHelper: AVPBookingHelper
) : BaseDialogViewModel(myCarProvider), ViewModelScope {
    /**
     * Only one countdown is kept; it is cancelled before being replaced, so two timers never post
     * to etaString at once.
     */
    private var dropOffProgressTimer: CountDownTimer? = null
    val dismissDropOff = MutableLiveData(false)
    val etaString = MutableLiveData<String>()
    /**
     * Each new arrival string is compared with this value, so the countdown restarts only when the
     * server value changes.
     */
    private var oldEstimatedTimeOfArrival = ""
    val viewState = MutableLiveData<AvpErrorViewState>()
    /**
     * Set at creation so the status line can show a time before the first successful response.
     */
    private var latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()
    private var driveStatusJob: Job? = null

    companion object {
        private const val POLLING_DELAY_IN_MS = 5000L
        private const val SHOW_HYPHEN_WHEN_TIME_INVALID = "-"
        private const val NULL_STRING = "null"
    }

    fun updateUi() {
        updateLeafPageStatus()
    }

    /**
     * Poll the drive status
     */
    fun getDriveStatus() {
        val bookingId = avpBookingHelper.getBookingId()
        bookingId?.let { bookId ->
            vehicleNumber?.let { finOrVin ->
                driveStatusJob = launch {
                    // With a five-second delay this loop is effectively endless; it ends when
                    // driveStatusJob is cancelled, which takes effect at the delay.
                    repeat(Int.MAX_VALUE) {
                        updateLeafPageStatus()
                        myCarProvider.fetchReservationStatus(
                            finOrVin,
                            listOf(bookId)
                        )
                            .onComplete { response ->
                                handleResponse(response.firstOrNull()?.convertTo())
                                updateLeafPageStatus(true)
                            }
                            .onFailure { apiErrorResult ->
                                MBLoggerKit.e(
                                    "Avp Reservation status API failed "
                                )
                            }
                        // A failed request is only logged, and the next poll after this delay acts
                        // as the retry.
                        delay(POLLING_DELAY_IN_MS)
                    }
                }
            }
        }
    }

    fun navigateToLeafPage() {
        // Only a user-resolvable error leads to the off-board checks. An operator-side error, or
        // no error at all, returns to the valet parking leaf page.
        if (viewState.value?.driveStatus == Status.FAILED_RETRY_POSSIBLE_USER) {
            getCommandQueue().send(Command.Navigation.LeafPage.AvpOffBoardChecks())
        } else {
            getCommandQueue().send(Command.Navigation.LeafPage.AutomatedValetParking(false, false))
        }
    }

    /**
     * Handle the API response
     */
    fun handleResponse(response: DriveStatus?) {
        // A null value, such as from an empty response list, is ignored, and polling continues.
        response?.let {
            when (it.driveStatus) {
                Status.DRIVE_IN_PROGRESS -> handleEstimatedArrivalTime(it.estimatedTimeOfArrival)
                Status.READY -> {
                    // READY for any other drive type is ignored, so polling keeps running.
                    if (it.driveType == DriveType.PICK_UP) {
                        avpBookingHelper.setDriveStatusInfo(it)
                        navigateToPickUpScreen()
                    }
                }
                Status.FAILED_RETRY_POSSIBLE_USER -> updateResolvableError(it.errorIds)
                Status.FAILED, Status.FAILED_RETRY_POSSIBLE_OPERATOR ->
                    updateUnResolvableError(it.errorIds)
                // CHECKED_OUT shows the resolvable error only when error ids are present;
                // otherwise polling continues.
                Status.CHECKED_OUT -> it.errorIds
                    ?.let { errorCode -> updateResolvableError(errorCode) }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun getResolvableErrorText(errorIds: List<String>?): Int {
        // Only the first error id is used. The default message is used when the list is null or
        // empty, or when the id has no mapped text.
        val defaultResId = errorIds?.firstOrNull()?.let { getResolvableErrorCodeText(it) }
        return defaultResId ?: viewMapper.getResolvableErrorDefaultMessage()
    }

    private fun updateResolvableError(errorIds: List<String>?) {
        // Stopping both the timer and polling freezes the screen on this error.
        dropOffProgressTimer?.cancel()
        driveStatusJob?.cancel()
        val status = Status.FAILED_RETRY_POSSIBLE_USER
        // The title variant depends on whether the first error id means the vehicle is not on the
        // drop zone; with no ids, the flag is false.
        viewState.value = AvpErrorViewState(
            status,
            getResolvableErrorText(errorIds),
            viewMapper.getResolvableErrorTitle(
                errorIds?.firstOrNull()?.isVehicleNotOnDropZone() ?: false
            ),
            viewMapper.getResolvableErrorIcon()
        )
    }

    private fun getUnResolvableErrorText(errorIds: List<String>?): Int {
        return errorIds?.firstOrNull()?.let { getUnResolvableErrorCodeText(it) }
            ?: viewMapper.getUnResolvableErrorDefaultMessage()
    }

    private fun updateUnResolvableError(errorIds: List<String>?) {
        dropOffProgressTimer?.cancel()
        driveStatusJob?.cancel()
        // Plain FAILED is also stored as FAILED_RETRY_POSSIBLE_OPERATOR, so navigateToLeafPage
        // treats both the same way.
        viewState.value = AvpErrorViewState(
            Status.FAILED_RETRY_POSSIBLE_OPERATOR,
            getUnResolvableErrorText(errorIds),
            viewMapper.getUnResolvableErrorTitle(),
            viewMapper.getUnResolvableErrorIcon(),
            true,
            viewMapper.getDropOffCriticalMsg()
        )
    }

    /**
     * Update UI
     */
    internal fun updateLeafPageStatus(isLatestUpdate: Boolean = false) {
        if (isLatestUpdate) {
            latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()
        }
        setupStatusLine(
            StatusLineConfig(
                viewMapper.getStatusLine(),
                viewMapper.formatLastCheckedString(latestUpdateTime)
            )
        )
    }

    /**
     * Handle estimated arrival time during in drive status
     */
    private fun handleEstimatedArrivalTime(estimatedTimeOfArrival: String?) {
        estimatedTimeOfArrival?.let {
            if (it != oldEstimatedTimeOfArrival) {
                oldEstimatedTimeOfArrival = it
                // The result is the remaining time: an ETA that resolves to now plus 90000 ms
                // gives a 90000 ms countdown. An ETA in the past, or one resolved as 0, gives a
                // negative value, which updateTimer shows as a hyphen.
                val estimatedTime = getEstimatedTime(it) - TimeUtils.Current
                    .getTimeInMilliseconds()
                updateTimer(estimatedTime)
            }
        }
    }

    /**
     * A null value, or the literal text null in any letter case, yields 0, which forces the hyphen
     * display.
     */
    private fun getEstimatedTime(it: String?) =
        if (it != null && !it.equals(NULL_STRING, true)) {
            parkingPaymentHelper.getAvpEstimatedTime(it)
        } else 0L

    private fun navigateToPickUpScreen() {
        driveStatusJob?.cancel()
        // Observers see this flag to close the drop-off dialog before the navigation command is
        // sent.
        dismissDropOff.value = true
        dropOffProgressTimer?.cancel()
        avpBookingHelper.setIsPickUpAvailable(true)
        getCommandQueue().send(Command.Navigation.LeafPage.AutomatedValetParking(false, false))
    }

    /**
     * Update estimated time of arrival timer
     */
    private fun updateTimer(estimatedTimeOfArrival: Long) {
        // Zero or negative remaining time stops any running countdown and shows a hyphen instead
        // of a stale time.
        if (estimatedTimeOfArrival > 0) {
            dropOffProgressTimer?.cancel()
            val timer = createCountDownTimer(estimatedTimeOfArrival)
            timer.start()
            dropOffProgressTimer = timer
        } else {
            dropOffProgressTimer?.cancel()
            etaString.postValue(SHOW_HYPHEN_WHEN_TIME_INVALID)
        }
    }

    /**
     * Create count down timer
     */
    private fun createCountDownTimer(timer: Long) =
        object : CountDownTimer(timer, 1L) {
            // The 1 ms interval asks for ticks as often as the timer can deliver them; each tick
            // formats the remaining milliseconds as the arrival text.
            override fun onTick(millisUntilFinished: Long) {
                etaString.postValue(
                    parkingPaymentHelper.getEstimatedTimeOfArrival(
                        millisUntilFinished
                    )
                )
            }

            // When the countdown reaches zero without a new ETA, the hyphen replaces the last
            // formatted time.
            override fun onFinish() {
                etaString.postValue(SHOW_HYPHEN_WHEN_TIME_INVALID)
            }
        }
}
