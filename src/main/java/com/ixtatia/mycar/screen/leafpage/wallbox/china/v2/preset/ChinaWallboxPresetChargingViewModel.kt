/*
 * Backs a screen for presetting a wallbox charging reservation. onCreate turns the reservation
 * data into a LiveData view state, the setters and onAutoStopCheckChanged edit that state, and
 * updateWallBoxReservation sends a body built by getReservationBodyFromViewState. Every edit
 * replaces the state with a copy of the current value, so before onCreate has set a value each
 * copy yields null and nothing is stored. The request first fetches parameters through
 * ChinaWallBoxHelper and then calls the service. Success sets a flag in the state, and any failure
 * puts an info dialog configuration into it, which the dialog's OK button clears again.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxReservationData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.ReservationBody
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.TextUtilsWrapper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.networking.BusinessError
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Times in the view state are full date-time strings from the view mapper; they are cut down to
 * hour-minute strings only when compared or sent.
 */
class ChinaWallboxPresetChargingViewModel(
    private val reservationInfo: ChinaWallBoxReservationData,
    val viewMapper: ChinaWallBoxViewMapper,
    private val wallBoxService: ChinaWallBoxService,
    private val textUtils: TextUtilsWrapper = TextUtilsWrapper(),
) : MBGenericDialogViewModel(null, null) {

    var commandQueue: SingleLiveEvent<Command> = SingleLiveEvent()

    /**
     * Only getPresetChargingViewState builds a fresh state; every other writer copies the current
     * value, which keeps the fields it doesn't touch.
     */
    private val _presetChargingViewState = MutableLiveData<ChinaWallBoxPresetChargingViewState>()
    val presetChargingViewState: LiveData<ChinaWallBoxPresetChargingViewState>
        get() = _presetChargingViewState

    fun onCreate() {
        initReservationInfo(reservationInfo)
    }

    /**
     * With no end time, the state defaults to stopping when fully charged. For example, an empty
     * reservation end time gives a null selectEndTime, so isStopWhenFullyCharge becomes true.
     */
    private fun initReservationInfo(reservationInfo: ChinaWallBoxReservationData) {
        _presetChargingViewState.value = getPresetChargingViewState(reservationInfo)
        if (presetChargingViewState.value?.selectEndTime.isNullOrEmpty()) {
            _presetChargingViewState.value = presetChargingViewState.value?.copy(
                isStopWhenFullyCharge = true
            )
        }
    }

    /**
     * If there is no view state, both times fall back to the current epoch milliseconds as a
     * string before the mapper converts them.
     */
    fun getReservationBodyFromViewState(): ReservationBody {
        return ReservationBody().apply {
            this.startTime = viewMapper.getHourMinuteStrFromFullFormat(
                presetChargingViewState.value?.selectStartTime
                    ?: System.currentTimeMillis().toString()
            )

            // A null end time in the body stands for stop-when-fully-charged; any selected end
            // time is then left out.
            this.endTime = if (presetChargingViewState.value?.isStopWhenFullyCharge == true) {
                null
            } else {
                viewMapper.getHourMinuteStrFromFullFormat(
                    presetChargingViewState.value?.selectEndTime
                        ?: System.currentTimeMillis().toString()
                )
            }
            this.wallBoxId = presetChargingViewState.value?.wallBoxId
            this.isEnable = presetChargingViewState.value?.isEnable
        }
    }

    /**
     * Compares the current selection, cut to hour-minute strings, with the stored reservation.
     * When stop-when-full is checked, the end matches only if the stored reservation has no end
     * time; the selected end time is ignored.
     */
    fun whetherSelectResultSameAsPrevious(reservationInfo: ChinaWallBoxReservationData): Boolean {
        val startTime = viewMapper.getHourMinuteStrFromFullFormat(
            presetChargingViewState.value?.selectStartTime ?: System.currentTimeMillis().toString()
        )
        val stopTime = viewMapper.getHourMinuteStrFromFullFormat(
            presetChargingViewState.value?.selectEndTime ?: System.currentTimeMillis().toString()
        )
        val isStopWhenFullyCharge = presetChargingViewState.value?.isStopWhenFullyCharge == true
        return textUtils.equals(
            startTime,
            reservationInfo.startTime
        ) && if (isStopWhenFullyCharge) {
            reservationInfo.endTime.isNullOrEmpty()
        } else {
            textUtils.equals(
                stopTime,
                reservationInfo.endTime
            )
        }
    }

    /**
     * The default end time is filled first so that adjustEndTimeIfNecessary has an end time to
     * compare against the start.
     */
    fun onAutoStopCheckChanged() {
        fillDefaultEndTimeIfEmpty()
        adjustEndTimeIfNecessary()
    }

    private fun fillDefaultEndTimeIfEmpty() {
        // An end time the user already picked is kept; only a missing one gets the 06:00 default.
        if (presetChargingViewState.value?.selectEndTime.orEmpty().isNotEmpty()) {
            return
        }
        val stopTime = viewMapper.parseDateFromHourMinute("06:00")
        val newStopTimeStr = viewMapper.formatDateToFullString(date = stopTime)
        _presetChargingViewState.value = presetChargingViewState.value?.copy(
            selectEndTime = newStopTimeStr
        )
    }

    // When the end time lies within 10 minutes of the start time, it is moved to 10 minutes after the start time.
    fun adjustEndTimeIfNecessary(): String? {
        // Returns null without changes when there is no start time, and also when the end time
        // lies outside the 10-minute window.
        val startTime = presetChargingViewState.value?.selectStartTime ?: return null
        // Example: a start of 22:00 and an end of 22:05 differ by 5 minutes, which falls in 0..10,
        // so the end becomes 22:10 and that string is returned. An end equal to the start (0
        // minutes) is moved as well.
        if (isTimesBetweenMinuteInterval(
                startTime,
                presetChargingViewState.value?.selectEndTime
            )
        ) {
            val changeStartTimeCalendar = Calendar.getInstance()
            changeStartTimeCalendar.time = viewMapper.parseDateFromServer(startTime)
            changeStartTimeCalendar.add(Calendar.MINUTE, 10)
            val changedEndTime: String =
                viewMapper.formatDateToFullString(changeStartTimeCalendar.time)
            setSelectEndTime(changedEndTime)
            return changedEndTime
        }
        return null
    }

    private fun isTimesBetweenMinuteInterval(
        startTimeStr: String,
        endTimeStr: String?,
        minuteInterval: Int = 10
    ): Boolean {
        // A missing end time never counts as too close, so no adjustment happens.
        if (endTimeStr == null) return false
        val startTime = changeFullTimeStrToHourMinuteLong(startTimeStr)
        val endTime = changeFullTimeStrToHourMinuteLong(endTimeStr)
        val timeBetween = TimeUtils.Calculate.timeBetweenInMinutes(startTime, endTime)
        // The range is inclusive at both ends, so a difference of exactly 10 minutes is still
        // adjusted. The sign of the difference comes from TimeUtils.
        return timeBetween in 0..minuteInterval
    }

    /**
     * Despite the name, this returns full epoch milliseconds of the parsed date, with only the
     * seconds field zeroed.
     */
    private fun changeFullTimeStrToHourMinuteLong(startTimeStr: String): Long {
        val calendar = Calendar.getInstance()
        calendar.time = viewMapper.parseDateFromServer(startTimeStr)
        calendar.set(Calendar.SECOND, 0)
        return calendar.time.time
    }

    fun updateWallBoxReservation(reservationDto: ReservationBody) {
        // Runs in viewModelScope, so the request ends with the ViewModel. All state writes happen
        // from inside this coroutine.
        viewModelScope.launch {
            val fetchResult = ChinaWallBoxHelper.fetchParams()
            when (fetchResult) {
                is MBResult.Success -> {
                    doRealWallBoxReservationRequest(
                        headers = fetchResult.data,
                        reservationDto = reservationDto
                    )
                }
                is MBResult.Error -> {
                    // A failure to fetch the parameters stops here, so the reservation service is
                    // never called.
                    MyStarLogger.e(
                        "ChinaWallBox Book Reservation fetch params onError: ${fetchResult.exception.message}"
                    )
                    openPopupInfoDialog(
                        msg = viewMapper.errorInfoDialogContentValue
                    )
                }
            }
        }
    }

    private suspend fun doRealWallBoxReservationRequest(
        headers: Map<String, String>,
        reservationDto: ReservationBody
    ) {
        try {
            // A missing wallBoxId is sent as an empty string in the path argument, while the body
            // keeps the null.
            val response = wallBoxService.createReservationV3(
                wallboxId = reservationDto.wallBoxId ?: "",
                body = reservationDto
            )

            when (val result = response.result) {
                is MBResultRelax.Success -> {
                    handleReservationRequestSuccess()
                }
                is MBResultRelax.Error -> {
                    handleReservationRequestFail(result.exception)
                }
            }
        } catch (e: Exception) {
            MyStarLogger.e("ChinaWallBox Book Reservation onFailure: ${e.message}")
            openPopupInfoDialog(msg = viewMapper.textNetworkError)
        }
    }

    /**
     * The flag is only ever set to true here; nothing in this class resets it.
     */
    private fun handleReservationRequestSuccess() {
        _presetChargingViewState.value = presetChargingViewState.value?.copy(
            isReservationSuccess = true
        )
    }

    private fun handleReservationRequestFail(throwable: Throwable) {
        MyStarLogger.e("ChinaWallBox WallBox error: ${throwable.message}")
        // Errors other than NetworkError and BusinessError show the generic error dialog.
        when (throwable) {
            is NetworkError -> openPopupInfoDialog(viewMapper.textNetworkError)
            is BusinessError -> openPopupInfoDialog(throwable.message ?: viewMapper.errorInfoDialogContentValue)
            else -> openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
        }
    }

    /**
     * The dialog is shown through the view state. Its OK callback clears the config so the state
     * stops carrying a dialog.
     */
    private fun openPopupInfoDialog(msg: String) {
        _presetChargingViewState.value = presetChargingViewState.value?.copy(
            infoDialogConfig = InfoDialogConfig(
                title = viewMapper.remindDialogTitle,
                content = msg,
                null,
                buttonPositiveLabel = viewMapper.infoDialogOKButton,
                onPositiveDismiss = { resetInfoDialog() }
            )
        )
    }

    private fun resetInfoDialog() {
        _presetChargingViewState.value = presetChargingViewState.value?.copy(infoDialogConfig = null)
    }

    fun setSelectStartTime(startTimeStr: String) {
        _presetChargingViewState.value = presetChargingViewState.value?.copy(
            selectStartTime = startTimeStr
        )
    }

    fun setSelectEndTime(endTimeStr: String) {
        _presetChargingViewState.value = presetChargingViewState.value?.copy(
            selectEndTime = endTimeStr
        )
    }

    /**
     * Only the flag changes; any selected end time stays in the state and is used again once the
     * flag is cleared.
     */
    fun setStopWhenFullyCharge(isChecked: Boolean) {
        _presetChargingViewState.value = presetChargingViewState.value?.copy(
            isStopWhenFullyCharge = isChecked
        )
    }

    private fun getPresetChargingViewState(
        reservationInfo: ChinaWallBoxReservationData
    ): ChinaWallBoxPresetChargingViewState {
        var startTimeStr = reservationInfo.startTime
        // The 22:00 default applies only when autoFill is true; otherwise an empty start time is
        // passed to the mapper unchanged.
        if (textUtils.isEmpty(reservationInfo.startTime) && reservationInfo.autoFill == true) {
            startTimeStr = "22:00"
        }
        var endTimeStr = reservationInfo.endTime
        if (textUtils.isEmpty(reservationInfo.endTime) && reservationInfo.autoFill == true) {
            endTimeStr = "06:00"
        }
        val fullStartTimeStr = viewMapper.formatDateToFullString(
            viewMapper.parseDateFromHourMinute(startTimeStr)
        )
        // The end time is converted only when the reservation itself has one; otherwise it stays
        // null, which initReservationInfo turns into stop-when-full.
        val fullEndTimeStr =
            if (reservationInfo.endTime.orEmpty().isNotEmpty()) {
                viewMapper.formatDateToFullString(
                    date = viewMapper.parseDateFromHourMinute(endTimeStr)
                )
            } else {
                null
            }

        // isEnable always starts as true, whatever the reservation data holds.
        return ChinaWallBoxPresetChargingViewState(
            selectStartTime = fullStartTimeStr,
            selectEndTime = fullEndTimeStr,
            isEnable = true,
            wallBoxId = reservationInfo.wallBoxId
        )
    }
}
