/*
 * Loads a wallbox's charging history page by page from the service and turns it into a flat list
 * of month-header, record and divider rows for the view. The picker writes startDateStr and
 * endDateStr through checkDateValid, which only commits a range whose start is not after its end,
 * and getHistoryData reads them by default. Paging state is shared across calls: pageIndex,
 * pageSize and chargingDetailList accumulate, and a request for page 1 clears the list and
 * pageIndex. Each successful page regroups the whole accumulated list and posts it with totals,
 * while a failure posts null rows and sets loadMoreViewState to ERROR.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingDetail
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.china.ChinaWallboxEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import retrofit2.Call
import java.util.Calendar
import kotlinx.coroutines.launch

class NewChinaWallBoxChargeHistoryViewModel constructor(
        private val viewMapper: ChinaWallBoxChargeHistoryViewMapper,
        private val wallBoxService: ChinaWallBoxService,
        myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    private var chargingHistoryCall: Call<ChinaWallBoxHistoryData>? = null
    /**
     * Sent as the wallbox identifier with every history request.
     */
    var wallBoxId: String? = null
    var wallboxName: String? = null
    /**
     * Flattened header, record and divider rows; null is posted when a request fails.
     */
    val viewState: MutableLiveData<ArrayList<ChargingDetailItemWrapper>> = MutableLiveData()
    val energySumViewState: MutableLiveData<ChinaWallBoxHistoryEnergySumWrapper> = MutableLiveData()
    val loadMoreViewState: MutableLiveData<LoadMoreState> = MutableLiveData()

    /**
     * Read once for the current month and year, then reused by detailDatePut, which overwrites its
     * time for each record.
     */
    private val calendar = Calendar.getInstance()
    val defaultStartDateStr = viewMapper.getDefaultStartDateStrYearMonth()
    val defaultEndDateStr = viewMapper.getDefaultEndDateStrYearMonth()
    var startDateStr = defaultStartDateStr
    var endDateStr = defaultEndDateStr
    /**
     * Every record loaded so far across pages; each successful page regroups this whole list, not
     * just the new page.
     */
    var chargingDetailList = ArrayList<ChargingDetail>()
    private var pageIndex = DEFAULT_PAGE_INDEX
    private var pageSize = DEFAULT_PAGE_SIZE

    /**
     * Months below this are zero-padded for the picker, so 3 becomes "03" and 10 stays "10".
     */
    val datePickerEdge = 10
    val monthLength = 12
    var initMonthList: MutableList<String> = mutableListOf()
    /**
     * Calendar.MONTH is zero-based, so January gives 1 here.
     */
    var currentMonth = calendar.get(Calendar.MONTH) + 1
    var currentYear = calendar.get(Calendar.YEAR)

    companion object {
        const val DEFAULT_PAGE_INDEX = 1
        const val DEFAULT_PAGE_SIZE = 10
        // Calendar months are zero-based, so 1 is added to get the calendar month
        const val MONTH_ALIGNMENT = 1
        const val DEFAULT_POSITION = 0
    }

    /**
     * MORE means the last page was full, so another may exist; END means it was short or empty;
     * ERROR means the last request failed, and the next load-more retries the same page.
     */
    enum class LoadMoreState {
        MORE, END, ERROR
    }

    /**
     * Replaces only the edited end of the range with the picked year and month and keeps the other
     * end, committing both only if start is not after end; for example, picking a start month
     * later than the current end returns false and leaves the range unchanged.
     */
    fun checkDateValid(year: Int, month: Int, isClickStartDate: Boolean) = if (isClickStartDate) {
        val legalStartDate = getLegalStartDate(year, month)
        val legalEndDate = endDateStr
        checkDateValid(legalStartDate, legalEndDate).also { isValid ->
            if (isValid) {
                startDateStr = legalStartDate
                endDateStr = legalEndDate
            }
        }
    } else {
        val legalStartDate = startDateStr
        val legalEndDate = getLegalEndDate(year, month)
        checkDateValid(legalStartDate, legalEndDate).also { isValid ->
            if (isValid) {
                startDateStr = legalStartDate
                endDateStr = legalEndDate
            }
        }
    }

    /**
     * Restores only the edited end of the range, leaving the other end as picked.
     */
    fun resetDateDialog(isClickStartDate: Boolean) {
        if (isClickStartDate) {
            startDateStr = defaultStartDateStr
        } else {
            endDateStr = defaultEndDateStr
        }
    }

    /**
     * Equal months count as valid, so a one-month range is allowed.
     */
    private fun checkDateValid(startDateStr: String, endDateStr: String) = viewMapper.parseDatePickerYearMonth(startDateStr) <= viewMapper.parseDatePickerYearMonth(endDateStr)

    private fun getLegalStartDate(year: Int, month: Int): String {
        return viewMapper.formatDateFromDatePickerYearMonth(year, month)
    }

    private fun getLegalEndDate(year: Int, month: Int): String {
        return viewMapper.formatDateFromDatePickerYearMonth(year, month)
    }

    /**
     * Uses the default range, not the picked one, with the current pageIndex as the page.
     */
    fun getDefaultHistory() {
        getHistoryData(defaultStartDateStr, defaultEndDateStr)
    }

    /**
     * Forcing page 1 makes getHistoryData clear the accumulated list before loading.
     */
    fun refreshHistoryData(startDate: String = defaultStartDateStr, endDate: String = defaultEndDateStr) {
        loadMoreViewState.value = LoadMoreState.MORE
        getHistoryData(startDate, endDate, DEFAULT_PAGE_INDEX)
    }

    fun loadMoreHistoryData() {
        // The counter advances before the request, so each call asks for the page after the last
        // one requested; a retry after a failed page asks for that page again.
        if (loadMoreViewState.value != LoadMoreState.ERROR) ++pageIndex
        getHistoryData(page = pageIndex)
    }

    /**
     * Defaults read the current picked range and page, so loadMoreHistoryData only has to pass the
     * page.
     */
    fun getHistoryData(startDate: String = startDateStr, endDate: String = endDateStr, page: Int = pageIndex, size: Int = DEFAULT_PAGE_SIZE) {
        if (page == DEFAULT_PAGE_INDEX) {
            loadMoreViewState.value = LoadMoreState.MORE
            pageIndex = DEFAULT_PAGE_INDEX
            chargingDetailList.clear()
        }
        // Picker-format strings are converted to the request format before sending and tracking.
        val sendStartDateStr = viewMapper.getFormattedSendDateStrYearMonth(startDate)
        val sendEndDateStr = viewMapper.getFormattedSendDateStrYearMonth(endDate)
        // Kept so handleSuccess can tell a full page from a short last one.
        pageSize = size

        ChinaWallboxEvent.QueryChinaWallboxHistoryEvent(sendStartDateStr, sendEndDateStr).trackEvent()

        // An Error result and a thrown exception both end in handleError; the exception is also
        // logged.
        viewModelScope.launch {
            try {
                when (val result = wallBoxService.getWallBoxChargingHistoriesV3(
                        wallBoxId,
                        sendStartDateStr,
                        sendEndDateStr,
                        page,
                        size,
                        null
                ).result) {
                    is MBResultRelax.Success -> handleSuccess(result.data)
                    is MBResultRelax.Error -> handleError()
                }
            } catch (e: Exception) {
                handleError()
                MyStarLogger.e("ChinaWallBox Setting bind onFailure: " + e.message)
            }
        }
    }

    /**
     * With a page size of 10, ten records give MORE and seven give END. If chargingDetails is
     * null, the state is unchanged but totals and rows are still posted; null data only sets END
     * and posts nothing.
     */
    private fun handleSuccess(data: ChargingDetailWrapper?) {
        if (data != null) {
            data.chargingDetails?.let {
                loadMoreViewState.value = when {
                    it.size >= pageSize -> LoadMoreState.MORE
                    else -> LoadMoreState.END
                }
                chargingDetailList.addAll(it)
            }
            //update month energy total and duration
            energySumViewState.postValue(ChinaWallBoxHistoryEnergySumWrapper(data.totalEnergy, data.totalDuration))
            viewState.postValue(reformatDataList(chargingDetailList, data.monthlySummaries))
        } else {
            loadMoreViewState.value = LoadMoreState.END
        }
    }

    /**
     * Observers of viewState must accept null as the failure signal.
     */
    private fun handleError() {
        loadMoreViewState.value = LoadMoreState.ERROR
        viewState.postValue(null)
    }

    /**
     * grouping list by date
     */
    private fun reformatDataList(originDataList: List<ChargingDetail>?, monthlySummaries: List<MonthlySummary>?): ArrayList<ChargingDetailItemWrapper> {
        val reformatList = arrayListOf<ChargingDetailItemWrapper>()
        // Insertion order keeps groups in the order their first record arrived from the server.
        val chargingDetailMap = LinkedHashMap<String, ArrayList<ChargingDetail>>()

        //grouping data by date(year + month)
        originDataList?.forEach {
            it.startTime?.let { startTime ->
                detailDatePut(chargingDetailMap, startTime, it)
            }
        }

        // Records from two months, say two in one and one in the next, produce header, two items,
        // divider, then header, one item, divider.
        chargingDetailMap.entries.forEach { (date, detailList) ->
            // 1.pack group date
            val groupItemWrapper = ChargingDetailItemWrapper.getTypedDetailWrapper(ChargingDetailItemType.TYPE_GROUP_DATE).apply {

                // set default monthly energy total and duration
                var monthEnergy = 0.0
                var monthDuration = 0f

                // With no matching summary the header shows 0; if several summaries share a month,
                // the last one wins.
                if (monthlySummaries != null) {
                    monthlySummaries.forEach {
                        if (date == it.month) {
                            monthEnergy = it.power
                            monthDuration = it.duration
                        }
                    }
                }

                this.chargingGroupDate = ChargingGroupDate(date, monthEnergy, monthDuration)
            }
            reformatList.add(groupItemWrapper)

            // 2.pack charging history item
            detailList.forEach {
                reformatList.add(ChargingDetailItemWrapper(ChargingDetailItemType.TYPE_HISTORY_ITEM, it))
            }

            // 3.pack divider
            reformatList.add(getChargingDivider())
        }

        return reformatList
    }

    /**
     * The key is the year followed by the two-digit month, so a March record gives the year
     * followed by "03", the same form compared against MonthlySummary.month.
     */
    private fun detailDatePut(chargingDetailMap: LinkedHashMap<String, ArrayList<ChargingDetail>>, dateStr: String, chargingDetail: ChargingDetail) {
        calendar.time = viewMapper.parseDateFromServer(dateStr)

        val year = calendar.get(Calendar.YEAR)
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + MONTH_ALIGNMENT)

        val groupDateStr = year.toString() + month
        if (!chargingDetailMap.containsKey(groupDateStr)) {
            chargingDetailMap[groupDateStr] = arrayListOf()
        }
        chargingDetailMap[groupDateStr]?.add(chargingDetail)
    }

    private fun getChargingDivider() = ChargingDetailItemWrapper.getTypedDetailWrapper(ChargingDetailItemType.TYPE_DIVIDER)

    override fun onCleared() {
        super.onCleared()
        chargingHistoryCall?.cancel()
    }

    fun getHistoryDataErrorMessage() = viewMapper.getHistoryDataErrorMessage()

    fun getHistoryDataEmptyMessage() = viewMapper.getHistoryDataEmptyMessage()

    fun getPickDateErrorMessage() = viewMapper.getPickDateErrorMessage()

    /**
     * History does not depend on vehicle status, so updates are ignored.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }

    fun refreshHomePage() {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBox(true))
    }

    /**
     * For year Y, the picker offers Y-1 and Y.
     */
    fun getDefaultYearList(year: Int = currentYear): MutableList<String> {
        return mutableListOf((year - 1).toString(), year.toString())
    }

    /**
     * The two lists together cover the last twelve months: with currentMonth 5, the current year
     * gets 01 to 05 and the previous year 06 to 12.
     */
    fun getDefaultMonthList(year: Int): MutableList<String> {
        return if (currentYear == year) {
            getDefaultThisYearMonthList()
        } else {
            getDefaultLastYearMonthList()
        }
    }

    fun getDefaultThisYearMonthList(month: Int = currentMonth): MutableList<String> {
        return getDefaultMonthList(1, month)
    }

    fun getDefaultLastYearMonthList(month: Int = currentMonth): MutableList<String> {
        return getDefaultMonthList(month + 1, monthLength)
    }

    /**
     * Replaces initMonthList with a new list on each call; the list is empty when startIndex
     * exceeds endIndex, as for the previous year when currentMonth is 12.
     */
    fun getDefaultMonthList(startIndex: Int, endIndex: Int): MutableList<String> {
        initMonthList = mutableListOf()

        for (i in startIndex..endIndex) {
            initMonthList.add(if (i < datePickerEdge) "0" + i else i.toString())
        }
        return initMonthList
    }

    /**
     * Returns the index of the zero-padded month, or -1 if absent; for the list 06 to 12, month 7
     * gives 1.
     */
    fun isValidMonthPosition(monthList: List<String>, defaultMonth: Int): Int {
        return monthList.indexOf(if (defaultMonth < datePickerEdge) "0" + defaultMonth else defaultMonth.toString())
    }

    /**
     * The list must not be empty. A month before the first entry gives 0, and any other month
     * gives the list size; for the list 06 to 12, month 3 gives 0 and month 8 gives 7.
     */
    fun getMonthPosition(monthList: List<String>, defaultMonth: Int): Int {
        return if (defaultMonth < monthList[DEFAULT_POSITION].toInt()) {
            DEFAULT_POSITION
        } else {
            monthList.size
        }
    }

    /**
     * Expects year and month separated by a dot, so "<year>.03" calls onGetDate(year, 3); a
     * missing part or a non-number throws.
     */
    fun splitDate(defaultDate: String, onGetDate: (Int, Int) -> Unit) {
        val selectDate = defaultDate.split(".")
        onGetDate(selectDate[0].toInt(), selectDate[1].toInt())
    }
}
