/*
 * Backs the parking transaction detail screen by holding one ParkingTransaction and exposing its
 * formatted fields, visibility flags and one-shot events as LiveData for the view to observe. Data
 * enters through updateData, either directly or after fetchUpdatedData loads fresh details from
 * ParkingApi; updateData formats values through the view mapper, and checkTransactionStatus then
 * picks the notice and the pass and cancel sections. The retry payment and cancel flows read the
 * ciamId from the stored transaction, so they do nothing until updateData has run. Each flow hands
 * its repository call to resultOf with the background dispatcher and writes the outcome to
 * LiveData on dispatcher.
 */
package com.ixtatia.mycar.screen.transaction

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.screen.transaction.model.ParkingCancellationError
import com.ixtatia.mycar.screen.transaction.model.convertTo
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingCancelReservation
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.IppBookingID
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.ParkingPaymentStatus
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.ParkingTransaction
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.TransactionStatus
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Both dispatchers have Main and IO defaults and can be replaced by callers; the .value writes
 * inside launched coroutines rely on dispatcher running on the main thread, as
 * MutableLiveData.setValue requires.
 */
class ParkingTransactionDetailViewModel(app: Application,
    private val viewMapper: ParkingTransactionDetailViewMapper,
    private val repository: ParkingApi,
    private val vehicleDataProvider: VehicleDataProvider,
    private val screenViewTracker: ScreenViewAnalytics,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) : AndroidViewModel(app), DefaultLifecycleObserver {

    companion object {
        private const val EMPTY_STRING = ""
    }

    /**
     * Only updateData sets this; the retry, cancel and map actions do nothing while it is null,
     * and the URL clicks send null.
     */
    var parkingTransaction: ParkingTransaction? = null
    val arrivalTimeText = MutableLiveData(EMPTY_STRING)
    val departureTimeText = MutableLiveData(EMPTY_STRING)
    val parkingDuration = MutableLiveData(EMPTY_STRING)
    /**
     * Placeholder kept until a transaction arrives with both a currency and a total price.
     */
    val totalPrice = MutableLiveData("--")
    val enableInvoice = MutableLiveData(false)
    val enableParkingPass = MutableLiveData(false)
    val showParkingPass = MutableLiveData(false)
    val address = MutableLiveData(EMPTY_STRING)
    val spotName = MutableLiveData(EMPTY_STRING)
    val toolbarTitle = MutableLiveData(EMPTY_STRING)
    val notice = MutableLiveData(EMPTY_STRING)
    val supportClicked = MutableLiveEvent<Unit>()
    /**
     * True only while a fetchUpdatedData request is pending;
     * handleResponseForUpdateTransactionData clears it before it looks at the result.
     */
    val isFetchUpdatedDataInProgress = NonNullableLiveData(false)
    val isCancellationInProgress = MutableLiveData(false)
    val isRetryPaymentInProgress = MutableLiveData(false)
    val showRetrySuccessResponse = MutableLiveEvent<Unit>()
    val retryPaymentClicked = MutableLiveEvent<Unit>()
    val showRetryPayment = MutableLiveData(false)
    val updateMap = MutableLiveData<ParkingTransaction>()
    val showCancelSection = MutableLiveData(false)
    val showCancelConfirmation = MutableLiveEvent<Unit>()
    val showCancelError = MutableLiveEvent<String>()
    val cancelTitle = MutableLiveData(EMPTY_STRING)
    val finishActivity = MutableLiveEvent<Unit>()
    val parkingPassClicked = MutableLiveEvent<String?>()
    val invoiceClicked = MutableLiveEvent<String?>()
    val showGenericError = MutableLiveEvent<Unit>()
    /**
     * The first updateData turns this on, and nothing here turns it off again.
     */
    val showData = NonNullableLiveData(false)
    val navigateToMap = MutableLiveEvent<ParkingDetailData>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This fires only if the view model has been added as an observer of a lifecycle, once for
        // each onCreate of that owner.
        screenViewTracker.trackScreenView("parking_transaction_details")
    }

    fun updateData(data: ParkingTransaction) {
        showData.value = true
        this.parkingTransaction = data
        updateMap.value = data
        // Optional fields are written only when present, so a later update that lacks them keeps
        // the earlier values; the invoice and pass flags likewise only ever switch on here.
        data.spotName?.let{spotName.value = it}
        address.value = data.address?.getFormatted(false)
        arrivalTimeText.value = getFormattedDateTime(data.arrivalTime)
        departureTimeText.value = getFormattedDateTime(data.departureTime)
        // The duration is converted with toInt before the mapper turns it into text.
        data.duration?.let{ parkingDuration.value = viewMapper.getDurationText(it.toInt()) }
        ifNotNull(data.currency, data.totalPrice){currency, total ->
            totalPrice.value = viewMapper.getFormattedCurrencyString(currency, total)
        }
        toolbarTitle.value = data.arrivalTime?.let { viewMapper.getDate(it.time) }
        data.invoiceUrl?.let {enableInvoice.value = true }
        data.parkingPassUrl?.let { enableParkingPass.value = true }

        // FAILED gives true and any other status gives false, while a null status leaves the retry
        // button as it was. postValue queues the write, so it can land after the synchronous
        // .value writes that follow.
        data.parkingPaymentStatus?.let {
            showRetryPayment.postValue(
                when (it) {
                    ParkingPaymentStatus.FAILED -> {
                        true
                    }
                    else -> false
                }
            )
        }
        // This runs before the payment-info check, so when isPaymentInfoUnavailable is true, that
        // notice replaces any status notice set here.
        checkTransactionStatus(data)
        if(data.isPaymentInfoUnavailable) {
            notice.value = viewMapper.getPaymentInfoUnavailableNotice()
        }
    }

    /**
     * CANCELLED, BOOKED and INITIATED show the parking pass; CANCELLED and ONGOING set a notice;
     * only BOOKED touches the cancel section; any other status changes nothing.
     */
    fun checkTransactionStatus(data: ParkingTransaction) {
        when (data.transactionStatus) {
            TransactionStatus.CANCELLED -> {
                showParkingPass.value = true
                notice.value = viewMapper.getCancelledTransactionNotice()
            }
            TransactionStatus.ONGOING -> {
                notice.value = viewMapper.getActiveTransactionNotice()
            }
            TransactionStatus.BOOKED -> {
                showParkingPass.value = true
                // A booking with a cancel-by time shows the cancel section, titled with that time
                // formatted like the arrival time; without one, the section is hidden.
                data.cancelByTime?.let {
                    showCancelSection.value = true
                    cancelTitle.value = viewMapper.getCancellationTitle(getFormattedDateTime(it))
                } ?: kotlin.run { showCancelSection.postValue(false)}
            }
            TransactionStatus.INITIATED -> {
                showParkingPass.value = true
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Returns EMPTY_STRING both for a null date and when the mapper gives no text.
     */
    private fun getFormattedDateTime(date: Date?): String {
        date?.let { viewMapper.getDateTime(it.time)?.let { return it } }
        return EMPTY_STRING
    }

    fun getParkingSpotMarker(data: ParkingTransaction): LayoutMapMarker {
        return viewMapper.getParkingSpotMarker(data.coordinate)
    }

    fun cancelClicked() {
        showCancelConfirmation.sendEvent(Unit)
    }

    fun onRetryPaymentClicked() {
        retryPaymentClicked.sendEvent(Unit)
    }

    fun handleRetryPayment() {
        // Needs a stored transaction with a ciamId; without one, no request is made and no
        // progress is shown.
        this.parkingTransaction?.ciamId?.let { ciamId ->
            isRetryPaymentInProgress.value = true
            viewModelScope.launch(dispatcher) {
                val result = resultOf(backgroundDispatcher) {
                    repository.retryPayment(ciamId)
                }
                // The flag is cleared before branching, so it resets for every outcome, including
                // cancellation, which falls into the empty branch and sends no event.
                isRetryPaymentInProgress.value = false
                when(result) {
                    is OnSuccess -> {
                        showRetrySuccessResponse.sendEvent(Unit)
                        // After a successful retry the retry button is hidden.
                        showRetryPayment.value = false
                    }
                    is OnError -> {
                        showGenericError.sendEvent(Unit)
                        result::exception.get().printStackTrace()
                        MyStarLogger.e("Parking retry payment failed ${Unit}")
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Takes the ciamId from the cached user; if loading that user gives anything but
     * MBResult.Success, the method ends with no progress flag and no error event.
     */
    fun fetchUpdatedData(transactionId: String?) {
        viewModelScope.launch(dispatcher) {
            val user = IngressRepository.loadCachedUserAsync()
            if (user is MBResult.Success) {
                fetchUpdatedData(transactionId, user.data.ciamId)
            }
        }
    }

    fun fetchUpdatedData(transactionId: String?, ciamId: String?) {

        // If either id is null, it returns without a request and without setting the progress
        // flag.
        if (transactionId != null && ciamId != null) {
            isFetchUpdatedDataInProgress.value = true
            viewModelScope.launch(dispatcher) {
                // The selected vehicle's transaction; no transaction of that id ends as an error.
                val result = resultOf(backgroundDispatcher) {
                    repository.fetchTransactionDetails(transactionId, vehicleDataProvider.finOrVin.value, ciamId)
                        ?: throw IllegalStateException("No parking transaction $transactionId")
                }
                handleResponseForUpdateTransactionData(result)
            }
        }
    }

    /**
     * Success feeds the whole transaction back through updateData, so every field and flag is
     * re-derived; an error and a cancellation both show the generic error.
     */
    fun handleResponseForUpdateTransactionData(result: com.ixtatia.ris.enterprise.mymap.coroutines.Result<ParkingTransaction>) {
        isFetchUpdatedDataInProgress.value = false
        when (result) {
            is OnSuccess -> updateData(result.get())
            is OnError -> {
                showGenericError.sendEvent(Unit)
                MyStarLogger.d("fetch Transaction details failed")
            }
            is OnCancelException -> {
                showGenericError.sendEvent(Unit)
                MyStarLogger.d("fetch transaction api cancelled")
            }
        }
    }

    fun cancelConfirmed() {
        isCancellationInProgress.value = true
        // The request runs only when the stored transaction yields both a booking id and a ciamId.
        this.parkingTransaction?.let { transaction ->
            with(IppBookingID) { transaction.ippBookingID }?.let { ippBookingID ->
                this.parkingTransaction?.ciamId?.let { ciamId ->
                    viewModelScope.launch(dispatcher) {
                        val result = resultOf(backgroundDispatcher) {
                            repository.cancelParkingTransaction(ippBookingID, ciamId)
                        }

                        // The flag is cleared before the response is handled, so the error events
                        // below go out with the spinner already hidden.
                        isCancellationInProgress.value = false
                        handleCancellationResponse(result)
                    }
                }
            }
        }
    }

    /**
     * Success sets the same notice and hidden cancel section that checkTransactionStatus gives a
     * CANCELLED transaction, but the stored transaction's status is left unchanged; a cancellation
     * is only logged and shows the user nothing.
     */
    fun handleCancellationResponse(result: com.ixtatia.ris.enterprise.mymap.coroutines.Result<ParkingCancelReservation>) {
        when (result) {
            is OnSuccess -> {
                notice.value = viewMapper.getCancelledTransactionNotice()
                showCancelSection.value = false
            }
            is OnError -> {
                // Only an MBParkingKitError carries a parking error code. Any other exception, or
                // a missing code, reaches handleCancellationError as null and gets the general
                // message.
                handleCancellationError(
                    (result.exception as? MBParkingKitError)?.parkingErrorCode?.convertTo()
                )
                MyStarLogger.d("Cancel reservation api call failed")
            }
            is OnCancelException -> {
                MyStarLogger.d("Cancel reservation api call is cancelled")
            }
        }
    }

    /**
     * The two known cancellation errors get their own messages; null and every other value fall
     * through to the general message.
     */
    private fun handleCancellationError(error: ParkingCancellationError?) {
        when(error) {
            ParkingCancellationError.CANCELLATION_NOT_POSSIBLE -> {
                showCancelError.sendEvent(viewMapper.getCancellationNotPossibleError())
            }
            ParkingCancellationError.CANCELLATION_TIME_ELAPSED -> {
                showCancelError.sendEvent(viewMapper.getCancellationTimeElapsedError())
            }
            else -> {
                showCancelError.sendEvent(viewMapper.getCancellationGeneralError())
            }
        }
    }

    fun supportClicked() {
        supportClicked.sendEvent(Unit)
    }

    fun onParkingPassClicked() {
        // Sends null when no transaction is stored or it has no pass URL, so the receiving screen
        // must handle a null.
        parkingPassClicked.sendEvent(parkingTransaction?.parkingPassUrl)
    }

    fun onInvoiceClicked() {
        invoiceClicked.sendEvent(parkingTransaction?.invoiceUrl)
    }

    fun onBackClicked() {
        finishActivity.sendEvent(Unit)
    }

    fun navigateToMap() {
        parkingTransaction?.let {
            // The map gets only the coordinate and spot name of the stored transaction; with no
            // transaction, no event is sent.
            navigateToMap.sendEvent(ParkingDetailData(it.coordinate, it.spotName))
        }
    }
}
