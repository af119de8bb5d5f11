/*
 * Backs the parking access-and-pay onboarding screen by turning an OnBoarding snapshot into
 * recycler cards for UHF parking cards, license plate recognition and missing preconditions.
 * updateData clears and rebuilds the card lists on each call. The click lambdas captured in those
 * cards check credit card, payment consent and data sharing consent, then either emit a LiveEvent
 * for the view or start an action through the base class's performActionOnParkingCard. The most
 * recently built UHF item and license item are kept in fields so that later calls to the
 * button-state methods can toggle their progress indicators; those calls do nothing until
 * updateData has built an item.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateValidationData
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayAction
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessStatus
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.DataSharingConsentInfo
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.DeactivationReason
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingDetailBaseViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOrderInfoItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingCardErrorConfig

/**
 * Combines the shared onboarding detail logic with a lifecycle observer, so the owning screen must
 * register it for onCreate to track the screen view.
 */
class AccessPayOnboardingViewModel(
    viewMapper: ParkingOnboardingViewMapper,
    repository: ParkingApi,
    val vehicleDataProvider: VehicleDataProvider,
    private val screenViewTracker: ScreenViewAnalytics,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingOnboardingDetailBaseViewModel(viewMapper, repository, vehicleDataProvider, backgroundDispatcher),
    DefaultLifecycleObserver {

    /**
     * Reset at the start of each updateData pass and set whenever any UHF-related card is added;
     * it decides whether an order card is appended after the loop.
     */
    private var atleastOneUhfCardAdded = false
    /**
     * Copied from the license item's activate callback and later read by
     * onActivateRecognitionClicked for the dialog's missing-payment-method flag;
     * checkPreconditions reads the stored OnBoarding instead.
     */
    private var isCreditCardAvailable = false

    val showCardOrderLeafPage = MutableLiveEvent<Unit>()
    val updateLicensePlate = MutableLiveEvent<LicensePlateValidationData>()
    val showMissingPreconditionDialog = MutableLiveEvent<ParkingCardErrorConfig>()
    val showDeactivatedReasonDialogEvent = MutableLiveEvent<AccessPayStatusItem>()
    /**
     * Public and mutable, but cleared and refilled on every updateData call, so references held
     * outside only see the latest pass.
     */
    val licensePlateCards = mutableListOf<MultipleRecyclerItem>()

    /**
     * Overwritten for each license card built, so with several license entries only the last one
     * receives progress updates from updateLicensePlateActivateButtonState.
     */
    var licensePlateActivateDeactivateItem: ParkingLicenseActivateDeactivateItem? = null
    /**
     * Same rule as the license field: each UHF entry that builds an activate/delete item replaces
     * it, and only the last one is reachable from the button-state methods.
     */
    private var parkingActivateDeleteItem: ParkingActivateDeleteItem? = null
    private val uhfCards = mutableListOf<MultipleRecyclerItem>()

    override fun onCreate(owner: LifecycleOwner) {
        MyStarLogger.v("onCreate", AccessPayOnboardingViewModel::class.java.simpleName)
        screenViewTracker.trackScreenView("parkingAccessAndPay")
    }

    override fun getOnboardingType(): OnBoardingTypes {
        return OnBoardingTypes.ACCESS_PAY
    }

    /**
     * Stores the snapshot first so that getOnBoarding-based checks in click handlers use this
     * data, then clears every list before rebuilding; without the clears, repeated calls would
     * duplicate cards.
     */
    override fun updateData(data: OnBoarding) {
        setOnBoarding(data)

        atleastOneUhfCardAdded = false
        licensePlateCards.clear()
        uhfCards.clear()
        clearAllCards()

        val accessPayStatusItems = data.accessPayStatus

        // With no status entries (null or empty) but UHF offered, a single order card is added
        // here, and the flag stops the post-loop check from adding a second one.
        if (accessPayStatusItems.isNullOrEmpty() && data.accessPayUHFAvailable) {
            atleastOneUhfCardAdded = true
            uhfCards.add(getParkingOrderInfoItem(data))
        }

        accessPayStatusItems?.forEach { item ->
            when (item.accessType) {
                AccessType.UHF -> {
                    when (item.accessStatus) {
                        // A deleted card falls back to the order card so the user can order a new
                        // one.
                        AccessStatus.DELETED -> {
                            uhfCards.add(getParkingOrderInfoItem(data))
                            atleastOneUhfCardAdded = true
                        }
                        // Cards still in the ordering pipeline show only their order date,
                        // formatted by the view mapper.
                        AccessStatus.ORDERED,
                        AccessStatus.PRODUCTION,
                        AccessStatus.SHIPPED -> {
                            uhfCards.add(
                                ParkingOrderInfoItem(getViewMapper().getCardOrderDate(item.orderedDate))
                            )
                            atleastOneUhfCardAdded = true
                        }

                        // Built as active, so its activate callback is a no-op; only delete
                        // remains usable.
                        AccessStatus.ACTIVE -> {
                            parkingActivateDeleteItem = getParkingActivateDeleteItem(true, data, item)
                            parkingActivateDeleteItem?.updateActivateInProgress(false)
                            uhfCards.add(parkingActivateDeleteItem as MultipleRecyclerItem)
                            atleastOneUhfCardAdded = true
                        }

                        // Shown as inactive but with the activate spinner already on, since
                        // reactivation is in flight on the server side.
                        AccessStatus.REACTIVATION_PENDING -> {
                            parkingActivateDeleteItem = getParkingActivateDeleteItem(false, data, item)
                            parkingActivateDeleteItem?.updateActivateInProgress(true)
                            uhfCards.add(parkingActivateDeleteItem as MultipleRecyclerItem)
                            atleastOneUhfCardAdded = true
                        }

                        // These statuses share the plain inactive presentation with an idle
                        // activate button.
                        AccessStatus.PRODUCTION_FAILURE,
                        AccessStatus.UNINITIALIZED,
                        AccessStatus.INACTIVE -> {
                            parkingActivateDeleteItem = getParkingActivateDeleteItem(false, data, item)
                            parkingActivateDeleteItem?.updateActivateInProgress(false)
                            uhfCards.add(parkingActivateDeleteItem as MultipleRecyclerItem)
                            atleastOneUhfCardAdded = true
                        }
                        else -> {}
                    }
                }
                // Sub users get no license plate cards at all.
                AccessType.LICENSE -> {
                    if (!vehicleDataProvider.isSubUser()) {
                        addLicensePlateCard(item, data)
                    }
                }
                else -> {}
            }
        }

        // Covers snapshots whose entries produced no UHF card, e.g. only LICENSE entries or UHF
        // entries with statuses not listed above; one order card is then added.
        if (!atleastOneUhfCardAdded && data.accessPayUHFAvailable) {
            uhfCards.add(getParkingOrderInfoItem(data))
        }
        // Order of insertion fixes the on-screen order: UHF cards, then license cards, then
        // precondition cards.
        addUhfCards(uhfCards)
        addLicenseCards(licensePlateCards)
        addPreconditionCards(data)
    }

    /**
     * Only INACTIVE and ACTIVE license entries produce a card; other statuses are skipped. A null
     * consent counts as an invalid plate.
     */
    private fun addLicensePlateCard(item: AccessPayStatusItem, data: OnBoarding) {
        if (item.accessStatus == AccessStatus.INACTIVE || item.accessStatus == AccessStatus.ACTIVE) {
            licensePlateCards.add(
                getLicenseActivateDeactivateItem(
                    isLicensePlateActive = item.accessStatus == AccessStatus.ACTIVE,
                    isLicensePlateValid = data.dataSharingConsent?.licenseplateIsValid ?: false,
                    isCreditCardAvailable = data.isCreditCardAvailable,
                    accessStatusItem = item,
                    dataSharingConsentInfo = data.dataSharingConsent
                )
            )
        }
    }

    /**
     * The activate lambda acts only when the item was built as inactive; the delete lambda hands
     * the status to the base class's deletion confirmation event.
     */
    private fun getParkingActivateDeleteItem(
        isCardActive: Boolean,
        data: OnBoarding,
        payStatus: AccessPayStatusItem
    ): ParkingActivateDeleteItem {
        return ParkingActivateDeleteItem(isCardActive, payStatus.readableId,
            {
                if (!isCardActive) {
                    onActivateParkingCardClicked(payStatus, data)
                }
            },
            { showDeletionConfirmationDialog.sendEvent(payStatus) })
    }

    /**
     * When a deactivation reason is present, the dialog names that reason and the preferred credit
     * card's masked number; otherwise it reports missing preconditions for the PARKING_CARD case.
     */
    private fun onActivateParkingCardClicked(payStatus: AccessPayStatusItem, data: OnBoarding) {
        if (getDeactivationReason(payStatus.deactivationReason) != null) {
            val reason = getDeactivationReason(payStatus.deactivationReason)
            val creditCard = data.creditCards?.firstOrNull { it.isPreferredPaymentMethodSet }?.maskedCreditCard
            val errorConfig = getParkingCardErrorConfig(
                payStatus,
                creditCard,
                reason
            )
            showMissingPreconditionDialog.sendEvent(errorConfig)
        } else {
            showMissingPreconditionDialog.sendEvent(getPreconditionMissingErrorConfig(data.isCreditCardAvailable,
                ConsentType.PARKING_CARD, payStatus))
        }
    }

    /**
     * Only the first reason is used; a null or empty list yields null, which callers treat as "not
     * deactivated".
     */
    private fun getDeactivationReason(deactivationReason: List<DeactivationReason>?): DeactivationReason? {
        return deactivationReason?.firstOrNull()
    }

    /**
     * A missing access type is reported as UHF in the dialog config.
     */
    private fun getParkingCardErrorConfig(
        accessPayStatus: AccessPayStatusItem,
        creditCard: String?,
        deactivationReason: DeactivationReason?
    ): ParkingCardErrorConfig {
        return ParkingCardErrorConfig(
            errorText = getParkingCardErrorMsg(accessPayStatus, deactivationReason),
            errorTitle = getViewMapper().getParkingCardMissingTitle(accessPayStatus.accessType),
            creditCardNo = creditCard,
            accessId = accessPayStatus.accessId,
            accessType = accessPayStatus.accessType ?: AccessType.UHF,
            deactivationReason = deactivationReason
        )
    }

    /**
     * Each flag is negated, so true means that precondition is missing; e.g. card present but no
     * data consent gives isPaymentMethodMissing false, isDataConsentMissing true.
     */
    private fun getPreconditionMissingErrorConfig(
        isCreditCardAvailable: Boolean, consentType: ConsentType,
        accessPayStatus: AccessPayStatusItem? = null
    ): ParkingCardErrorConfig {
        // The MIT (merchant-initiated transaction) consent is the payment consent.
        return ParkingCardErrorConfig(
            errorText = getPreconditionMissingErrorMsg(consentType, accessPayStatus),
            errorTitle = getViewMapper().getParkingMissingConsentTitle(),
            isPaymentConsentMissing = isMITConsentAvailable().not(),
            isPaymentMethodMissing = isCreditCardAvailable.not(),
            isDataConsentMissing = isDataSharingConsentAvailable().not()
        )
    }

    private fun getPreconditionMissingErrorMsg(
        consentType: ConsentType,
        accessPayStatus: AccessPayStatusItem?
    ): String {
        return when (consentType) {
            ConsentType.LICENSE_PLATE -> getViewMapper().getParkingLicensePreconditionMissingMsg()
            ConsentType.PARKING_CARD -> getCardPreconditionErrorMsg(accessPayStatus)
            ConsentType.CARD_ORDER_INFO -> getViewMapper().getParkingOrderMissingMsg()
        }
    }

    /**
     * Returns an empty text when there is no status or no deactivation date, for example a
     * PARKING_CARD dialog for a card never deactivated.
     */
    private fun getCardPreconditionErrorMsg(payStatus: AccessPayStatusItem?): String {
        return payStatus?.deactivationDate?.let {
            getViewMapper().getParkingCardReactivateMsg(payStatus.readableId, it)
        } ?: ""
    }

    /**
     * A rejected payment method gets its own message; any other reason gets the reactivate
     * message; without a deactivation date the text is empty.
     */
    private fun getParkingCardErrorMsg(
        payStatus: AccessPayStatusItem,
        deactivationReason: DeactivationReason?
    ): String {
        return payStatus.deactivationDate?.let {
            if (DeactivationReason.PAYMENT_METHOD_REJECTED == deactivationReason) {
                getViewMapper().getPaymentRejectedMsg(payStatus, it)
            } else {
                getViewMapper().getParkingCardReactivateMsg(payStatus.readableId, it)
            }
        } ?: ""
    }

    /**
     * The credit card check uses the snapshot captured when the card was built, while both consent
     * checks run at click time; all three must pass to open the order page.
     */
    private fun getParkingOrderInfoItem(data: OnBoarding): ParkingPrimaryButtonItem {
        return ParkingPrimaryButtonItem(
            title = R.string.mystar_map_search_categories_parking_manage_access_parking_card_title,
            buttonText = R.string.mystar_map_search_categories_parking_manage_access_order_free_title,
            clicked = {
                if(data.isCreditCardAvailable && isDataSharingConsentAvailable() && isMITConsentAvailable() ){
                    showCardOrderLeafPage.sendEvent(Unit)
                } else {
                    showMissingPreconditionDialog.sendEvent(
                        getPreconditionMissingErrorConfig(
                            data.isCreditCardAvailable,
                            ConsentType.CARD_ORDER_INFO
                        )
                    )
                }
            }
        )
    }

    /**
     * Wires three callbacks: activate (through the plate validity check), deactivate (skipped when
     * accessId is null) and edit plate, and records the item in the shared field as a side effect.
     */
    private fun getLicenseActivateDeactivateItem(
        isLicensePlateActive: Boolean,
        isLicensePlateValid: Boolean,
        isCreditCardAvailable: Boolean,
        accessStatusItem: AccessPayStatusItem,
        dataSharingConsentInfo: DataSharingConsentInfo?
    ): ParkingLicenseActivateDeactivateItem {
        licensePlateActivateDeactivateItem = ParkingLicenseActivateDeactivateItem(isLicensePlateActive,
            isLicensePlateValid, accessStatusItem.accessId,
            {
                // Stored here because the activation path reads this field rather than receiving
                // the value as a parameter.
                this.isCreditCardAvailable = isCreditCardAvailable
                licensePlateValidationCheck(accessStatusItem, dataSharingConsentInfo)
            },
            { accessStatusItem.accessId?.apply { deactivateLicensePlateRecognition(this) } },
            { updateLicensePlate.sendEvent(getLicensePlateValidationData(dataSharingConsentInfo)) })
        return licensePlateActivateDeactivateItem as ParkingLicenseActivateDeactivateItem
    }

    /**
     * Only an explicitly valid plate proceeds to activation; false or missing consent asks the
     * view to update the plate instead.
     */
    fun licensePlateValidationCheck(payStatus: AccessPayStatusItem, data: DataSharingConsentInfo?) {
        if (data?.licenseplateIsValid == true) {
            onActivateRecognitionClicked(payStatus)
        } else {
            updateLicensePlate.sendEvent(getLicensePlateValidationData(data))
        }
    }

    /**
     * checkPreconditions returns true when something is missing, so the true branch shows the
     * dialog.
     */
    private fun onActivateRecognitionClicked(payStatus: AccessPayStatusItem) {
        if(checkPreconditions()){
            showMissingPreconditionDialog.sendEvent(
                getPreconditionMissingErrorConfig(
                    isCreditCardAvailable,
                    ConsentType.LICENSE_PLATE
                )
            )
        } else{
            checkDeactivationReason(payStatus)
        }
    }

    /**
     * User-initiated or CAC deactivations get the dedicated reason dialog; other reasons show the
     * error dialog; with no reason the spinner is switched on and activation starts, unless
     * accessId is null, in which case nothing happens.
     */
    private fun checkDeactivationReason(payStatus: AccessPayStatusItem) {
        val reason = getDeactivationReason(payStatus.deactivationReason)
        if (reason != null) {
            if (reason == DeactivationReason.USER_INITIATED || reason == DeactivationReason.CAC) {
                showDeactivatedReasonDialogEvent.sendEvent(payStatus)
            } else
                showMissingPreconditionDialog.sendEvent(getParkingCardErrorConfig(payStatus, getCreditCard(), reason))
        } else {
            payStatus.accessId?.let {
                licensePlateActivateDeactivateItem?.activateInProgress?.set(true)
                activateLicensePlateRecognition(it)
            }
        }
    }

    /**
     * True if any of credit card, payment consent or data sharing consent is absent; with no
     * stored onboarding it also returns true, so the dialog is shown rather than an activation
     * attempted.
     */
    private fun checkPreconditions(): Boolean {
        getOnBoarding()?.let {
            return it.isCreditCardAvailable.not() || isMITConsentAvailable().not() ||
                    isDataSharingConsentAvailable().not()
        }
        return true
    }

    /**
     * Masked number of the first card marked as preferred, or null when none is marked or no
     * snapshot is stored.
     */
    fun getCreditCard(): String? = getOnBoarding()?.creditCards?.firstOrNull {
        it.isPreferredPaymentMethodSet
    }?.maskedCreditCard

    fun activateLicensePlateRecognition(accessId: String) {
        performActionOnParkingCard(accessId, AccessType.LICENSE, AccessPayAction.ACTIVATE)
    }

    private fun deactivateLicensePlateRecognition(accessId: String) {
        performActionOnParkingCard(accessId, AccessType.LICENSE, AccessPayAction.DEACTIVATE)
    }

    private fun reactivateParkingCard(accessId: String, accessType: AccessType) {
        performActionOnParkingCard(accessId, accessType, AccessPayAction.REACTIVATE)
    }

    /**
     * A null accessId shows the deletion error dialog with an UNKNOWN type instead of calling the
     * server; a null type is treated as UHF.
     */
    fun deleteParkingCard(accessId: String?, accessType: AccessType?) {
        accessId?.let { performActionOnParkingCard(it, accessType ?: AccessType.UHF, AccessPayAction.DELETE) }
            ?: showDeletionErrorDialog.sendEvent(Pair(BookingErrorType.UNKNOWN, null))
    }

    /**
     * Does nothing until updateData has built a UHF activate/delete item.
     */
    private fun updateUhfActivateButtonState(inProgress: Boolean) {
        parkingActivateDeleteItem?.let {
            it.updateActivateInProgress(inProgress)
        }
    }

    fun updateUhfDeleteButtonState(inProgress: Boolean) {
        parkingActivateDeleteItem?.updateDeletionInProgress(inProgress)
    }

    private fun updateLicensePlateActivateButtonState(inProgress: Boolean) {
        licensePlateActivateDeactivateItem?.updateActivateInProgress(inProgress)
    }

    /**
     * License plates are re-enabled with ACTIVATE, other access types with REACTIVATE; in both
     * cases the matching spinner is turned on before the request starts.
     */
    fun reactivateUhfLicense(accessId: String, accessType: AccessType) {
        if (accessType == AccessType.LICENSE) {
            updateLicensePlateActivateButtonState(true)
            activateLicensePlateRecognition(accessId)
        } else {
            updateUhfActivateButtonState(true)
            reactivateParkingCard(accessId, accessType)
        }
    }

    /**
     * Same type dispatch as reactivateUhfLicense, so the caller can turn off whichever spinner it
     * turned on.
     */
    fun updateUhfLicenseActivateButtonState(inProgress: Boolean, accessType: AccessType) {
        if (accessType == AccessType.LICENSE) {
            updateLicensePlateActivateButtonState(inProgress)
        } else {
            updateUhfActivateButtonState(inProgress)
        }
    }

    /**
     * Chooses the message branch in getPreconditionMissingErrorMsg; the dialog flags do not depend
     * on it.
     */
    enum class ConsentType {
        LICENSE_PLATE, PARKING_CARD, CARD_ORDER_INFO
    }

    fun getReactivateButtonText(accessType: AccessType): String {
        return if (accessType == AccessType.LICENSE)
            getViewMapper().getReactivateLicenseButtonText()
        else getViewMapper().getReactivateCardButtonText()
    }

    /**
     * Only a first reason of CAC selects the CAC message; any other or absent reason falls back to
     * the user-deactivated text, with id and date passed as their string form.
     */
    fun getDeactivateReasonMessage(payStatus: AccessPayStatusItem): String {
        return if (payStatus.deactivationReason?.firstOrNull() == DeactivationReason.CAC)
            getViewMapper().getCACDeactivatedReason(payStatus.accessId.toString(), payStatus.deactivationDate.toString())
        else getViewMapper()
            .getUserDeactivatedReason(payStatus.accessId.toString(), payStatus.deactivationDate.toString())
    }
}
