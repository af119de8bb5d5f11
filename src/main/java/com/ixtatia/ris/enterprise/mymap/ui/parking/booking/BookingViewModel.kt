/*
 * Drives a parking booking screen by holding the chosen spot, the arrival and departure window and
 * the latest price quote, and exposing them to the view as LiveData and one-shot events.
 * updateView stores the spot, fills the provider texts and asks for a first quote. Each accepted
 * picker change rewrites the times and asks for a new quote, which cancels any quote request still
 * running. handlePriceQuote either copies a received quote's price and times into the state or
 * shows a placeholder and an error event. requestBooking sends the stored quote for the spot, and
 * handleBookingResponse reports the outcome.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.booking

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.ris.enterprise.mymap.ParkingDetailHelper
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.CancellableNotice
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingQuote
import com.ixtatia.ris.enterprise.mymap.domain.parking.convertTo
import com.ixtatia.ris.enterprise.mymap.domain.parking.isInvalid
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingErrorCodeHandler
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Current times are read in the spot's time zone through the view mapper, so the mapper and helper
 * must be usable while the properties below are initialised.
 */
class BookingViewModel(
    internal val repository: ParkingApi,
    private val viewMapper: BookingViewMapper,
    private val parkingDetailHelper: ParkingDetailHelper,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    internal val vehicleDataProvider: VehicleDataProvider,
    internal val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Set only by updateView; requestBooking reads it without a check, so it must not be called
     * before updateView.
     */
    internal lateinit var parkingPoint: ParkingPoint
    /**
     * Last quote received; requestBooking books with this value, so a booking reflects the most
     * recent successful quote.
     */
    private var quote: ParkingQuote? = null
    /**
     * Only one quote request runs at a time: a new request cancels this job, and with it the child
     * coroutine it launched.
     */
    private var quoteJob: Job? = null

    var isAvpBookingSelected: Boolean = false

    val isQuoteLoading = MutableLiveData(false)
    val isQuoteSuccess = MutableLiveData(false)
    val isNoPriceValue: MutableLiveData<Boolean> = MutableLiveData(false)
    val price = MutableLiveData<String>()
    val address = MutableLiveData<String?>()
    val spotName = MutableLiveData<String?>()
    val restrictionText = MutableLiveData<String?>()
    val quoteChangeReasonText = MutableLiveData("")
    val cancellationText = MutableLiveData<String?>()
    val termsText = MutableLiveData<SpannableString?>()
    val departureTimeClicked = MutableLiveEvent<Date>()
    val arrivalTimeClicked = MutableLiveEvent<Date>()

    /**
     * Order matters: the default departure reads arrivalTime and the texts and duration read both,
     * so moving these lines would read an uninitialised property. Defaults are now plus 15 minutes
     * and one hour later, giving a 60-minute duration.
     */
    val arrivalTime = NonNullableLiveData(getDefaultArrivalTime())
    val departureTime = NonNullableLiveData(getDefaultDepartureTime())
    val arrivalTimeText = NonNullableLiveData(getFormattedDateTime(arrivalTime.value))
    val departureTimeText = NonNullableLiveData(getFormattedDateTime(departureTime.value))
    val parkingDuration = MutableLiveData(getDefaultDuration())
    val selectedTimeError = MutableLiveEvent<String>()
    val bookingProgress = MutableLiveData(false)
    val isBookingNotCancellable = MutableLiveData(false)
    val bookingFailed = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    val createQuoteFailed = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    val bookingSucceed = MutableLiveEvent<Unit>()
    val openLinkInBrowser = MutableLiveEvent<String>()

    /**
     * Latest allowed arrival time; defaults to six days ahead and is replaced by the provider's restriction days when available.
     * */
    var maxDurationBookingAllowed = Date(getCurrentTime() + SIX_DAYS_TO_MILLISECONDS)

    /**
     * Entry point once the spot is known; the texts are filled before the first quote request.
     */
    fun updateView(parkingPoint: ParkingPoint) {
        this.parkingPoint = parkingPoint
        address.value = parkingPoint.address?.shortText
        parkingPoint.name?.let {
            spotName.value = it
        }
        updateReservationRestrictionText()
        updateTermsAndConditionsText()
        updateCancellationText()
        validateDataAndGetBookingQuote()
    }

    private fun updateReservationRestrictionText() {
        parkingPoint.offStreetPoint?.bookingProvidersDetails?.restrictionDays?.let {
            // Measured from the moment this runs, e.g. 3 restriction days give now plus
            // 259,200,000 ms.
            maxDurationBookingAllowed = Date(getCurrentTime() + it.toLong() * ONE_DAY_TO_MILLISECONDS)
        }
        parkingPoint.offStreetPoint?.bookingProvidersDetails?.restrictionText?.let {
            restrictionText.value = it
        }
    }

    private fun updateTermsAndConditionsText() {
        // Terms text is set only when both the provider name and the link exist.
        parkingPoint.offStreetPoint?.bookingProviderName?.let { bookingProviderName ->
            parkingPoint.offStreetPoint?.bookingProvidersDetails?.linkToC?.let { linkToC ->
                termsText.value = viewMapper.getTermsAndConditionText(bookingProviderName) {
                    // Runs when the mapper's clickable text is tapped, asking the view to open the
                    // link.
                    openLinkInBrowser.sendEvent(linkToC)
                }
            }
        }
    }

    private fun updateCancellationText() {
        parkingPoint.offStreetPoint?.bookingProvidersDetails?.cancellationNotice?.let { cancellableNotice ->
            cancellationText.value = if (cancellableNotice.isInvalid()) {
                isBookingNotCancellable.value = true
                viewMapper.getNonCancellationText()
            } else {
                viewMapper.getCancellationText(getHourMinuteText(cancellableNotice))
            }
        }
    }

    /**
     * Builds, for example, "2 <hour suffix> 30 <minute suffix>" from 2 hours and 30 minutes;
     * either part is skipped when null, and both null give an empty string.
     */
    fun getHourMinuteText(cancellableNotice: CancellableNotice): String {
        val hourMinuteString = StringBuilder()
        if (cancellableNotice.hours != null) {
            hourMinuteString.append("${cancellableNotice.hours} ${viewMapper.getHourSuffix()}$SPACE")
        }
        if (cancellableNotice.minutes != null) {
            hourMinuteString.append("${cancellableNotice.minutes} ${viewMapper.getMinuteSuffix()}")
        }
        return hourMinuteString.toString()
    }

    fun dateTimePickerUpdated(pickedDate: Date, pickerId: Int) {
        // picker id 1 is the arrival picker, any other id the departure picker
        if (pickerId == 1)
            handleArrivalDatePicked(pickedDate)
        else
            handleDepartureDatePicked(pickedDate)
        // Recomputed even when the pick was rejected, in which case the times and so the duration
        // are unchanged.
        parkingDuration.value = getDurationBasedOnArrivalAndDepartureTime()
    }

    private fun handleArrivalDatePicked(pickedDate: Date) {
        when {
            pickedDate.time < getCurrentTime() ->
                selectedTimeError.sendEvent(viewMapper.getArrivalErrorMessage())
            // Arrival must lie between now and the restriction limit; past the limit the
            // provider's restriction text is shown when present.
            pickedDate.time > maxDurationBookingAllowed.time -> {
                selectedTimeError.sendEvent(restrictionText.value ?: viewMapper.getArrivalErrorMessage())
            }
            else -> {
                updateArrivalTime(pickedDate)
                // Moving arrival always resets departure to one hour after it, discarding the
                // previous departure.
                updateDepartureTime(pickedDate, true)
                validateDataAndGetBookingQuote()
            }
        }
    }

    private fun handleDepartureDatePicked(pickedDate: Date) {
        when {
            // Departure must be strictly after arrival and strictly before arrival plus 30 days:
            // with arrival on day 1 at 10:00, day 31 at 10:00 is rejected.
            pickedDate <= arrivalTime.value ->
                selectedTimeError.sendEvent(viewMapper.getDepartureErrorMessage())
            pickedDate >= getDepartureMaxDate(arrivalTime.value) ->
                selectedTimeError.sendEvent(viewMapper.getReservationExceed30DaysErrorMessage(THIRTY.toString()))
            else -> {
                updateDepartureTime(pickedDate, false)
                validateDataAndGetBookingQuote()
            }
        }
    }

    private fun updateArrivalTime(pickedDate: Date) {
        arrivalTime.value = pickedDate
        arrivalTimeText.value = getFormattedDateTime(arrivalTime.value)
    }

    /**
     * addOneHour is set only for arrival picks, so departure then follows arrival by one hour.
     */
    private fun updateDepartureTime(pickedDate: Date, addOneHour: Boolean) {
        if (addOneHour)
            departureTime.value = Date(pickedDate.time + ONE_HOUR_TO_MILLISECONDS)
        else
            departureTime.value = pickedDate
        departureTimeText.value = getFormattedDateTime(departureTime.value)
    }

    fun onDepartureDateTimeClicked() {
        departureTimeClicked.sendEvent(departureTime.value)
    }

    fun onArrivalDateTimeClicked() {
        arrivalTimeClicked.sendEvent(arrivalTime.value)
    }

    /**
     * Uses the spot's time zone, so every "now" comparison in this class is made in that zone.
     */
    fun getCurrentDate(): Date = viewMapper.getZoneCurrentDateTime(getTimeZone())

    private fun getFormattedDateTime(date: Date): String {
        return viewMapper.getDateTime(date.time)
    }

    private fun getCurrentTime(): Long = getCurrentDate().time

    private fun getDefaultArrivalTime(): Date = Date(getCurrentTime() + FIFTEEN_MINUTES_TO_MILLISECONDS)

    /**
     * Reads arrivalTime, so it is valid only after arrivalTime has been initialised.
     */
    private fun getDefaultDepartureTime(): Date = Date(arrivalTime.value.time + ONE_HOUR_TO_MILLISECONDS)

    private fun getDefaultDuration() = getDurationBasedOnArrivalAndDepartureTime()

    /**
     * Example: 90 minutes gives a duration with minutes, 120 minutes gives whole hours.
     */
    private fun getDurationBasedOnArrivalAndDepartureTime() =
        viewMapper.getParkingDuration(getBookingDuration().toInt(), getBookingDuration().toInt().isMinutesNotAvailable())

    /**
     * True when the minute count is a whole number of hours, e.g. 120 but not 90.
     */
    private fun Int.isMinutesNotAvailable(): Boolean {
        return (this % 60 == ZERO)
    }

    /**
     * Whole minutes between departure and arrival; integer division drops any leftover seconds.
     */
    private fun getBookingDuration() = (departureTime.value.time - arrivalTime.value.time) / (ONE_MINUTE_TO_MILLISECONDS)

    fun validateDataAndGetBookingQuote() {
        // Calls made before updateView has set the spot are ignored; a spot without an identifier
        // is only logged.
        if (this::parkingPoint.isInitialized) {
            parkingPoint.identifier?.let { spotId ->
                getParkingQuote(spotId)
                return
            }
            MyStarLogger.e("Invalid Spot Id", BOOKING_TAG)
        }
    }

    private fun getParkingQuote(spotId: String) {
        quoteJob?.cancel()
        // viewModelScope runs on the main dispatcher, so the LiveData below can be set directly.
        quoteJob = viewModelScope.launch {
            when (val userResponse = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Error ->
                    MyStarLogger.e("Fetch User details failed: ${userResponse.exception}")
                is MBResult.Success -> {
                    // The loading flags are reset only after the cached user loads; if it fails
                    // nothing changes.
                    isQuoteLoading.value = true
                    isQuoteSuccess.value = false
                    isNoPriceValue.value = false
                    // Started as a child of quoteJob so that cancelling quoteJob also stops this
                    // request.
                    launch { fetchParkingQuote(this@BookingViewModel, userResponse, spotId) }
                }
            }
        }
    }

    internal fun convertToZoneDateTime(date: Date) = viewMapper.getZoneDateTime(getTimeZone(), date)

    /**
     * Taken from the helper's off-street point, not from parkingPoint; a null or empty value falls
     * back to the device's default zone id.
     */
    fun getTimeZone(): String {
        val timeZone = parkingDetailHelper.getParkingOffStreetPoint()?.parkingSpotTimeZoneText
        MyStarLogger.d("Off-Street Parking Spot Timezone Text $timeZone", TAG)
        if (timeZone != null && timeZone != "") return timeZone
        return TimeZone.getDefault().id
    }

    internal fun handlePriceQuote(result: Result<CreateQuoteResponse>) {
        // Loading ends for every outcome but cancellation, which leaves the quote flags unchanged:
        // a request is cancelled by a newer one, which is still loading, or when the model is cleared.
        if (result !is OnCancelException) isQuoteLoading.value = false
        when (result) {
            is OnSuccess ->
                updateUiBasedOnReceivedParkingQuote(result.get().convertTo())
            is OnError -> handleQuoteError(result.exception)
            is OnCancelException -> MyStarLogger.d("Price quote request is cancelled")
        }
    }

    /**
     * Quote fields that are null leave the current values; non-null start and stop times replace
     * the user's picks and the duration is recomputed from them.
     */
    fun updateUiBasedOnReceivedParkingQuote(result: ParkingQuote) {
        quote = result
        result.priceText?.let { price.value = it }
        result.quoteChangeReason?.let { quoteChangeReasonText.value = it }
        result.startTime?.let {
            arrivalTime.value = it
            arrivalTimeText.value = getFormattedDateTime(arrivalTime.value)
        }
        result.stopTime?.let {
            departureTime.value = it
            departureTimeText.value = getFormattedDateTime(departureTime.value)
        }
        parkingDuration.value = getDurationBasedOnArrivalAndDepartureTime()
        isQuoteSuccess.value = true
        isNoPriceValue.value = false
    }

    /**
     * The placeholder price with isNoPriceValue set lets the view show that no price is available.
     */
    private fun handleQuoteError(error: Throwable) {
        MyStarLogger.e("Quote request failed $error", BOOKING_TAG)
        isQuoteSuccess.value = false
        price.value = viewMapper.getPlaceHolderValue()
        isNoPriceValue.value = true
        // The throwable is mapped to an error type and message pair for the view.
        createQuoteFailed.sendEvent(ParkingErrorCodeHandler().getBookingPrerequisiteError(error))
    }

    fun requestBooking() {
        // A spot without an identifier is only logged and nothing is sent.
        parkingPoint.identifier?.let {
            requestBooking(it)
            return
        }
        MyStarLogger.e("Invalid request", BOOKING_TAG)
    }

    private fun requestBooking(spotId: String) {
        viewModelScope.launch {
            when (val userResponse = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Error ->
                    MyStarLogger.e("Fetch User details failed: ${userResponse.exception.message}")
                is MBResult.Success -> {
                    bookingProgress.value = true
                    // Nothing is sent when no quote has been received yet.
                    quote?.also { quote ->
                        launch { sendBookingRequest(this@BookingViewModel, quote, spotId, userResponse) }
                    }
                }
            }
        }
    }

    internal fun handleBookingResponse(result: Result<Unit>) {
        // Progress ends for every outcome, including cancellation.
        bookingProgress.value = false
        when (result) {
            is OnSuccess ->
                bookingSucceed.sendEvent(Unit)
            is OnError -> {
                handleError(result.exception)
                MyStarLogger.e("Booking request failed $result", BOOKING_TAG)
            }
            is OnCancelException -> MyStarLogger.e("Booking request Cancelled $result", BOOKING_TAG)
        }
    }

    private fun handleError(errorCodes: Throwable) {
        bookingFailed.sendEvent(ParkingErrorCodeHandler().getBookingPrerequisiteError(errorCodes))
    }

    /**
     * Exclusive upper bound for departure, 30 days after the given arrival.
     */
    fun getDepartureMaxDate(arrivalTime: Date): Date {
        return Date(arrivalTime.time + THIRTY_DAYS_TO_MILLISECONDS)
    }

    companion object {
        /**
         * Each constant is declared after the ones its initializer uses.
         */
        private const val ONE_SECOND_TO_MILLISECONDS = 1000
        private const val ONE_MINUTE_TO_MILLISECONDS = (60 * ONE_SECOND_TO_MILLISECONDS)
        private const val ONE_HOUR_TO_MILLISECONDS = (60 * ONE_MINUTE_TO_MILLISECONDS)
        private const val ONE_DAY_TO_MILLISECONDS = (24 * ONE_HOUR_TO_MILLISECONDS)
        private const val SIX_DAYS_TO_MILLISECONDS = (6 * ONE_DAY_TO_MILLISECONDS)
        private const val FIFTEEN_MINUTES_TO_MILLISECONDS = (15 * ONE_MINUTE_TO_MILLISECONDS)
        private const val THIRTY = 30
        /**
         * 30 days is 2,592,000,000 ms, above Int's maximum of 2,147,483,647, so 24L makes the
         * product a Long.
         */
        private const val THIRTY_DAYS_TO_MILLISECONDS = (THIRTY * 24L * ONE_HOUR_TO_MILLISECONDS)
        private const val ZERO = 0
        private const val SPACE = " "
        private const val BOOKING_TAG = "Parking - PriceQuote"
        private const val TAG = "Parking - Booking"
    }
}
