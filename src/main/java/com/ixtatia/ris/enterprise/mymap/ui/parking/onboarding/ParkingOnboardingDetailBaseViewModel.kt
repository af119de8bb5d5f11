/*
 * Subclasses supply the onboarding type to request and a handler for the fetched data.
 * updateOnboardingData loads the cached user, fetches that type on the background dispatcher and
 * passes a success to updateData; a failure raises the generic error event instead. The fetched
 * data is not stored here: the consent checks read currentOnBoarding, which only setOnBoarding
 * fills. The card list only grows through the add methods, so cards appear in the order of the
 * calls, and a rebuild has to start with clearAllCards. Dialogs and leaf pages are requested
 * through the live events, which the page observes.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateValidationData
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayAction
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessStatus
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.DataSharingConsentInfo
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OboardingConsentType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentCardMethod
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.TariffInfo
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingErrorCodeHandler
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPreconditionDetailItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPreconditionDetailTitleItem
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the parking onboarding pages of one kind (access and pay, on-street payment, off-street reservation):
 * loads the user's onboarding data of the page's type, keeps the page's cards (the kind's own cards, then the
 * preconditions: tariff, preferred payment, payment consent and data sharing consent) and carries out the actions
 * on parking cards and license plates.
 */
abstract class ParkingOnboardingDetailBaseViewModel(
    private val viewMapper: ParkingOnboardingViewMapper,
    internal val parkingRepository: ParkingApi,
    private val vehicleDataProvider: VehicleDataProvider,
    internal val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The type sent with every fetch in updateOnboardingData.
     */
    abstract fun getOnboardingType(): OnBoardingTypes

    /**
     * Receives each successfully fetched OnBoarding from onboardingDataHandleResponse. Nothing in
     * this class keeps it, so the consent checks see it only after setOnBoarding.
     */
    abstract fun updateData(data: OnBoarding)

    /**
     * Null until setOnBoarding is called. While it is null, both consent checks return false.
     */
    private var currentOnBoarding: OnBoarding? = null

    /**
     * Set to true only once a cached user was loaded, before any delay. It is cleared for every
     * fetch outcome, so a missing user never shows progress.
     */
    val isUpdateDataInProgress = NonNullableLiveData(false)
    val onBoardingCards = MutableLiveArrayList<MultipleRecyclerItem>()

    /**
     * Requests to the page to show a dialog or open a leaf page. Nothing in this class reads them
     * back.
     */
    val showDeletionConfirmationDialog = MutableLiveEvent<AccessPayStatusItem>()
    val showDeletionSuccessDialog = MutableLiveEvent<Unit>()
    /**
     * Carries the pair from getBookingPrerequisiteError. Activation errors send no such detail.
     */
    val showDeletionErrorDialog = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    val showActivationErrorDialog = MutableLiveEvent<Unit>()
    val showDeactivationErrorDialog = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    val showOnboardingGenericErrorDialog = MutableLiveEvent<Unit>()
    val showTariffDetailLeafPage = MutableLiveEvent<TariffInfo>()
    val showPreferredPaymentLeafPage = MutableLiveEvent<PaymentCardMethod?>()
    val showParkingPaymentConsentLeafPage = MutableLiveEvent<OnBoarding?>()
    val showParkingDataConsentLeafPage = MutableLiveEvent<OnBoarding?>()

    fun getOnBoarding(): OnBoarding? = currentOnBoarding

    fun setOnBoarding(data: OnBoarding) {
        currentOnBoarding = data
    }

    fun getViewMapper(): ParkingOnboardingViewMapper = viewMapper

    fun isSubUser(): Boolean = vehicleDataProvider.isSubUser()

    /**
     * Needed before re-adding cards: every add appends, so a second addPreconditionCards without
     * it would show each precondition twice.
     */
    fun clearAllCards() {
        onBoardingCards.clearAndDispatch()
    }

    fun addUhfCards(cards: List<MultipleRecyclerItem>) {
        onBoardingCards.addAllAndDispatch(cards)
    }

    fun addLicenseCards(cards: List<MultipleRecyclerItem>) {
        onBoardingCards.addAllAndDispatch(cards)
    }

    /** The payment consent (MIT) is given when the data lists it as accepted. */
    fun isMITConsentAvailable(): Boolean = isConsentAccepted(OboardingConsentType.MIT_CONSENT_PARKING)

    fun isDataSharingConsentAvailable(): Boolean =
        isConsentAccepted(OboardingConsentType.DATA_SHARING_CONSENT_PARKING)

    /**
     * Any matching entry with a true value is enough, so duplicates with mixed values count as
     * accepted. Null data or a null consent list gives false.
     */
    private fun isConsentAccepted(type: OboardingConsentType): Boolean =
        currentOnBoarding?.consentStatus?.any { it.consentType == type && it.consentValue } == true

    /**
     * Adds the precondition cards under their title: the tariff (when the data has one), the preferred payment
     * method, the payment consent and the data sharing consent; each opens the page where it is set.
     */
    fun addPreconditionCards(data: OnBoarding) {
        // The title always comes first, so the list holds four cards, or five with a tariff.
        val cards = mutableListOf<MultipleRecyclerItem>(ParkingPreconditionDetailTitleItem())
        // The tariff card is skipped entirely when the data has no tariffInfo.
        data.tariffInfo?.let { tariff ->
            cards.add(
                ParkingPreconditionDetailItem(
                    R.drawable.ic_info_payment,
                    R.string.mystar_parking_precondition_details_tariff_title,
                    viewMapper.getTariffDetailsSubTitle(tariff.detailText.orEmpty()),
                    R.color.black_99
                ) { showTariffDetailLeafPage.sendEvent(tariff) }
            )
        }
        // Unlike the consents, this card reads the passed data rather than currentOnBoarding.
        cards.add(
            ParkingPreconditionDetailItem(
                R.drawable.ic_parking_payment_cards,
                R.string.mystar_parking_precondition_details_preferred_payment_title,
                if (data.isCreditCardAvailable) viewMapper.getPreferedPaymentMethodCCText() else viewMapper.getPreferedPaymentNotSet(),
                statusColor(data.isCreditCardAvailable)
            ) { showPreferredPaymentLeafPage.sendEvent(data.paymentCardMethod) }
        )
        // Read from currentOnBoarding, not from data. If setOnBoarding got other data, this card
        // can disagree with the rest.
        val paymentConsent = isMITConsentAvailable()
        cards.add(
            ParkingPreconditionDetailItem(
                R.drawable.ic_info_payment,
                R.string.mystar_parking_precondition_details_payment_consent_title,
                if (paymentConsent) viewMapper.getConsentAccepted() else viewMapper.getConsentNotAccepted(),
                statusColor(paymentConsent)
            ) { showParkingPaymentConsentLeafPage.sendEvent(data) }
        )
        val dataConsent = isDataSharingConsentAvailable()
        // All four validity flags must be exactly true. A null flag or null info counts as
        // invalid.
        val dataComplete = isDataConsentInformationValid(data.dataSharingConsent)
        cards.add(
            ParkingPreconditionDetailItem(
                R.drawable.ic_info_payment,
                R.string.mystar_parking_precondition_details_data_consent_title,
                when {
                    // Checked before completeness: an unaccepted consent shows "not accepted" even
                    // when the information is also incomplete.
                    !dataConsent -> viewMapper.getConsentNotAccepted()
                    // For example, accepted but emailValid false gives the incomplete text and a
                    // red colour, since the colour needs both checks true.
                    !dataComplete -> viewMapper.getConsentInformationIncomplete()
                    else -> viewMapper.getConsentAccepted()
                },
                statusColor(dataConsent && dataComplete)
            ) { showParkingDataConsentLeafPage.sendEvent(data) }
        )
        // All cards are added with a single dispatch rather than one per card.
        onBoardingCards.addAllAndDispatch(cards)
    }

    private fun statusColor(isSet: Boolean) = if (isSet) R.color.green else R.color.red

    private fun isDataConsentInformationValid(data: DataSharingConsentInfo?): Boolean =
        data?.nameValid == true && data.emailValid == true && data.addressValid == true && data.licenseplateIsValid == true

    /**
     * With null data the plate counts as invalid, and the regex and sample are empty strings.
     */
    fun getLicensePlateValidationData(data: DataSharingConsentInfo?): LicensePlateValidationData =
        LicensePlateValidationData(
            data?.licenseplateIsValid ?: false,
            data?.licenseplateRegex.orEmpty(),
            data?.licenseplateSample.orEmpty()
        )

    /**
     * Loads the onboarding data of this page's type for the signed-in user and the selected vehicle, after the
     * given delay (e.g. while a changed license plate is stored), and hands it to updateData.
     */
    fun updateOnboardingData(delayBeforeGettingOnboardingData: Long? = null) {
        // The vehicle id is read before launching, so a vehicle switch during the request does not
        // change what is fetched.
        val vin = vehicleDataProvider.finOrVin.value
        viewModelScope.launch {
            // Without a cached user nothing happens: no error event, no progress.
            val userResult = IngressRepository.loadCachedUserAsync()
            if (userResult is MBResult.Success) {
                isUpdateDataInProgress.value = true
                // The delay runs while progress is already shown. A null delay skips waiting.
                delayBeforeGettingOnboardingData?.let { delay(it) }
                onboardingDataHandleResponse(
                    resultOf(backgroundDispatcher) {
                        parkingRepository.fetchOnBoardingInfo(vin, userResult.data.ciamId, getOnboardingType())
                    }
                )
            }
        }
    }

    private fun onboardingDataHandleResponse(result: Result<OnBoarding>) {
        // Cleared before branching, so the spinner stops on success, error and cancellation alike.
        isUpdateDataInProgress.value = false
        when (result) {
            is OnSuccess -> updateData(result.get())
            is OnError -> showOnboardingGenericErrorDialog.sendEvent(Unit)
            is OnCancelException -> MyStarLogger.d("fetchOnBoardingInfo api call is cancelled")
        }
    }

    /** Carries out the action on the parking card or license plate of the signed-in user and the selected vehicle. */
    fun performActionOnParkingCard(accessId: String, accessType: AccessType, action: AccessPayAction) {
        // Captured at call time for the same reason as in updateOnboardingData.
        val vin = vehicleDataProvider.finOrVin.value
        viewModelScope.launch {
            val userResult = IngressRepository.loadCachedUserAsync()
            if (userResult is MBResult.Success) {
                performActionOnParkingCardBlock(userResult, vin, accessId, accessType, action)
            } else {
                // A missing user goes through the same error path as a failed action, so the page
                // shows that action's dialog.
                handleAccessPayErrorResponse(action, RuntimeException("no signed-in user"))
            }
        }
    }

    internal fun handleAccessPaySuccessResponse(accessStatus: AccessStatus?) {
        // Only a DELETED status raises an event; any other status or null is ignored.
        if (accessStatus == AccessStatus.DELETED) {
            showDeletionSuccessDialog.sendEvent(Unit)
        }
    }

    internal fun handleAccessPayErrorResponse(action: AccessPayAction, exception: Throwable) {
        // The error is converted once, whichever dialog ends up showing it.
        val error = ParkingErrorCodeHandler().getBookingPrerequisiteError(exception)
        // DELETE and DEACTIVATE get detailed dialogs; every other action falls through to the
        // plain activation error.
        when (action) {
            AccessPayAction.DELETE -> showDeletionErrorDialog.sendEvent(error)
            AccessPayAction.DEACTIVATE -> showDeactivationErrorDialog.sendEvent(error)
            else -> showActivationErrorDialog.sendEvent(Unit)
        }
    }
}
