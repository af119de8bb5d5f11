/*
 * Loads one month of parking transactions and exposes the state as LiveData for the data-bound
 * layout. selectDate stores the month and starts loadTransactionData. That call first resets the
 * screen to a loading state, then, inside viewModelScope, fetches the user's clock-hours
 * preference and the month's transactions. A result is dropped if another month was selected while
 * it loaded. On success it posts the overall price, the first and last history dates as events,
 * and the day items. On failure it posts a dash as the price and sends an error message event.
 */
package com.ixtatia.mbappfamily.transactions.parking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem
import com.ixtatia.mbappfamily.transactions.parking.formatter.ParkingTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.parking.interactor.ParkingTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionDayItemFactory
import com.ixtatia.mbappfamily.transactions.parking.model.ParkingTransactionSelectionEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Date
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider

class ParkingTransactionsViewModel(
    private val errorMessageProvider: ErrorMessageProvider,
    private val transactionSelectionCallback: TransactionSelectionCallback?,
    private val interactor: ParkingTransactionsInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val valuesFormatter: ParkingTransactionsValueFormatterImpl,
    private val parkingTransactionDayItemFactory: ParkingTransactionDayItemFactory,
    private val stringProvider: StringProvider
) : ViewModel() {

    private companion object {
        /**
         * Price placeholder shown while a load runs and after a failed load.
         */
        const val DASH = "-"
    }

    val progressVisible = MutableLiveData(false)
    val overallDataVisible = MutableLiveData(false)
    val dayDataVisible = MutableLiveData(false)
    val overallPrice = MutableLiveData<String>()
    val items = MutableLiveArrayList<TransactionDayItem>()

    val errorEvent = MutableLiveEvent<String>()
    /**
     * Seeded with the current date, so observers have a minimum date before the first response
     * arrives.
     */
    val minDateChangedEvent = MutableLiveEvent<Date>().apply { sendEvent(Date()) }
    val maxDateChangedEvent = MutableLiveEvent<Date>()

    /**
     * The most recently requested month. Finished loads compare against it to discard results that
     * arrive too late.
     */
    private var currentDate: SelectedDate? = null

    /**
     * Forwards a tapped transaction to the optional selection callback. When there is no callback,
     * a tap does nothing.
     */
    private val events = ParkingTransactionSelectionEvent { transaction ->
        transactionSelectionCallback?.onParkingTransactionItemSelected(transaction)
    }

    private fun isStillSelectedDate(year: Int, month: Int): Boolean {
        // False until selectDate has been called at least once.
        return currentDate?.isEqualTo(year, month) ?: false
    }

    fun selectDate(selectedDate: SelectedDate) {
        // Set before launching so that any load still running for an earlier month sees a mismatch
        // when it finishes.
        currentDate = selectedDate
        loadTransactionData(selectedDate.year, selectedDate.month)
    }

    private fun loadTransactionData(year: Int, month: Int) {
        onDataLoading()

        viewModelScope.launch {
            // A missing user gives null preferences, so the day items are built with a null
            // clock-hours unit.
            val user = userDataInteractor.getUser().firstDataOrNull()
            val unitPreferences = user?.unitPreferences

            val result = interactor.loadTransactions(year, month)
            // Example: the user selects month 3 and then month 4 before month 3 returns. When
            // month 3's result arrives, isStillSelectedDate(year, 3) is false, so that result
            // posts nothing and cannot overwrite month 4.
            if (!isStillSelectedDate(year, month)) return@launch

            result.onSuccessContinue { data ->
                onTransactionDataLoaded(data.data, unitPreferences?.clockHours)
            }.onFailureContinue {
                onTransactionLoadingFailed(it)
            }
        }
    }

    /**
     * Hides the old totals and day list before the new request, so stale values never show next to
     * the spinner.
     */
    private fun onDataLoading() {
        overallDataVisible.postValue(false)
        overallPrice.postValue(DASH)
        clearDayData()
        progressVisible.postValue(true)
    }

    private fun onTransactionDataLoaded(
        data: ParkingTransactionsResponse,
        clockHoursUnits: UnitPreferences.ClockHoursUnits?
    ) {
        progressVisible.postValue(false)

        when {
            // An empty month still updates the date limits, but shows the "empty" text instead of
            // a formatted price.
            data.transactions.isEmpty() -> {
                onShowEmptyOverallData(data)
            }

            else -> {
                onShowOverallData(data)
            }
        }

        // The overall section is shown in both the empty and the non-empty case.
        overallDataVisible.postValue(true)
        applyDayItems(data, clockHoursUnits)
    }

    /**
     * The date events are not sent on failure, so the host keeps the limits from the last
     * successful load.
     */
    private fun onTransactionLoadingFailed(error: ResponseError<out RequestError>) {
        progressVisible.postValue(false)
        overallPrice.postValue(DASH)
        overallDataVisible.postValue(true)
        clearDayData()
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun applyDayItems(
        data: ParkingTransactionsResponse,
        clockHoursUnits: UnitPreferences.ClockHoursUnits?
    ) {
        // Clearing value directly avoids an extra dispatch, so observers get a single update
        // carrying the new list.
        items.value.clear()
        items.addAllAndDispatch(
            parkingTransactionDayItemFactory.createTransactionDayItems(
                data.transactions,
                clockHoursUnits,
                events
            )
        )

        // dayDataVisible stays false, as set by clearDayData, when the factory produces no items.
        if (items.value.isNotEmpty()) {
            dayDataVisible.postValue(true)
        }
    }

    private fun onShowOverallData(data: ParkingTransactionsResponse) {
        updateOverallData(data)
        overallPrice.postValue(valuesFormatter.formatParkingPrice(data))
    }

    private fun onShowEmptyOverallData(data: ParkingTransactionsResponse) {
        updateOverallData(data)
        overallPrice.postValue(stringProvider.getString(R.string.transactions_empty_value))
    }

    private fun updateOverallData(overview: ParkingTransactionsResponse) {
        // The minimum date comes from the first transaction and the maximum from the end of the
        // history.
        minDateChangedEvent.sendEvent(overview.firstTransactionDate)
        maxDateChangedEvent.sendEvent(overview.endOfHistoryDate)
    }

    private fun clearDayData() {
        dayDataVisible.postValue(false)
        items.clearAndDispatch()
    }
}
