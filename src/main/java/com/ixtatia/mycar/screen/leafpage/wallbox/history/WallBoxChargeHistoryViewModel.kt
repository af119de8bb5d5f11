/*
 * Loads a wall box's charging history for a date range, one page at a time, and turns it into
 * grouped list rows for the screen. Date picks are limited to the default range and stored only
 * when the start is not after the end. Each request goes through WallBoxHelper and a Retrofit
 * call, and its response is added to chargingDetailList. A request for DEFAULT_PAGE_INDEX cancels
 * the pending call and clears the list and paging state. loadMoreViewState (MORE, END or ERROR)
 * decides whether the next page is requested or the failed page is retried.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallBoxChargeHistoryViewModel(
    private val viewMapper: WallBoxChargeHistoryViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    companion object {
        const val DEFAULT_PAGE_INDEX = 1
        const val DEFAULT_PAGE_SIZE = 10
    }

    /**
     * Holds the call now in flight. It is replaced on every request and cancelled on a first-page
     * request and in onCleared.
     */
    private var chargingHistoryCall: Call<WallBoxHistoryData>? = null

    val viewState = MutableLiveData<ArrayList<ChargingDetailItemWrapper>>()
    val energySumViewState = MutableLiveData<WallBoxHistoryEnergySumWrapper>()
    val loadMoreViewState = MutableLiveData<LoadMoreState>()

    /**
     * One shared instance whose time is overwritten for every detail that detailDatePut groups.
     */
    private val calendar = Calendar.getInstance()

    val defaultStartDateStr = viewMapper.getDefaultStartDateStr()
    val defaultEndDateStr = viewMapper.getDefaultEndDateStr()
    /**
     * Millisecond values of the default dates, used as the outer bounds by getLegalStartDate and
     * getLegalEndDate.
     */
    var defaultStartDateLong = viewMapper.parseDatePickerSelected(defaultStartDateStr).time
    var defaultEndDateLong = viewMapper.parseDatePickerSelected(defaultEndDateStr).time

    //datepicker show time
    var startDateStr = defaultStartDateStr
    var endDateStr = defaultEndDateStr

    /**
     * Holds details from every page loaded so far, because each response rebuilds all rows from
     * this list and not only the new page.
     */
    private var chargingDetailList = ArrayList<ChargingDetail>()
    private var pageIndex = DEFAULT_PAGE_INDEX
    /**
     * Size of the last request, which handleSuccess compares with the returned count to detect the
     * last page.
     */
    private var pageSize = DEFAULT_PAGE_SIZE

    /**
     * Expects the string as three dot-separated numbers (year, month, day) and passes the month
     * zero-based, so a month part of 3 reaches the picker as 2.
     */
    fun splitDate(isClickStartDate: Boolean, onGetDate: ((year: Int, month: Int, day: Int) -> Unit)) {
        val dateStr = if (isClickStartDate) startDateStr else endDateStr
        val dates = dateStr.split(".")
        onGetDate.invoke(dates[0].toInt(), (dates[1].toInt() - 1), dates[2].toInt())
    }

    /**
     * Only the side being picked is limited to the default range, and the other side keeps its
     * stored value. If the start would come after the end, neither string changes and false is
     * returned.
     */
    fun checkDateValid(year: Int, month: Int, day: Int, isClickStartDate: Boolean): Boolean {
        //get legal start date
        val legalStartDate = if (isClickStartDate) {
            getLegalStartDate(year, month, day)
        } else {
            startDateStr
        }

        //get legal end date
        val legalEndDate = if (!isClickStartDate) {
            getLegalEndDate(year, month, day)
        } else {
            endDateStr
        }

        val isValid = checkDateValid(legalStartDate, legalEndDate)
        if (isValid) {
            startDateStr = legalStartDate
            endDateStr = legalEndDate
        }
        return isValid
    }

    /**
     * Equal dates count as valid, so a one-day range is allowed.
     */
    private fun checkDateValid(startDateStr: String, endDateStr: String): Boolean =
        viewMapper.parseDatePickerSelectedTime(startDateStr) <= viewMapper.parseDatePickerSelectedTime(endDateStr)

    private fun getLegalStartDate(year: Int, month: Int, day: Int): String {
        val startDate = viewMapper.formatDateFromDatePicker(year, month, day)
        // Uses strict less-than, so picking exactly the default start keeps the picked string.
        return if (viewMapper.parseDatePickerSelectedTime(startDate) < defaultStartDateLong) {
            defaultStartDateStr
        } else {
            startDate
        }
    }

    private fun getLegalEndDate(year: Int, month: Int, day: Int): String {
        val endDate = viewMapper.formatDateFromDatePicker(year, month, day)
        return if (viewMapper.parseDatePickerSelectedTime(endDate) > defaultEndDateLong) {
            defaultEndDateStr
        } else {
            endDate
        }
    }

    fun getDefaultHistory() {
        getHistoryData(defaultStartDateStr, defaultEndDateStr)
    }

    fun resetDate() {
        startDateStr = defaultStartDateStr
        endDateStr = defaultEndDateStr
    }

    /**
     * Always requests the first page, which cancels any pending call and clears the accumulated
     * details in getHistoryData.
     */
    fun refreshHistoryData(startDate: String = defaultStartDateStr, endDate: String = defaultEndDateStr) {
        loadMoreViewState.value = LoadMoreState.MORE
        getHistoryData(startDate, endDate, DEFAULT_PAGE_INDEX)
    }

    fun loadMoreHistoryData() {
        // After an error the index is not advanced, so the failed page is requested again. For
        // example, pageIndex 2 in ERROR fetches page 2 again instead of page 3.
        if (loadMoreViewState.value != LoadMoreState.ERROR) ++pageIndex
        getHistoryData(page = pageIndex)
    }

    private fun getHistoryData(
        startDate: String = startDateStr,
        endDate: String = endDateStr,
        page: Int = pageIndex,
        size: Int = DEFAULT_PAGE_SIZE
    ) {
        // A first-page request starts over. The old call is cancelled so its result cannot be
        // appended, and its failure callback sees isCanceled and does not report an error.
        if (page == DEFAULT_PAGE_INDEX) {
            chargingHistoryCall?.cancel()
            loadMoreViewState.value = LoadMoreState.MORE
            pageIndex = DEFAULT_PAGE_INDEX
            chargingDetailList.clear()
        }

        // These locals shadow the picker-format fields and hold the dates converted to the format
        // sent in the request.
        val startDateStr = viewMapper.getFormattedSendDateStr(startDate)
        val endDateStr = viewMapper.getFormattedSendDateStr(endDate)
        pageSize = size

        // The first lambda builds and enqueues the history call with the params it receives. The
        // second logs the error and marks the load as failed.
        WallBoxHelper.fetchParams(
            { params ->
                chargingHistoryCall = WallBoxHelper.getChargingHistory(params, startDateStr, endDateStr, page, size)
                chargingHistoryCall?.enqueue(object : Callback<WallBoxHistoryData> {
                    override fun onResponse(call: Call<WallBoxHistoryData>, response: Response<WallBoxHistoryData>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            handleSuccess(body)
                        } else {
                            handleError()
                        }
                    }

                    override fun onFailure(call: Call<WallBoxHistoryData>, t: Throwable) {
                        // A cancelled call also ends in onFailure. It is ignored so that a
                        // replaced request does not show an error.
                        if (!call.isCanceled) handleError()
                    }
                })
            },
            { MBLoggerKit.e(it?.message ?: "Failed to refresh and obtain a token before connecting to the socket."); handleError() }
        )
    }

    /**
     * The page counts as the last one when fewer items than pageSize arrive. For example, 7 items
     * with a page size of 10 gives END. A response without data gives END and posts nothing.
     */
    internal fun handleSuccess(wallBoxHistoryData: WallBoxHistoryData) {
        wallBoxHistoryData.data?.let { data ->
            data.chargingDetails?.let { detailList ->
                loadMoreViewState.value = if (detailList.size >= pageSize) LoadMoreState.MORE else LoadMoreState.END

                chargingDetailList.addAll(detailList)
            }

            // Totals come from the server response for the whole range, not from adding up the
            // loaded pages.
            energySumViewState.postValue(WallBoxHistoryEnergySumWrapper(data.totalEnergy, data.totalDuration))
            viewState.postValue(reformatDataList(chargingDetailList, data.monthlySummaries))
        } ?: run {
            loadMoreViewState.value = LoadMoreState.END
        }
    }

    /**
     * Posting null clears the list state, and ERROR makes the next load-more retry the same page.
     */
    internal fun handleError() {
        loadMoreViewState.value = LoadMoreState.ERROR
        viewState.postValue(null)
    }

    enum class LoadMoreState {
        MORE,
        END,
        ERROR
    }

    private fun reformatDataList(
        chargingDetails: List<ChargingDetail>?,
        monthlySummaries: List<MonthlySummary>?
    ): ArrayList<ChargingDetailItemWrapper> {
        // Each month becomes a header row, then its charging items, then a divider. The linked map
        // keeps months in the order their first detail appears. A detail without startTime is left
        // out.
        val list = ArrayList<ChargingDetailItemWrapper>()

        val detailMap = linkedMapOf<String, ArrayList<ChargingDetail>>()
        chargingDetails?.forEach { detail ->
            detail.startTime?.let { detailMap.detailDatePut(it, detail) }
        }

        detailMap.forEach { entity ->
            val month = entity.key
            val chargingItems = entity.value

            // group header with the month's summary values
            val dateLabel = ChargingDetailItemWrapper.getTypedDetailWrapper(ChargingDetailItemType.TYPE_GROUP_DATE)
            var energySum = 0.0
            var durationSum = 0.0f
            // The summary is matched by the same year-and-month key. A month without a summary
            // shows zero sums, and if several summaries match, the last one wins.
            monthlySummaries?.forEach { monthlySummary ->
                if (month == monthlySummary.month) {
                    energySum = monthlySummary.power
                    durationSum = monthlySummary.duration
                }
            }
            dateLabel.chargingGroupDate = ChargingGroupDate(month, energySum, durationSum)
            list.add(dateLabel)

            chargingItems.forEach { item ->
                list.add(ChargingDetailItemWrapper(ChargingDetailItemType.TYPE_HISTORY_ITEM, item))
            }
            list.add(getChargingDivider())
        }

        return list
    }

    /**
     * Adds up energy and duration of the given details and posts them as the totals view state.
     */
    private fun sumParams(chargingDetails: List<ChargingDetail>?) {
        var energySum = 0.0
        var durationSum = 0.0f
        chargingDetails?.forEach { detail ->
            energySum += detail.energy
            durationSum += detail.duration.toFloat()
        }
        energySumViewState.postValue(WallBoxHistoryEnergySumWrapper(energySum, durationSum))
    }

    private fun MutableMap<String, ArrayList<ChargingDetail>>.detailDatePut(
        startTime: String,
        detail: ChargingDetail
    ) {
        // The month key is the four-digit year followed by the two-digit month. Calendar.MONTH is
        // zero-based, so index 2 becomes "03".
        calendar.time = viewMapper.parseDateFromServer(startTime)
        val year = calendar.get(Calendar.YEAR)
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        val monthStr = "$year$month"

        // Creates the month's list the first time its key is seen, so later details of that month
        // append to the same list.
        if (!containsKey(monthStr)) {
            put(monthStr, arrayListOf())
        }

        get(monthStr)?.add(detail)
    }

    private fun getChargingDivider(): ChargingDetailItemWrapper =
        ChargingDetailItemWrapper.getTypedDetailWrapper(ChargingDetailItemType.TYPE_DIVIDER)

    override fun onCleared() {
        super.onCleared()
        // Cancels the pending request so its callback does not update this view model after it is
        // cleared.
        chargingHistoryCall?.cancel()
    }

    fun getHistoryDataErrorMessage() = viewMapper.getHistoryDataErrorMessage()

    fun getHistoryDataEmptyMessage() = viewMapper.getHistoryDataEmptyMessage()

    fun getPickDateErrorMessage() = viewMapper.getPickDateErrorMessage()

    /**
     * The start date the start picker goes back to is the default start. For the end picker, the
     * current start is kept.
     */
    fun getBackDefaultStartDate(isClickStartDate: Boolean): String = if (isClickStartDate) defaultStartDateStr else startDateStr

    fun getBackDefaultEndDate(isClickStartDate: Boolean): String = if (isClickStartDate) endDateStr else defaultEndDateStr

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }

    fun refreshHomePage() {
        // Sends the wall box leaf page navigation command with true through the shared command
        // queue.
        commandQueue.send(Command.Navigation.LeafPage.WallBox(true))
    }
}
