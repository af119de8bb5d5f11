/*
 * Loads fuel-and-pay transactions for a chosen month and turns them into LiveData for a screen:
 * summary strings, visibility flags, a list of day items, and one-shot error and minimum-date
 * events. selectDate records the month and starts a load. onDataLoading resets the screen and
 * shows progress, then a coroutine reads the user's clock-hours preference and requests that
 * month's transactions. A reply for a month that is no longer selected is dropped, so a slow
 * earlier request cannot overwrite a newer one. Taps on day items go through the events handler to
 * the optional selection callback.
 */
package com.ixtatia.mbappfamily.transactions.fuelandpay

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem
import com.ixtatia.mbappfamily.transactions.fuelandpay.formatter.FuelAndPayTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.fuelandpay.interactor.FuelAndPayTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionDayItemFactory
import com.ixtatia.mbappfamily.transactions.fuelandpay.model.FuelAndPayTransactionSelectionEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransactionsResponse
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences.ClockHoursUnits
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import java.util.Date

internal class FuelAndPayTransactionsViewModel(
    private val interactor: FuelAndPayTransactionsInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val transactionSelectionCallback: TransactionSelectionCallback?,
    private val fuelAndPayTransactionDayItemFactory: FuelAndPayTransactionDayItemFactory,
    private val valuesFormatter: FuelAndPayTransactionsValueFormatterImpl,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * The month last passed to selectDate. It stays null until then, and every reply is checked
     * against it.
     */
    private var currentDate: SelectedDate? = null

    val progressVisible = MutableLiveData<Boolean>(false)

    val overallDataVisible = MutableLiveData<Boolean>(false)
    val dayDataVisible = MutableLiveData<Boolean>(false)

    val overallPrice = MutableLiveData<String>()
    val overallVolume = MutableLiveData<String>()
    /**
     * True only when the volume string is non-empty. The empty-month and failure paths set it to
     * "" to hide the volume row; averagePriceVisible below works the same way.
     */
    val overallVolumeVisible = MediatorLiveData<Boolean>().apply {
        addSource(overallVolume) { value = it.isNotEmpty() }
    }
    val averagePrice = MutableLiveData<String>()
    val averagePriceVisible = MediatorLiveData<Boolean>().apply {
        addSource(averagePrice) { value = it.isNotEmpty() }
    }

    val items = MutableLiveArrayList<TransactionDayItem>()

    val errorEvent = MutableLiveEvent<String>()
    /**
     * Sends the current date once at construction, so observers have a minimum date before any
     * load. Each successful load then sends that response's registrationDate.
     */
    val minDateChangedEvent = MutableLiveEvent<Date>().apply { this.sendEvent(Date()) }

    /**
     * Created once and handed to every batch of day items. If the callback is null, taps do
     * nothing.
     */
    private val events = FuelAndPayTransactionSelectionEvent { transaction ->
        transactionSelectionCallback?.onFuelAndPayTransactionItemSelected(transaction)
    }

    /**
     * Returns false while no date is selected, so any reply that arrives then is ignored.
     */
    private fun isStillSelectedDate(year: Int, month: Int): Boolean {
        return currentDate?.isEqualTo(year, month) ?: false
    }

    fun selectDate(selectedDate: SelectedDate) {
        // Must be assigned before the load starts so the reply check sees this month. For example,
        // selecting March and then April quickly makes a late March reply fail the check, and it
        // is dropped.
        currentDate = selectedDate
        loadTransactionData(selectedDate.year, selectedDate.month)
    }

    private fun loadTransactionData(year: Int, month: Int) {
        onDataLoading()
        viewModelScope.launch {
            val currentUserFlow = userDataInteractor.getUser()
            // If there is no user, the preferences are null and the clock format falls back to 24
            // hours below.
            val currentUser = currentUserFlow.firstDataOrNull()
            val unitPreferences = currentUser?.unitPreferences

            // Successes and failures are both checked against the selected month.
            interactor.loadTransactions(year, month)
                .onSuccess { body ->
                    if (isStillSelectedDate(body.year, body.month)) {
                        // A success is matched on the year and month in the reply body. A failure
                        // has no body, so the check below uses the requested year and month
                        // instead.
                        onTransactionDataLoaded(
                            body.data,
                            unitPreferences?.clockHours ?: ClockHoursUnits.TYPE_24H
                        )
                    }
                }
                .onFailureContinue { error ->
                    if (isStillSelectedDate(year, month)) {
                        onTransactionLoadingFailed(error)
                    }
                }
        }
    }

    /**
     * Hides progress, fills in the summary, shows the overall section, and then rebuilds the day
     * list.
     */
    private fun onTransactionDataLoaded(
        data: FuelAndPayTransactionsResponse,
        clockHoursUnits: ClockHoursUnits
    ) {
        progressVisible.value = false
        if (data.transactions.isEmpty()) {
            // A month with no transactions still reports its registration date. It shows the empty
            // placeholder as the price and hides volume and average price.
            onShowEmptyOverallData(data)
        } else {
            onShowOverallData(data)
        }
        overallDataVisible.value = true
        applyDayItems(data, clockHoursUnits)
    }

    private fun onShowOverallData(data: FuelAndPayTransactionsResponse) {
        updateOverallData(data)
        overallPrice.value = valuesFormatter.formatTotalPrice(data)
        overallVolume.value = valuesFormatter.formatOverallVolume(data)
        averagePrice.value = valuesFormatter.formatOverallAveragePrice(data)
    }

    private fun onShowEmptyOverallData(data: FuelAndPayTransactionsResponse) {
        updateOverallData(data)
        overallPrice.value = stringProvider.getString(R.string.transactions_empty_value)
        overallVolume.value = ""
        averagePrice.value = ""
    }

    private fun updateOverallData(overview: FuelAndPayTransactionsResponse) {
        // The response's registrationDate is published as the earliest selectable date.
        minDateChangedEvent.sendEvent(overview.registrationDate)
    }

    private fun applyDayItems(
        data: FuelAndPayTransactionsResponse,
        clockHoursUnits: ClockHoursUnits
    ) {
        // The backing list is cleared without dispatch, and the dispatch from addAllAndDispatch
        // then covers both the clear and the add.
        items.value.clear()
        items.addAllAndDispatch(
            fuelAndPayTransactionDayItemFactory.createTransactionDayItems(
                data.transactions,
                clockHoursUnits,
                events
            )
        )
        // The day section is shown only when the factory produced items. Otherwise it stays
        // hidden, as onDataLoading left it.
        if (items.value.isNotEmpty()) {
            dayDataVisible.value = true
        }
    }

    /**
     * Shows the overall section with a dash as the price and volume and average price hidden. It
     * also empties the day list and sends a message built from the error.
     */
    private fun onTransactionLoadingFailed(error: ResponseError<out RequestError>) {
        progressVisible.value = false
        overallPrice.value = DASH
        overallVolume.value = ""
        averagePrice.value = ""
        overallDataVisible.value = true
        clearDayData()
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    /**
     * Runs synchronously before the coroutine starts, so the old items and price are cleared as
     * soon as a month is selected.
     */
    private fun onDataLoading() {
        overallDataVisible.value = false
        overallPrice.value = DASH
        clearDayData()
        progressVisible.value = true
    }

    private fun clearDayData() {
        dayDataVisible.value = false
        items.clearAndDispatch()
    }

    private companion object {
        const val DASH = "-"
    }
}
