/*
 * Drives the booking review screen. loadBookingSummary builds one Content state from user data,
 * the market configuration, vehicle info, car status and the current reservation. Each edit
 * handler then copies that state and recomputes form validity together with the book button's
 * enabled flag and label. onFinishClick patches the reservation with vehicle data and patches the
 * full booking again if the result lacks required parts. It then posts the booking and either
 * marks the state confirmed or shows an error dialog. Every handler returns early unless the state
 * is Content, so loadBookingSummary must run first; reservation, market and legal data are read
 * from manager flows at each access.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceFormatter
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.FieldConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.NormalizationStrategy
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.ReservationPriceModel
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManagerState
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingPostBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.createBookingFullPatchBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.createBookingVehiclePatchBody
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesBookingAddToCalendarEnabled
import com.ixtatia.mycar.aftersales.data.utils.isValid
import com.ixtatia.mycar.aftersales.data.utils.normalize
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryState.Content
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingScreenViewEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingSummaryEcommerceEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingSummaryEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.SummaryInputType
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.isValidEmail
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal.BookingLegalConfigurations
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal.BookingLegalManager
import com.ixtatia.mycar.aftersales.ui.utils.snackbar.AftersalesSnackBarInteractor
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarAction
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Has the same value as the TAG in the companion object.
 */
private const val TAG = "BookingSummaryViewModel"
private const val KOREAN_MARKET_KEY = "KR"
/**
 * Mileage unit identifiers, the same strings that toMileageUnitIdentifier returns; kilometers is
 * the default.
 */
private const val DISTANCE_UNIT_KILOMETERS = "KM"
private const val DISTANCE_UNIT_MILES = "MI"
private const val DISTANCE_UNIT_DEFAULT = DISTANCE_UNIT_KILOMETERS

/**
 * Also a DefaultLifecycleObserver, so onCreate runs only once the screen registers it with a
 * lifecycle. One Debounce instance is shared by the email, phone, license plate and mileage edit
 * events. backgroundDispatcher runs the patch and post work and can be replaced through the
 * constructor.
 */
@Suppress("TooManyFunctions", "LargeClass")
class BookingSummaryViewModel(
    private val viewMapper: BookingSummaryViewMapper,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val reservationManager: ReservationManager,
    private val vehicleInfoManager: VehicleInfoManager,
    private val carStatusManager: CarStatusManager,
    private val formatTimeUtils: FormatTimeUtils,
    private val aftersalesBookingProvider: AftersalesBookingProvider,
    private val aftersalesSnackBarInteractor: AftersalesSnackBarInteractor,
    private val bookingLegalManager: BookingLegalManager,
    private val bookingPriceFormatter: BookingPriceFormatter,
    private val buildRegionTypeHelper: BuildRegionTypeHelper,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val debounceTrackEvent: Debounce = Debounce(5_000),
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as Loading. As Compose state, each setState is observed by composables that read
     * state.
     */
    private val stateHolder = mutableStateOf<BookingSummaryState>(BookingSummaryState.Loading)

    val state: BookingSummaryState
        get() = stateHolder.value

    /**
     * Each job reference holds at most one job; starting a new one cancels the previous one.
     */
    private var reservationPatchJob: Job? = null

    private var bookingPostJob: Job? = null

    /**
     * Read from the flow at every access, so validity checks during editing use the latest
     * configuration, not the one present at load time.
     */
    private val marketConfig: MarketConfiguration?
        get() = reservationManager.marketConfigurationFlow.value

    /**
     * Null unless the reservation flow currently holds Success.
     */
    private val reservation: Reservation?
        get() = (reservationManager
            .reservationInfoFlow
            .value as? ReservationManagerState.Success)?.reservation

    private val bookingLegalConfigurations: BookingLegalConfigurations?
        get() = bookingLegalManager.bookingLegalConfigurationsFlow.value

    /**
     * Lets the add-comment event be tracked at most once per ViewModel instance.
     */
    private var isCommentsEventTracked: Boolean = false

    /**
     * Tracks the summary screen view each time the observed lifecycle reaches onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        BookingScreenViewEvent.SummaryScreenView().trackEvent()
    }

    /**
     * Gathers every input first and then calls setState once, so the screen moves from Loading to
     * a complete Content. It suspends because the user data and market lookups suspend.
     */
    @Suppress("LongMethod")
    suspend fun loadBookingSummary(
        dealer: VehicleDealer,
        products: List<ProductSelected>,
        mobilityOption: MobilityOptionItem?,
        timeslot: TimeslotItem
    ) {
        // Each of these getters calls getUserData separately.
        val ciamId = getCiamId()
        val firstName = getUserFirstName()
        val lastName = getUserLastName()
        val phone = getUserPhone()
        val email = getUserEmail()
        val marketConfiguration = marketConfig
        val licensePlateConfiguration = marketConfiguration?.licensePlate
        val isLicensePlatePresent = licensePlateConfiguration?.visible ?: false
        val userLicensePlate = getLicensePlate(licensePlateConfiguration)
        val mileageConfiguration = marketConfiguration?.mileage
        val isMileagePresent = mileageConfiguration?.visible ?: false
        // Both parts are null when the mileage field is hidden or there is no usable odometer
        // reading.
        val (userMileage, mileageUnitIdentifier) = getMileageInfo(mileageConfiguration)
        // The unit falls back from the car's display unit to the user's distance unit, then to
        // "KM". For example, a car with no display unit and a MILES user setting gives "MI".
        val mileageUnit = mileageUnitIdentifier ?: toMileageUnitIdentifier(UnitProvider.distanceUnit)
            ?: "KM"
        // Chooses the keyboard from each field's normalization strategies.
        val licensePlateKeyboardType = keyboardType(licensePlateConfiguration?.normalizationStrategies)
        val mileageKeyboardType = keyboardType(mileageConfiguration?.normalizationStrategies)
        // cta is whether the terms checkbox is shown. At load the terms count as valid only when
        // they are hidden, so a visible checkbox starts with the button disabled until a check
        // handler recomputes it.
        val cta = isTermsAndConditionsVisible(marketConfiguration)
        val formsValid = areAllFormsValid(
            userEmail = email,
            licensePlate = userLicensePlate,
            mileage = userMileage,
        )
        // generalComments starts as null, and the Korean consent and dialog fields keep the
        // Content defaults.
        val content = BookingSummaryState.Content(
            summary = BookingSummaryItem(
                dealer = dealer,
                products = products,
                mobilityOption = mobilityOption,
                timeslot = timeslot,
                formattedDate = formattedDate(timeslot)
            ),
            totalPriceWithUnit = getSummaryDescription(reservation),
            bookingLegalConfigurations = bookingLegalConfigurations,
            generalComments = null,
            ciamId = ciamId,
            userEmail = email,
            userFirstName = firstName,
            userLastName = lastName,
            userPhone = phone,
            isBookAppointmentButtonEnabled = formsValid && cta.not(),
            bookAppointmentButtonText = viewMapper.getBookAppointmentButtonText(
                areAllFormsValid = formsValid,
                termsAndConditionsValid = cta.not()
            ),
            licensePlate = userLicensePlate,
            mileage = userMileage,
            mileageUnit = mileageUnit,
            isLicensePlateFieldVisible = isLicensePlatePresent,
            licensePlateFieldHint = when {
                // The hint exists only for a visible field; a missing required flag counts as not
                // required.
                isLicensePlatePresent -> viewMapper.getLicensePlateFieldHint(
                    requiredField = licensePlateConfiguration?.required ?: false
                )
                else -> null
            },
            licensePlateKeyboardType = licensePlateKeyboardType,
            isMileageFieldVisible = isMileagePresent,
            mileageFieldHint = when {
                // Follows the same rule as the license plate hint.
                isMileagePresent -> viewMapper.getMileageFieldHint(requiredField = mileageConfiguration?.required ?: false)
                else -> null
            },
            mileageKeyboardType = mileageKeyboardType,
            isLicensePlateFieldFirst = ifNotNull(
                licensePlateConfiguration,
                mileageConfiguration
            ) { licensePlate, mileage ->
                licensePlate.order <= mileage.order
            } ?: true,
            isTermsAndConditionsVisible = cta,
            isKoreanMarket = isKoreanMarket(),
        )
        // The begin-checkout event gets the mobility option as a list of zero or one item.
        setState(content)
        BookingSummaryEcommerceEvent.BookingSummaryBeginCheckout(
            productItems = products,
            mobilityOptionsItems = listOfNotNull(mobilityOption)
        ).trackEvent()
    }

    /**
     * Trims the comment and stores null for blank text, so whitespace-only input is never posted
     * as a comment.
     */
    fun onGeneralCommentUpdated(comment: String) {
        val state = (state as? Content) ?: return
        setState(
            state.copy(
                generalComments = comment.trim().ifBlank { null }
            )
        )
        // The flag is set before tracking, so later edits never send the event again.
        if (isCommentsEventTracked.not()) {
            isCommentsEventTracked = true
            BookingSummaryEvent.BookingSummaryAddComment(
                textLocal = viewMapper.getCommentsFieldHint()
            ).trackEvent()
        }
    }

    /**
     * A blank email becomes null, which isEmailValid treats as invalid. Validity is recomputed
     * with the stored plate and mileage.
     */
    fun onEmailChange(email: String) {
        val state = (state as? Content) ?: return
        val trimmedEmail = email.trim().ifBlank { null }
        val formsValid = areAllFormsValid(
            userEmail = trimmedEmail,
            licensePlate = state.licensePlate,
            mileage = state.mileage
        )
        setState(
            state.copy(
                userEmail = trimmedEmail,
                isBookAppointmentButtonEnabled = formsValid && isTermsAndConditionsValid(state),
                bookAppointmentButtonText = viewMapper.getBookAppointmentButtonText(
                    areAllFormsValid = formsValid,
                    termsAndConditionsValid = isTermsAndConditionsValid(state)
                )
            )
        )
        // Goes through the shared debounceTrackEvent, so tracking for all four text fields is
        // governed by that one instance.
        debounceTrackEvent.attempt {
            BookingSummaryEvent.BookingSummaryEditTextField(
                inputType = SummaryInputType.EMAIL,
                textLocal = viewMapper.getEmailFieldHint()
            ).trackEvent()
        }
    }

    /**
     * The phone number takes no part in form validity, so the button is left as it is.
     */
    fun onPhoneChange(phone: String) {
        val state = (state as? Content) ?: return
        setState(state.copy(userPhone = phone.trim().ifBlank { null }))
        debounceTrackEvent.attempt {
            BookingSummaryEvent.BookingSummaryEditTextField(
                inputType = SummaryInputType.PHONE_NUMBER,
                textLocal = viewMapper.getPhoneNumberFieldHint()
            ).trackEvent()
        }
    }

    /**
     * Returns the normalized value so the caller can show it in the field. Returns "" and leaves
     * the state unchanged when the state is not Content or the market has no license plate
     * configuration.
     */
    fun onLicensePlateEdited(licensePlate: String): String {
        val state = (state as? Content) ?: return ""
        val config = marketConfig?.licensePlate ?: return ""
        val value = config.normalize(licensePlate)
        val formsValid = areAllFormsValid(
            userEmail = state.userEmail,
            licensePlate = value,
            mileage = state.mileage
        )
        setState(
            state.copy(
                licensePlate = value,
                isBookAppointmentButtonEnabled = formsValid && isTermsAndConditionsValid(state),
                bookAppointmentButtonText = viewMapper.getBookAppointmentButtonText(
                    areAllFormsValid = formsValid,
                    termsAndConditionsValid = isTermsAndConditionsValid(state)
                )
            )
        )
        // Uses the hint stored at load time as the event label, or "" when the field had no hint.
        debounceTrackEvent.attempt {
            BookingSummaryEvent.BookingSummaryEditTextField(
                inputType = SummaryInputType.LICENSE_PLATE,
                textLocal = state.licensePlateFieldHint ?: ""
            ).trackEvent()
        }
        return value
    }

    /**
     * Follows the same pattern as onLicensePlateEdited: it normalizes the mileage, stores it,
     * recomputes the button and returns the normalized value. It returns "" when the state is not
     * Content or there is no mileage configuration.
     */
    fun onMileageEdited(mileage: String): String {
        val state = (state as? Content) ?: return ""
        val config = marketConfig?.mileage ?: return ""
        val value = config.normalize(mileage)
        val formsValid = areAllFormsValid(
            userEmail = state.userEmail,
            licensePlate = state.licensePlate,
            mileage = value
        )
        setState(
            state.copy(
                mileage = value,
                isBookAppointmentButtonEnabled = formsValid && isTermsAndConditionsValid(state),
                bookAppointmentButtonText = viewMapper.getBookAppointmentButtonText(
                    areAllFormsValid = formsValid,
                    termsAndConditionsValid = isTermsAndConditionsValid(state)
                )
            )
        )
        debounceTrackEvent.attempt {
            BookingSummaryEvent.BookingSummaryEditTextField(
                inputType = SummaryInputType.MILEAGE,
                textLocal = state.mileageFieldHint ?: ""
            ).trackEvent()
        }
        return value
    }

    /**
     * stateUpdate already holds the new check value, so isTermsAndConditionsValid sees it. Using
     * the old state would leave the button one tap behind.
     */
    fun onTermsAndConditionsCheckedChange(termsAndConditionsChecked: Boolean) {
        val state = (state as? Content) ?: return
        val stateUpdate = state.copy(isTermsAndConditionsChecked = termsAndConditionsChecked)
        val formsValid = areAllFormsValid(
            userEmail = stateUpdate.userEmail,
            licensePlate = stateUpdate.licensePlate,
            mileage = stateUpdate.mileage
        )
        setState(
            state.copy(
                isTermsAndConditionsChecked = termsAndConditionsChecked,
                isBookAppointmentButtonEnabled = formsValid && isTermsAndConditionsValid(stateUpdate),
                bookAppointmentButtonText = viewMapper.getBookAppointmentButtonText(
                    areAllFormsValid = formsValid,
                    termsAndConditionsValid = isTermsAndConditionsValid(stateUpdate)
                )
            )
        )
    }

    /**
     * Changes only the flag for the given type. In the Korean market all three flags must be true
     * for the terms to be valid.
     */
    fun onKoreanTermsAndConditionsCheckedChange(
        isChecked: Boolean,
        type: KoreanTermsAndConditionsTypes
    ) {
        val state = (state as? Content) ?: return
        val stateUpdate = state.copy(
            koreanTermsAndConditions = when (type) {
                KoreanTermsAndConditionsTypes.COLLECT_PERSONAL_INFO ->
                    state.koreanTermsAndConditions
                        .copy(isPersonalInfoCollectedChecked = isChecked)
                KoreanTermsAndConditionsTypes.PROVIDE_PERSONAL_INFO ->
                    state.koreanTermsAndConditions
                        .copy(isPersonalInfoProvidedChecked = isChecked)
                KoreanTermsAndConditionsTypes.TRANSFER_PERSONAL_INFO_OVERSEAS ->
                    state.koreanTermsAndConditions
                        .copy(isPersonalInfoTransferredOverseasChecked = isChecked)
            }
        )
        val formsValid = areAllFormsValid(
            userEmail = stateUpdate.userEmail,
            licensePlate = stateUpdate.licensePlate,
            mileage = stateUpdate.mileage
        )
        setState(
            stateUpdate.copy(
                isBookAppointmentButtonEnabled = formsValid && isTermsAndConditionsValid(stateUpdate),
                bookAppointmentButtonText = viewMapper.getBookAppointmentButtonText(
                    areAllFormsValid = formsValid,
                    termsAndConditionsValid = isTermsAndConditionsValid(stateUpdate)
                )
            )
        )
    }

    /**
     * Tracks the click and checks the forms again. If they are invalid, it logs and stops without
     * changing the state. Otherwise it tracks the purchase, shows the button as loading, and
     * patches the reservation with vehicle data in the background.
     */
    fun onFinishClick() {
        val state = state as? Content ?: return
        BookingSummaryEvent.BookingSummarySubmitButtonClick(
            textLocal = state.bookAppointmentButtonText
        ).trackEvent()
        val formsValid = areAllFormsValid(
            userEmail = state.userEmail,
            licensePlate = state.licensePlate,
            mileage = state.mileage
        )
        if (formsValid.not()) {
            MyStarLogger.e(
                "Failure patching customer and vehicle data: not all forms are valid",
                TAG
            )
            return
        }
        // The purchase event is sent only when a reservation id is known.
        val reservationId = reservation?.id
        if (reservationId != null) {
            val products = state.summary.products
            val mobilityOptions = state.summary.mobilityOption?.let { listOf(it) } ?: emptyList()
            BookingSummaryEcommerceEvent.BookingSummaryPurchase(
                reservationId = reservationId,
                productItems = products,
                mobilityOptionsItems = mobilityOptions
            ).trackEvent()
        }
        // Disables the button with an empty label and sets the loading flag before any network
        // call starts.
        setState(
            state.copy(
                isBookAppointmentButtonEnabled = false,
                bookAppointmentButtonText = "",
                showBookAppointmentButtonLoading = true,
            )
        )
        // Builds the body from the state captured before the loading copy.
        val body = state.createBookingVehiclePatchBody()
        // Cancels any previous patch job so only one runs at a time.
        cancelOngoingReservationPatchJob()
        reservationPatchJob = viewModelScope.launch(backgroundDispatcher) {
            val result = reservationManager.patchReservation(body)
            // A null reservation makes the let return null, which goes to the else branch, so it
            // is handled like an incomplete reservation and triggers the recovery patch.
            if (result.isSuccess) {
                val updatedReservation = result.getOrThrow()
                when (updatedReservation?.let(::isReservationValid)) {
                    true -> {
                        // Restores the copy taken before loading. postBooking then sets loading
                        // again on that copy.
                        setState(state)
                        postBooking(state, updatedReservation?.id)
                    }
                    else -> onReservationPatchClearedError(state, updatedReservation?.id)
                }
            }

            // For a Result, isSuccess and a non-null exception never happen together, so exactly
            // one of the two paths runs.
            if (result.exceptionOrNull() != null) {
                onReservationPatchFailure()
            }
        }
    }

    // The vehicle patch left the reservation incomplete, so the full booking data is patched again.
    private suspend fun onReservationPatchClearedError(
        currentState: Content,
        reservationId: String?
    ) {
        // Builds a full patch body from the summary. The post afterwards uses the reservation id
        // from the first patch, not from this result. If this result is still incomplete or fails,
        // the failure dialog is shown and no third attempt follows.
        val recoverPatchBody = createRecoverPatchBody(currentState)
        val result = reservationManager.patchReservation(recoverPatchBody)
        if (result.isSuccess) {
            when (result.getOrThrow()?.let(::isReservationValid)) {
                true -> {
                    setState(currentState)
                    postBooking(currentState, reservationId)
                }
                else -> onReservationPatchFailure()
            }
        }
        if (result.exceptionOrNull() != null) {
            onReservationPatchFailure()
        }
    }

    /**
     * Needs products and fulfillment. If the user chose a mobility option, it also needs a
     * non-empty mobility option and a timeslot; otherwise only a timeslot. For example, a selected
     * option with an empty reservation.mobilityOption gives false. It reads the current state,
     * which must be Content here.
     */
    private fun isReservationValid(reservation: Reservation) = when {
        (reservation.products.isNullOrEmpty() || reservation.fulfillment == null) -> false
        state.let { it as Content }.summary.mobilityOption != null -> {
            reservation.mobilityOption.isNullOrEmpty().not() && reservation.timeslot != null
        }
        else -> reservation.timeslot != null
    }

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, which also stops bookingPostJob.
     */
    override fun onCleared() {
        cancelOngoingReservationPatchJob()
        super.onCleared()
    }

    /**
     * Called by the dialogs' close callbacks to hide the dialog.
     */
    fun clearDialog() {
        val state = (state as? Content) ?: return
        setState(state.copy(dialogContent = null))
    }

    /**
     * groupId is null when no mobility option was selected. The function suspends to look up the
     * market.
     */
    private suspend fun createRecoverPatchBody(
        currentState: Content
    ): List<ReservationUpdateBody<*>> {
        val groupId = currentState.summary.mobilityOption?.mobilityOption?.groupId
        return createBookingFullPatchBody(
            summary = currentState.summary,
            groupId = groupId,
            market = aftersalesIngressProvider.getMarket()
        )
    }

    private fun cancelOngoingReservationPatchJob() {
        reservationPatchJob?.cancel()
        reservationPatchJob = null
    }

    /**
     * Reads the current state, which is the loading copy. It restores the button from current
     * validity, turns loading off and shows the patch failure dialog.
     */
    private fun onReservationPatchFailure() {
        val state = (state as? Content) ?: return
        val formsValid = areAllFormsValid(
            userEmail = state.userEmail,
            licensePlate = state.licensePlate,
            mileage = state.mileage
        )
        setState(
            state.copy(
                isBookAppointmentButtonEnabled = formsValid && isTermsAndConditionsValid(state),
                bookAppointmentButtonText = viewMapper.getBookAppointmentButtonText(
                    areAllFormsValid = formsValid,
                    termsAndConditionsValid = isTermsAndConditionsValid(state)
                ),
                showBookAppointmentButtonLoading = false,
                dialogContent = DialogContent(
                    title = viewMapper.getPatchFailureDialogTitle(),
                    description = viewMapper.getPatchFailureDialogDescription(),
                    primaryButtonText = viewMapper.getPatchFailureDialogButtonText(),
                    primaryButtonCallback = {
                        BookingSummaryEvent.BookingSummaryErrorDialogCloseButtonEvent(
                            titleLocal = viewMapper.getPatchFailureDialogTitle(),
                            textLocal = viewMapper.getPatchFailureDialogButtonText()
                        ).trackEvent()
                        clearDialog()
                    },
                )
            )
        )
    }

    private fun createBookingPostBody(
        reservationId: String?,
        generalComments: String?
    ) = BookingPostBody(
        reservationId = reservationId,
        comments = generalComments
    )

    /**
     * Sets the button to loading again and cancels any previous post job. On Error it logs and
     * shows a dialog built on currentState, so the button goes back to its values from before
     * loading. On Success it starts the follow-up work and marks the state confirmed.
     */
    private fun postBooking(currentState: Content, reservationId: String?) {
        setState(currentState.copy(isBookAppointmentButtonEnabled = false, bookAppointmentButtonText = "", showBookAppointmentButtonLoading = true))
        cancelOngoingBookingPostJob()
        val body = createBookingPostBody(reservationId, currentState.generalComments)
        bookingPostJob = viewModelScope.launch(backgroundDispatcher) {
            when (val result = aftersalesBookingRepository.postBooking(body)) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "Failure posting booking for reservation: $reservationId",
                        TAG,
                        result.exception
                    )
                    handlePostBookingErrorState(currentState, result.exception)
                }
                is MBResult.Success -> {
                    val booking = result.data
                    MyStarLogger.d(
                        "Success posting booking ${booking.id} for reservation: $reservationId",
                        TAG
                    )
                    onPostBookingSuccess(
                        bookingSummary = currentState.summary,
                        additionalComments = currentState.generalComments
                    )
                    setState(currentState.copy(isConfirmed = true))
                }
            }
        }
    }

    private fun cancelOngoingBookingPostJob() {
        bookingPostJob?.cancel()
        bookingPostJob = null
    }

    /**
     * Runs in a new CoroutineScope that is not tied to viewModelScope, so clearing the ViewModel
     * does not cancel it. Booking items are refreshed only when a VIN is known; the snackbar is
     * requested either way.
     */
    private fun onPostBookingSuccess(bookingSummary: BookingSummaryItem, additionalComments: String?) {
        CoroutineScope(backgroundDispatcher).launch {
            val vin = getFinOrVin()
            if (vin != null) {
                aftersalesBookingProvider.clear()
                aftersalesBookingProvider.refreshBookingItems(vin)
                MyStarLogger.d("Booking items refreshed", TAG)
            }
            aftersalesSnackBarInteractor.showSnackBarAfterClose(
                snackBarInfo = SnackBarInfo(
                    text = viewMapper.getPostSuccessNotificationMessage(),
                    type = MBSnackbarLayoutType.TwoLines,
                    action = getPostSuccessNotificationAction(bookingSummary, additionalComments)
                )
            )
        }
    }

    /**
     * Returns null when the add-to-calendar feature is off. The start is the timeslot's date and
     * time at its offset, and the end adds the duration in minutes. For example, 09:30 at +02:00
     * with duration 90 gives an end of 11:00; both are sent as epoch milliseconds.
     */
    private fun getPostSuccessNotificationAction(
        bookingSummary: BookingSummaryItem,
        additionalComments: String?
    ): SnackBarAction? {
        if (!featureVisibilityChecker.isAftersalesBookingAddToCalendarEnabled()) {
            return null
        }
        val startTime = ZonedDateTime.of(
            LocalDateTime.of(bookingSummary.timeslot.date, bookingSummary.timeslot.time),
            bookingSummary.timeslot.offset
        )
        val endTime = startTime.plusMinutes(bookingSummary.timeslot.duration.toLong())
        val partner = bookingSummary.dealer.merchant
        // Partner name and address are null when the dealer has no merchant.
        val partnerAddress = partner?.address?.formatAddress(true)
        val servicesBooked = bookingSummary.products.map { it.service.title }
        return SnackBarAction(
            actionText = viewMapper.getPostSuccessNotificationAction(),
            actionId = "booking_scheduled_snack_bar_action",
            payload = bundleOf(
                "booking_scheduled_snack_bar_action_param_partner_name" to partner?.legalName,
                "booking_scheduled_snack_bar_action_param_partner_address" to partnerAddress,
                "booking_scheduled_snack_bar_action_param_start_date" to startTime.toInstant().toEpochMilli(),
                "booking_scheduled_snack_bar_action_param_end_date" to endTime.toInstant().toEpochMilli(),
                "booking_scheduled_snack_bar_action_param_services_booked" to servicesBooked,
                "booking_scheduled_snack_bar_action_param_additional_comments" to additionalComments
            )
        )
    }

    /**
     * Keeps currentState's button values and adds a dialog. The description depends on the
     * exception's type.
     */
    private fun handlePostBookingErrorState(currentState: Content, exception: Throwable) {
        setState(
            currentState.copy(
                dialogContent = DialogContent(
                    title = viewMapper.getErrorDialogTitleText(),
                    description = viewMapper.getErrorDialogDescriptionText(exception),
                    primaryButtonText = viewMapper.getErrorDialogCloseButtonText(),
                    primaryButtonCallback = {
                        BookingSummaryEvent.BookingSummaryErrorDialogCloseButtonEvent(
                            titleLocal = viewMapper.getErrorDialogTitleText(),
                            textLocal = viewMapper.getErrorDialogCloseButtonText()
                        ).trackEvent()
                        clearDialog()
                    }
                )
            )
        )
    }

    /**
     * Each of these getters calls getUserData again and gives null when there is no user data.
     */
    private suspend fun getCiamId() = aftersalesIngressProvider.getUserData()?.ciamId

    private suspend fun getUserEmail() = aftersalesIngressProvider.getUserData()?.email

    private suspend fun getUserPhone() = aftersalesIngressProvider.getUserData()?.mobilePhone

    private suspend fun getUserFirstName() = aftersalesIngressProvider.getUserData()?.firstName

    private suspend fun getUserLastName() = aftersalesIngressProvider.getUserData()?.lastName

    /**
     * Returns the vehicle's license plate, normalized, only for a visible field; otherwise null.
     */
    private fun getLicensePlate(fieldConfiguration: FieldConfiguration?) = when {
        fieldConfiguration != null && fieldConfiguration.visible -> {
            vehicleInfoManager.vehicleInfoFlow.value?.licensePlate
                ?.let { fieldConfiguration.normalize(it) }
        }
        else -> null
    }

    private fun getFinOrVin() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    private fun noMileageInfo() = null to null

    /**
     * Returns the mileage and unit identifier as a pair. With a unit, it normalizes the display
     * value and maps the display unit, which gives null when there is no display unit or it is
     * neither kilometers nor miles. Without a unit, it turns the numeric value into an integer
     * string before normalizing. Every other case gives two nulls.
     */
    private fun getMileageInfo(fieldConfiguration: FieldConfiguration?) = when {
        fieldConfiguration != null && fieldConfiguration.visible -> {
            val carStatus = carStatusManager.carStatusFlow.value
            when (carStatus) {
                null -> noMileageInfo()
                else -> {
                    val property = getOdoProperty(carStatus)
                    when (property) {
                        is VehicleProperty.ValidWithUnit<Int, DistanceUnit> -> {
                            val unit = property.unit.displayUnit?.let(::toMileageUnitIdentifier)
                            val mileage = property.unit.displayValue.let { fieldConfiguration.normalize(it) }
                            mileage to unit
                        }
                        is VehicleProperty.ValidNoUnit<*, *> -> {
                            val mileage = (property.value as Number).toInt().toString()
                                .let { fieldConfiguration.normalize(it) }
                            mileage to null
                        }
                        else -> noMileageInfo()
                    }
                }
            }
        }
        else -> noMileageInfo()
    }

    /**
     * Turns the odometer reading into a VehicleProperty. A reading that is neither valid nor "no
     * value" becomes Invalid.
     */
    private fun getOdoProperty(carStatus: CarStatus): VehicleProperty<Int, DistanceUnit> =
        carStatus.vehicleStatus.vehicleStatus.vehicle.odo.let { odo ->
            when {
                odo.isValid -> when {
                    odo.value != null && DistanceUnit::class.java == NoUnit::class.java -> {
                        val value = checkNotNull(odo.value)
                        VehicleProperty.ValidNoUnit(value)
                    }
                    // Reached when the branch above does not apply: a valid reading with both
                    // value and unit becomes ValidWithUnit, and a reading missing either becomes
                    // Invalid.
                    odo.value != null && odo.unit != null -> {
                        val value = checkNotNull(odo.value)
                        val unit = checkNotNull(odo.unit)
                        VehicleProperty.ValidWithUnit(value = value, unit = unit)
                    }
                    else -> {
                        VehicleProperty.Invalid()
                    }
                }
                odo.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }

    /**
     * Without a market configuration only the email counts. With one, the license plate and
     * mileage must also pass, and a field whose configuration is absent always passes.
     */
    private fun areAllFormsValid(
        userEmail: String?,
        licensePlate: String?,
        mileage: String?
    ) = marketConfig.let { marketConfiguration ->
        when (marketConfiguration) {
            null -> {
                isEmailValid(userEmail)
            }
            else -> {
                (
                    isEmailValid(userEmail)
                        && isLicensePlateValid(marketConfiguration, licensePlate)
                        && isMileageValid(marketConfiguration, mileage)
                    )
            }
        }
    }

    /**
     * A null email is invalid; otherwise isValidEmail decides.
     */
    private fun isEmailValid(userEmail: String?) = when {
        userEmail != null -> userEmail.isValidEmail()
        else -> false
    }

    /**
     * Uses the 24-hour format when UnitProvider reports it.
     */
    private fun formattedDate(timeslot: TimeslotItem) =
        formatTimeUtils.formatFullDate(timeslot.date.atTime(timeslot.time), UnitProvider.is24HourFormat())

    @Suppress("UseIfInsteadOfWhen")
    private fun isLicensePlateValid(marketConfig: MarketConfiguration, licensePlate: String?) =
        when (val licensePlateConfig = marketConfig.licensePlate) {
            null -> true
            else -> licensePlateConfig.isValid(licensePlate)
        }

    @Suppress("UseIfInsteadOfWhen")
    private fun isMileageValid(marketConfig: MarketConfiguration, mileage: String?) =
        when (val mileageConfig = marketConfig.mileage) {
            null -> true
            else -> mileageConfig.isValid(mileage)
        }

    /**
     * Units other than kilometers and miles give null, which makes loadBookingSummary fall back to
     * the next source.
     */
    private fun toMileageUnitIdentifier(unit: DistanceUnit) = when (unit) {
        DistanceUnit.KILOMETERS -> "KM"
        DistanceUnit.MILES -> "MI"
        else -> null
    }

    /**
     * ABSOLUTE_INTEGER wins when both strategies are present, so [ALPHA_NUMERIC, ABSOLUTE_INTEGER]
     * gives Number. A null list or neither strategy gives Unspecified.
     */
    private fun keyboardType(normalizationStrategies: List<NormalizationStrategy>?): KeyboardType {
        return when {
            normalizationStrategies
                ?.any { it == NormalizationStrategy.ABSOLUTE_INTEGER }
                == true -> KeyboardType.Number

            normalizationStrategies
                ?.any { it == NormalizationStrategy.ALPHA_NUMERIC }
                == true -> KeyboardType.Text

            else -> KeyboardType.Unspecified
        }
    }

    /**
     * A missing reservation, price or model gives the on-request text, as does UNKNOWN. Every
     * other model is formatted as a price.
     */
    private fun getSummaryDescription(reservation: Reservation?) =
        when (reservation?.price?.model) {
            null, ReservationPriceModel.UNKNOWN -> viewMapper.getSelectSummaryOnRequestDescription()
            ReservationPriceModel.PRICE_ON_DEMAND -> viewMapper.getSelectSummaryOnDemandDescription()
            else -> {
                bookingPriceFormatter.formatReservationPrice(
                    reservation
                )
            }
        }

    /**
     * The only place that writes stateHolder.
     */
    private fun setState(newState: BookingSummaryState) {
        stateHolder.value = newState
    }

    /**
     * Needs both the market code "KR", compared ignoring case, and a KR app build region. For
     * example, market "kr" on another build region gives false.
     */
    private suspend fun isKoreanMarket() = aftersalesIngressProvider.getMarket()
        .equals("KR", ignoreCase = true) &&
        buildRegionTypeHelper.getAppBuildRegion() == BuildRegionTypeHelper.AppBuildRegion.KR

    /**
     * Hidden terms always pass. In the Korean market all three consents must be checked; elsewhere
     * the single checkbox decides.
     */
    @Suppress("UseIfInsteadOfWhen")
    private fun isTermsAndConditionsValid(state: Content): Boolean =
        when {
            state.isTermsAndConditionsVisible.not() -> true
            state.isKoreanMarket -> {
                state.koreanTermsAndConditions.isPersonalInfoCollectedChecked &&
                        state.koreanTermsAndConditions.isPersonalInfoProvidedChecked &&
                        state.koreanTermsAndConditions.isPersonalInfoTransferredOverseasChecked
            }
            else -> {
                state.isTermsAndConditionsChecked
            }
        }

    /**
     * Counts as hidden when the configuration or its legal terms entry is missing.
     */
    private fun isTermsAndConditionsVisible(marketConfiguration: MarketConfiguration?) =
        marketConfiguration?.legalTermsAndConditions?.visible ?: false

    companion object {
        private const val TAG = "BookingSummaryViewModel"
    }
}
