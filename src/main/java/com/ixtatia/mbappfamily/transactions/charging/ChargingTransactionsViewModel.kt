/*
 * Loads one month of charging transactions and turns them into LiveData for a charging tab:
 * totals, a per-source breakdown, an expense chart, legal info and day-grouped items. A call to
 * selectDate records the month, clears all visible state through onDataLoading, and then launches
 * a coroutine that reads the user's unit preferences before requesting the month's transactions. A
 * result is applied only if its month still matches the latest selection. An empty result clears
 * the totals and shows an empty-month message, a non-empty one fills every field, and a failure
 * shows an error message. All updates use postValue, so when several values are posted to the same
 * field before the main thread runs, only the last one is delivered.
 */
package com.ixtatia.mbappfamily.transactions.charging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback
import com.ixtatia.mbappfamily.transactions.charging.formatter.ChargingTransactionsValueFormatter
import com.ixtatia.mbappfamily.transactions.charging.interactor.ChargingTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionDayItemFactory
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingData
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingExpenseChartData
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingExpenseChartDataFactory
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingTransactionSelectionEvent
import com.ixtatia.mbappfamily.transactions.charging.model.hasAnyCharging
import com.ixtatia.mbappfamily.transactions.charging.model.hasPrivateCharging
import com.ixtatia.mbappfamily.transactions.charging.model.hasPublicCharging
import com.ixtatia.mbappfamily.transactions.charging.model.hasPrivateHomeCharging
import com.ixtatia.mbappfamily.transactions.charging.model.hasPrivateVbrCharging
import com.ixtatia.mbappfamily.transactions.charging.model.hasPrivateWallboxCharging
import com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.common.TransactionDayItem
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingLegalInfo
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import java.util.Date
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * The selection callback is nullable; when it is null, taps on transaction items are dropped.
 */
internal class ChargingTransactionsViewModel(
    private val interactor: ChargingTransactionsInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val transactionSelectionCallback: TransactionSelectionCallback?,
    private val chargingTransactionDayItemFactory: ChargingTransactionDayItemFactory,
    private val chargingExpenseChartDataFactory: ChargingExpenseChartDataFactory,
    private val stringProvider: StringProvider,
    private val valuesFormatter: ChargingTransactionsValueFormatter
) : ViewModel() {

    /**
     * Built by updateLegalInfo only when a non-empty response carries legal info; showChargingInfo
     * reads it.
     */
    private var legalInfo: LegalInfo? = null
    /**
     * The most recent month passed to selectDate; late responses for any earlier month are
     * compared against it and dropped.
     */
    private var currentDate: SelectedDate? = null

    // region livedata fields

    val overallCharge = MutableLiveData<String>()
    /**
     * The formatted unit total; the view shows it only when hasChargeUnits is true.
     */
    val overallChargeUnits = MutableLiveData<String>()
    /**
     * Starts false and becomes true only when the response total has a positive amount in charge
     * units.
     */
    val hasChargeUnits = MutableLiveData(false)
    val overallTime = MutableLiveData<String>()
    /**
     * Shared by the empty-month message and the loading-failure message; emptyDataText holds
     * whichever text applies.
     */
    val errorVisible = MutableLiveData<Boolean>()
    val emptyDataText = MutableLiveData<String>()
    val chargingInfoText = MutableLiveData<String>()
    /**
     * The transaction types found in the last non-empty response, in the fixed order built by
     * getTransactionTypes, or null after a reset.
     */
    val chargingTypes = MutableLiveData<List<ChargingTransactionType>>()
    val hasPrivateCharging = MutableLiveData(false)
    val hasAnyCharging = MutableLiveData(false)
    /**
     * Per-source values (wallbox, home, reimbursement, public), each already formatted; null while
     * no data is loaded.
     */
    val chargingData = MutableLiveData<ChargingData>()
    val savedCO2 = MutableLiveData<String>()
    val chargingExpenseChartSections = MutableLiveData<ChargingExpenseChartData>()

    // endregion

    // region shared livedata fields

    /**
     * Event to show the charging info dialog
     */
    val showChargingInfoEvent = MutableLiveEvent<LegalInfo>()

    /**
     * The field to identify the visibility of the loading state.
     */
    val progressVisible = MutableLiveData(false)

    /**
     * The field to identify the visibility of the overall data for this tab.
     */
    val overallDataVisible = MutableLiveData(false)

    /**
     * The field to identify the visibility of the day items for this tab.
     */
    val dayDataVisible = MutableLiveData(false)

    /**
     * The formatted total price of the loaded [ChargingTransactionsResponse].
     */
    val overallPrice = MutableLiveData<String>()

    /**
     * The items of transactions summed by days.
     */
    val items = MutableLiveArrayList<TransactionDayItem>()

    /**
     * Event which is used to notify the call site about errors.
     */
    val errorEvent = MutableLiveEvent<String>()

    /**
     * Event which is sent when the minimum selectable date changes.
     */
    val minDateChangedEvent = MutableLiveEvent<Date>().apply { sendEvent(Date()) }

    // endregion

    /**
     * [ChargingTransactionSelectionEvent] which is used to forward the event to the [transactionSelectionCallback].
     */
    private val events = ChargingTransactionSelectionEvent {
        // Every day item built in applyDayItems receives this same instance, so a tap on any item
        // reaches the callback passed to the constructor.
        transactionSelectionCallback?.onChargingTransactionItemSelected(it)
    }

    /**
     * Returns false while no date has been selected. For example, if the user picks March and then
     * April before March's response arrives, currentDate holds April, the March check fails, and
     * the stale data is ignored.
     */
    private fun isStillSelectedDate(selectedYear: Int, selectedMonth: Int): Boolean {
        return currentDate?.isEqualTo(selectedYear, selectedMonth) ?: false
    }

    /**
     * @param selectedDate is the new selected date
     */
    fun selectDate(selectedDate: SelectedDate) {
        // The date must be stored before the load starts, so that the coroutine's check compares
        // against this selection and not the previous one.
        currentDate = selectedDate
        // Each call starts a new coroutine and never cancels earlier ones, so the month check is
        // what keeps results in order.
        loadTransactionData(selectedDate.year, selectedDate.month)
    }

    /**
     * @param year the year to load the transaction data for
     * @param month the month to load the transaction data for
     */
    private fun loadTransactionData(year: Int, month: Int) {
        // Runs before the coroutine launches, so old totals and items are cleared and the spinner
        // is shown before any network work begins.
        onDataLoading()
        viewModelScope.launch {
            // If the user data has no first item, preferences is null and the day items later fall
            // back to the 24-hour clock.
            val preferences = userDataInteractor.getUser().firstDataOrNull()?.unitPreferences
            val response = interactor.loadTransactions(year, month)
            response.onSuccess {
                // On success the check uses the year and month carried in the response, not the
                // requested values.
                if (isStillSelectedDate(it.year, it.month)) {
                    onTransactionDataLoaded(it.data, preferences?.clockHours)
                }
            }.onFailure {
                // On failure the response has no month of its own, so the requested year and month
                // are checked instead.
                if (isStillSelectedDate(year, month)) {
                    onTransactionLoadingFailed()
                }
            }
        }
    }

    /**
     * @param data the loaded transaction data
     * @param unitPreferences the loaded unit preferences to be used for the day items
     */
    private fun onTransactionDataLoaded(
        data: ChargingTransactionsResponse,
        unitPreferences: UnitPreferences.ClockHoursUnits?
    ) {
        // The spinner is hidden first, so it is gone whichever branch follows.
        progressVisible.postValue(false)
        if (data.transactions.isEmpty()) {
            // An empty month still carries a registration date, which this branch forwards as the
            // minimum selectable date.
            onShowEmptyOverallData(data = data)
        } else {
            updateOverallData(overview = data)
        }
        // The overall area is shown in both branches; in the empty case it shows the empty-month
        // message instead of totals.
        showOverallData()
        // Day items are rebuilt even for an empty month; dayDataVisible becomes true only if the
        // factory returns at least one item.
        applyDayItems(data, unitPreferences)
    }

    /**
     * @param data the loaded charging transaction data response with an empty [ChargingTransactionsResponse.transactions]
     */
    private fun onShowEmptyOverallData(data: ChargingTransactionsResponse) {
        // clearOverallData posts errorVisible false before the next lines post true. Because both
        // use postValue, the later value wins, so the empty-month message stays visible.
        clearOverallData()
        minDateChangedEvent.sendEvent(data.registrationDate)
        setEmptyTransactionsError()
    }

    /**
     * Shows the charging legal info, if it is available.
     */
    fun showChargingInfo() {
        // Does nothing until a response with legal info has been loaded.
        legalInfo?.let { showChargingInfoEvent.sendEvent(it) }
    }

    // region field updates

    private fun updateOverallData(overview: ChargingTransactionsResponse) {
        // The registration date bounds the earliest month the user can pick.
        minDateChangedEvent.sendEvent(overview.registrationDate)
        updateOverallPrice(overview)
        updateOverallCharge(overview)
        updateOverallTime(overview)
        updateSavedCO2(overview)
        updateChargingInfo(overview)
        updateChargingChart(overview)
        // Each update step writes its own fields and none of them reads another's output, so their
        // order does not change the result.
        updatePrivateAndPublicChargingValues(overview)
    }

    private fun clearOverallData() {
        // Runs first so that a caller can set an error afterwards and have it win, as
        // onShowEmptyOverallData does.
        clearError()
        resetOverallPrice()
        resetOverallCharge()
        resetOverallTime()
        resetSavedCO2()
        resetChargingInfo()
        resetChargingChart()
        resetPrivatePublicChargingValues()
    }

    private fun updateOverallPrice(overview: ChargingTransactionsResponse) {
        // A missing total falls back to a price of 0.0 with a null currency, so the formatter
        // still produces a value.
        overallPrice.postValue(
            valuesFormatter.formatChargingPrice(
                currency = overview.total?.currency,
                price = overview.total?.sumOfGrossPrices ?: 0.0
            )
        )
    }

    private fun resetOverallPrice() {
        // Only the currency is given; the price comes from the formatter's default.
        overallPrice.postValue(
            valuesFormatter.formatChargingPrice(currency = null)
        )
    }

    private fun updateOverallCharge(overview: ChargingTransactionsResponse) {
        overallCharge.postValue(
            valuesFormatter.formatChargingAmount(overview.total?.sumOfChargingAmountInKwh ?: 0.0)
        )
        // A null total or 0.0 units gives false; 12.5 units gives true.
        hasChargeUnits.postValue(
            (overview.total?.sumOfChargingAmountInUnits ?: 0.0) > 0.0
        )
        // The raw value, which may be null, goes to the formatter even when hasChargeUnits is
        // false.
        overallChargeUnits.postValue(
            valuesFormatter.formatChargingUnitsAmount(
                overview.total?.sumOfChargingAmountInUnits
            )
        )
    }

    private fun resetOverallCharge() {
        overallCharge.postValue(valuesFormatter.formatChargingAmount(null))
        hasChargeUnits.postValue(false)
        overallChargeUnits.postValue(valuesFormatter.formatChargingUnitsAmount(null))
    }

    private fun updateOverallTime(overview: ChargingTransactionsResponse) {
        // A missing total is formatted as 0.0 minutes rather than null.
        overallTime.postValue(
            valuesFormatter.formatChargingTime(
                overview.total?.sumOfChargingDurationInMinutes ?: 0.0
            )
        )
    }

    private fun resetOverallTime() {
        overallTime.postValue(valuesFormatter.formatChargingTime(null))
    }

    private fun updateSavedCO2(overview: ChargingTransactionsResponse) {
        // Saved CO2 is taken only from the public section of the response.
        savedCO2.postValue(valuesFormatter.formatSavedCO2(overview.public?.sumOfSavedCO2))
    }

    private fun resetSavedCO2() {
        // Posts null directly instead of a formatted empty value, unlike the price, charge and
        // time resets.
        savedCO2.postValue(null)
    }

    private fun updateChargingInfo(overview: ChargingTransactionsResponse) {
        // Computed once and used for the info text, the type list, both flags and the legal info,
        // so all of them agree.
        val types = overview.getTransactionTypes()
        chargingInfoText.postValue(valuesFormatter.formatChargingInfo(types))
        chargingTypes.postValue(types)
        hasPrivateCharging.postValue(types.hasPrivateCharging())
        hasAnyCharging.postValue(types.hasAnyCharging())
        // When the response has no legal info, the previously built legalInfo is left unchanged.
        overview.legalInfo?.let { updateLegalInfo(it, types) }
    }

    private fun updateLegalInfo(
        chargingLegalInfo: ChargingLegalInfo,
        chargingTypes: List<ChargingTransactionType>
    ) {
        // Description texts pass through withBidiCompatibility, while titles are used as received.
        this.legalInfo = LegalInfo(
            hasPrivateCharging = chargingTypes.hasPrivateCharging(),
            hasPublicCharging = chargingTypes.hasPublicCharging(),
            generalDescription = chargingLegalInfo.generalDescription?.withBidiCompatibility(),
            generalInfoTitle = chargingLegalInfo.generalInfoTitle,
            generalInfoDescription = chargingLegalInfo.generalInfoDescription?.withBidiCompatibility(),
            publicChargingTitle = chargingLegalInfo.publicChargingTitle,
            publicChargingDescription = chargingLegalInfo.publicChargingDescription?.withBidiCompatibility(),
            greenChargingTitle = chargingLegalInfo.greenChargingTitle,
            greenChargingDescription = chargingLegalInfo.greenChargingDescription?.withBidiCompatibility(),
            wallboxChargingTitle = chargingLegalInfo.wallboxChargingTitle,
            wallboxChargingDescription = chargingLegalInfo.wallboxChargingDescription?.withBidiCompatibility(),
            homeChargingTitle = chargingLegalInfo.homeChargingTitle,
            homeChargingDescription = chargingLegalInfo.homeChargingDescription?.withBidiCompatibility(),
            homeReimbursementTitle = chargingLegalInfo.homeReimbursementTitle,
            homeReimbursementDescription = chargingLegalInfo.homeReimbursementDescription?.withBidiCompatibility()
        )
    }

    /**
     * Types are checked in a fixed order: wallbox, home, reimbursement, public. For example, a
     * month with home and public charging yields [PRIVATE_HOME, PUBLIC], and a month with none of
     * these yields an empty list.
     */
    private fun ChargingTransactionsResponse.getTransactionTypes(): List<ChargingTransactionType> {
        val types = mutableListOf<ChargingTransactionType>()
        if (hasPrivateWallboxCharging()) types.add(ChargingTransactionType.PRIVATE_WALLBOX)
        if (hasPrivateHomeCharging()) types.add(ChargingTransactionType.PRIVATE_HOME)
        if (hasPrivateVbrCharging()) types.add(ChargingTransactionType.PRIVATE_VBR)
        if (hasPublicCharging()) types.add(ChargingTransactionType.PUBLIC)
        return types
    }

    private fun resetChargingInfo() {
        chargingInfoText.postValue(null)
        chargingTypes.postValue(null)
        hasPrivateCharging.postValue(false)
        hasAnyCharging.postValue(false)
    }

    private fun updateChargingChart(overview: ChargingTransactionsResponse) {
        chargingExpenseChartSections.postValue(
            chargingExpenseChartDataFactory.createChargingExpenseChartData(overview)
        )
    }

    private fun resetChargingChart() {
        chargingExpenseChartSections.postValue(null)
    }

    private fun updatePrivateAndPublicChargingValues(overview: ChargingTransactionsResponse) {
        // Any of the four sections may be null; the null values are passed to the formatter rather
        // than replaced by zero.
        val privateOverview = overview.private
        val privateHomeOverview = overview.privateHome
        val privateVbr = overview.privateVbr
        val publicOverview = overview.public
        // Reimbursement charge is formatted from charge units, while wallbox, home and public
        // charge are formatted from kWh.
        chargingData.postValue(
            ChargingData(
                privateWallboxCharge = valuesFormatter.formatChargingAmount(
                    privateOverview?.sumOfChargingAmountInKwh
                ),
                privateWallboxCost = valuesFormatter.formatChargingPrice(
                    currency = privateOverview?.currency,
                    price = privateOverview?.sumOfGrossPrices
                ),
                privateHomeCharge = valuesFormatter.formatChargingAmount(
                    privateHomeOverview?.sumOfChargingAmountInKwh
                ),
                privateHomeCost = valuesFormatter.formatChargingPrice(
                    currency = privateHomeOverview?.currency,
                    price = privateHomeOverview?.sumOfGrossPrices
                ),
                privateReimbursementCharge = valuesFormatter.formatChargingUnitsAmount(
                    privateVbr?.sumOfChargingAmountInChargeUnits
                ),
                privateReimbursementCost = valuesFormatter.formatChargingPrice(
                    currency = privateVbr?.currency,
                    price = privateVbr?.sumOfGrossPrices
                ),
                publicCharge = valuesFormatter.formatChargingAmount(
                    publicOverview?.sumOfChargingAmountInKwh
                ),
                publicCost = valuesFormatter.formatChargingPrice(
                    currency = publicOverview?.currency,
                    price = publicOverview?.sumOfGrossPrices
                )
            )
        )
    }

    private fun resetPrivatePublicChargingValues() {
        chargingData.postValue(null)
    }

    // endregion

    // region error states

    /**
     * When there aren't any transactions for the selected date we show a dedicated error.
     */
    private fun setEmptyTransactionsError() {
        // The empty-month text and the error text use the same fields, so only one of them can
        // show at a time.
        emptyDataText.postValue(stringProvider.getString(R.string.transaction_charging_empty))
        errorVisible.postValue(true)
    }

    /**
     * Sets the error for the overall data field.
     */
    private fun setLoadingError() {
        // Uses the same two fields as the empty-month message, with different text.
        emptyDataText.postValue(stringProvider.getString(R.string.transaction_charging_error))
        errorVisible.postValue(true)
    }

    private fun clearError() {
        errorVisible.postValue(false)
        emptyDataText.postValue(null)
    }

    private fun showOverallData() {
        overallDataVisible.postValue(true)
    }

    // endregion

    // region called on success or failure

    /**
     * Prepares for new data load with clearing old data and errors and showing the loading indicator.
     */
    private fun onDataLoading() {
        // The overall area is hidden before its values are cleared, so the view does not show
        // blank totals during the reload.
        overallDataVisible.postValue(false)
        clearOverallData()
        clearDayData()
        progressVisible.postValue(true)
    }

    /**
     * Called when the transaction loading failed for any reason.
     */
    private fun onTransactionLoadingFailed() {
        // A failure is only handled while the requested year and month are still selected.
        progressVisible.postValue(false)
        // After clearing, the overall area is shown again so that setLoadingError's message is
        // visible in it.
        clearOverallData()
        showOverallData()
        // Day items from the previous month are removed, so a failure shows no stale items.
        clearDayData()
        setLoadingError()
    }

    // endregion

    // region day data

    private fun applyDayItems(
        data: ChargingTransactionsResponse,
        unitPreferences: UnitPreferences.ClockHoursUnits?
    ) {
        // The backing list is emptied in place, and the following addAllAndDispatch notifies
        // observers of the new items.
        items.value.clear()
        items.addAllAndDispatch(
            items = chargingTransactionDayItemFactory.createTransactionDayItems(
                transactionsGroups = data.transactions,
                clockHoursUnits = unitPreferences ?: UnitPreferences.ClockHoursUnits.TYPE_24H,
                events = events
            )
        )
        // Only ever sets true; false comes from clearDayData, which runs at the start of every
        // load.
        if (items.value.isNotEmpty()) {
            dayDataVisible.postValue(true)
        }
    }

    private fun clearDayData() {
        dayDataVisible.postValue(false)
        // Used both before each load and after a failure, so items always reflect only the current
        // request.
        items.clearAndDispatch()
    }

    // endregion
}
