/*
 * Builds one live-data row per onboarding step for a summary screen, each with an icon, title,
 * description, state and click action. `updateState` sets visibility flags from availability
 * checks and then launches separate coroutines that refresh each row's state from its interactor.
 * Clicks go to the optional coordinator, or are emitted as unit events for the view to handle.
 * `calculateServiceActivationValue` folds the current states of the visible rows into the service
 * activation row. Group titles and the first row are numbered differently for the registration and
 * default flows, fixed once in `init` by `ScreenInitializer`.
 */
package mercedesbenz.feature.misc.summary

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.extensions.asEnumeration
import mercedesbenz.feature.common.utils.extensions.asFirstEnumeration
import mercedesbenz.feature.common.utils.extensions.asSecondEnumeration
import mercedesbenz.feature.common.utils.extensions.asThirdEnumeration
import mercedesbenz.feature.common.vehiclestage.RegistrationStage
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.onedoc.interatcor.OneDocInteractor
import mercedesbenz.feature.misc.summary.interactor.AccountLinkageItemStateInteractor
import mercedesbenz.feature.misc.summary.interactor.AgreementsItemStateInteractor
import mercedesbenz.feature.misc.summary.interactor.ServiceActivationItemStateInteractor
import mercedesbenz.feature.misc.summary.interactor.SummaryAvailabilityInteractor
import mercedesbenz.feature.misc.summary.interactor.UserItemStateInteractor
import mercedesbenz.feature.misc.summary.model.SummaryItem
import mercedesbenz.feature.misc.summary.model.SummaryItemInfo
import mercedesbenz.feature.misc.summary.model.SummaryItemLiveData
import mercedesbenz.feature.misc.summary.model.SummaryItemState

/**
 * `vin` gates the vehicle pairing lookup and the account linkage row; when it is null,
 * `updateAccountLinkageState` does nothing. A null coordinator turns every coordinator-based click
 * into a no-op, while event-based clicks still fire.
 */
class SummaryScreenViewModel(
    val vin: String?,
    val stageConfig: StageConfig?,
    // indicates a send summary is send in registration flow
    val isRegistration: Boolean,

    private val stringProvider: StringProvider,
    private val userLocaleProvider: UserLocaleProvider,

    private val userStateInteractor: UserItemStateInteractor,
    private val agreementsStateInteractor: AgreementsItemStateInteractor,
    private val accountLinkageStateInteractor: AccountLinkageItemStateInteractor,
    private val serviceActivationStateInteractor: ServiceActivationItemStateInteractor,
    private val availabilityInteractor: SummaryAvailabilityInteractor,
    private val oneDocInteractor: OneDocInteractor,
    private val summaryScreenCoordinator: SummaryScreenCoordinator?,
    private val userDataInteractor: UserDataInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor
) : ViewModel() {

    /**
     * Starts as COMPLETED with the default empty click action and is never updated later. It is
     * shown only when `getItem` picks it as the first group in the registration flow.
     */
    internal val accountCreationItem =
        toSummaryLiveData(SummaryItemInfo.AccountCreation(SummaryItemState.COMPLETED))
    /**
     * Kotlin runs property initializers and `init` in textual order, so this row and
     * `accountCreationItem` must stay above the `init` block that reads them through `getItem`.
     */
    val vehiclePairingItem =
        toSummaryLiveData(SummaryItemInfo.VehiclePairing()) {
            notifyVehiclePairingSelected()
        }
    val serviceActivationItem =
        toSummaryLiveData(SummaryItemInfo.ServiceActivation()) {
            notifyServiceActivationSelected()
        }
    val termsAndConditionsItem =
        toSummaryLiveData(SummaryItemInfo.Agreements()) {
            notifyAgreementsSelected()
        }
    val identityCheckItem =
        toSummaryLiveData(SummaryItemInfo.IdentityCheck()) {
            notifyIdentityCheckSelected()
        }
    /**
     * Created without an action. `updateUserStates` attaches one once a `User` is loaded, because
     * the click needs that user.
     */
    val contactChannelItem =
        toSummaryLiveData(SummaryItemInfo.ContactChannel())
    /**
     * Built by `toPinSummaryLiveData`, which currently produces the same `SummaryItem` as
     * `toSummaryLiveData`.
     */
    val mercedesMePinItem =
        toPinSummaryLiveData(SummaryItemInfo.MePin()) {
            notifyMePinSelected()
        }
    val oneDoCItem =
        toSummaryLiveData(SummaryItemInfo.OneDoC()) {
            notifyOneDocSelected()
        }
    val internetInTheCarItem =
        toSummaryLiveData(SummaryItemInfo.InternetInTheCar()) {
            notifyInternetInTheCarSelected()
        }
    /**
     * Like the contact channel row, this gets its click action only in
     * `updateAccountLinkageState`, which needs the vin and the missing account type.
     */
    val accountLinkageItem =
        toSummaryLiveData(SummaryItemInfo.AccountLinkage())

    /**
     * The lambda reads `paymentInformationItemEvent`, declared further down. This works because
     * the lambda runs only on click, after construction has finished.
     */
    val paymentInformationItem =
        toSummaryLiveData(SummaryItemInfo.PaymentInformation()) {
            paymentInformationItemEvent.sendEvent()
        }

    /**
     * Service activation and payment clicks only emit these events, while internet-in-the-car
     * clicks both notify the coordinator and emit its event.
     */
    val serviceActivationItemEvent = MutableLiveUnitEvent()
    val internetInTheCarItemEvent = MutableLiveUnitEvent()
    val paymentInformationItemEvent = MutableLiveUnitEvent()

    /**
     * All flags start false and stay so until the coroutine in `updateState` sets them;
     * `showAccountLinkage` is set only by `updateAccountLinkageState`.
     */
    val showIdentityCheck = MutableLiveData(false)
    val showInternetInTheCar = MutableLiveData(false)
    val showAccountLinkage = MutableLiveData(false)
    val showGroupPersonalOffers = MutableLiveData(false)
    val showGroupAdditional = MutableLiveData(false)
    val showPaymentInformation = MutableLiveData(false)

    /**
     * Read only by `updateOneDocState`. Setting it to true and then calling that method marks the
     * OneDoC row completed and shows the personal offers group.
     */
    var oneDocCompleted: Boolean = false

    /**
     * Recomputed on every emission of `showGroupPersonalOffers`. That flag starts as false, so the
     * title gets a value as soon as this mediator becomes active.
     */
    val additionalGroupTitle =
        MediatorLiveData<String>().apply {
            addSource(showGroupPersonalOffers) { showPersonalOffers ->
                // if PersonalOffers is showed the `Additional` title must be after it
                val additionalTitleIndexShift = if (showPersonalOffers) GROUP_ADDITIONAL_ITEMS_BASE_INDEX + 1 else GROUP_ADDITIONAL_ITEMS_BASE_INDEX

                // if registration flow, we show account with title 1
                val titleIndex = if (isRegistration) {
                    additionalTitleIndexShift + 1
                } else {
                    additionalTitleIndexShift
                }
                value = stringProvider.getString(R.string.service_summary_additional_group_title).asEnumeration(titleIndex)
            }
        }

    /**
     * These are assigned exactly once in `init` from the flow-specific `ScreenInitializer`, so
     * they never change for the life of the view model.
     */
    val firstGroupTitle: String
    val firstGroupItem: MutableLiveData<SummaryItem>
    val vehicleGroupVisible: Boolean
    val vehicleGroupTitle: String?
    val servicesGroupTitle: String
    val personalOffersGroupTitle: String

    init {
        val screenInitializer = ScreenInitializer.get(isRegistration, stringProvider)
        firstGroupTitle = screenInitializer.firstGroupTitle
        firstGroupItem = getItem(screenInitializer.firstGroup)
        vehicleGroupVisible = screenInitializer.vehicleGroupVisible
        vehicleGroupTitle = screenInitializer.vehicleGroupTitle
        servicesGroupTitle = screenInitializer.servicesGroupTitle
        personalOffersGroupTitle = screenInitializer.personalOffersTitle
    }

    /**
     * Does nothing when no coordinator was supplied.
     */
    fun onFinishClicked() {
        summaryScreenCoordinator?.onFinishAssignment()
    }

    /**
     * The locale and availability checks run one after another inside a single coroutine, so the
     * flags are set before the row updates start. Each update method then launches its own
     * coroutine, so those finish in no fixed order. The additional group is shown exactly when
     * payment information is.
     */
    fun updateState() {
        viewModelScope.launch {
            val userLocale = userLocaleProvider.userLocale()

            showIdentityCheck.value = availabilityInteractor.identityCheckAvailable(userLocale.countryCode)
            showInternetInTheCar.value = availabilityInteractor.internetInTheCarAvailable()
            showPaymentInformation.value = availabilityInteractor.paymentAvailable()
            showGroupAdditional.value = showPaymentInformation.value

            updateVehiclePairingState()
            updateUserStates()
            updateAgreementsState()
            updateOneDocState()
            updateAccountLinkageState()
        }
    }

    /**
     * Takes a synchronous snapshot of the current row states. Terms, contact channel and PIN are
     * always included, while identity check, internet and account linkage are included only when
     * their show flag is true. Null states are dropped, and vehicle pairing, OneDoC and payment
     * are never considered. Example: with only terms and PIN loaded and all optional rows hidden,
     * the interactor receives two states. The result reflects only states that were loaded before
     * this call.
     */
    fun calculateServiceActivationValue() {
        val states: MutableList<SummaryItemState?> = mutableListOf(
            termsAndConditionsItem.value?.state
        )

        if (showIdentityCheck.value == true) {
            states += identityCheckItem.value?.state
        }

        states += contactChannelItem.value?.state
        states += mercedesMePinItem.value?.state

        if (showInternetInTheCar.value == true) {
            states += internetInTheCarItem.value?.state
        }

        if (showAccountLinkage.value == true) {
            states += accountLinkageItem.value?.state
        }

        // The aggregated state is applied asynchronously, so the row changes after this method
        // returns.
        viewModelScope.launch {
            serviceActivationItem.updateItemState(
                serviceActivationStateInteractor.calculateServiceActivationState(states.filterNotNull())
            )
        }
    }

    /**
     * Uses only the first emission of the vehicle flow. A missing emission, missing data or no
     * vehicle whose `finOrVin` equals `vin` all yield DEFAULT; only a match yields COMPLETED.
     */
    private fun updateVehiclePairingState() {
        viewModelScope.launch {
            val vehicles = vehicleInfoInteractor.getVehicles().firstOrNull()?.getData()
            val vehicle =
                vehicles
                    ?.allVehicles()
                    ?.find { it.finOrVin == vin }

            if (vehicle != null) {
                vehiclePairingItem.updateItemState(SummaryItemState.COMPLETED)
            } else {
                vehiclePairingItem.updateItemState(SummaryItemState.DEFAULT)
            }
        }
    }

    private fun updateAgreementsState() {
        viewModelScope.launch {
            termsAndConditionsItem.updateItemState(
                agreementsStateInteractor.loadAgreementsItemState()
            )
        }
    }

    /**
     * If `loadAllResults` returns null, the error is logged and the identity check, contact
     * channel and PIN rows keep their previous states and actions.
     */
    private fun updateUserStates() {
        viewModelScope.launch {
            val allStates = userStateInteractor.loadAllResults()

            if (allStates != null) {
                identityCheckItem.updateItemState(allStates.identityCheckState)
                // The new action captures the loaded user, replacing the empty action the row was
                // created with.
                contactChannelItem.updateItemStateAndAction(allStates.contactChannelState) {
                    notifyContactChannelSelected(allStates.user)
                }
                mercedesMePinItem.updateItemState(allStates.mercedesMePinState)
            } else {
                MBLoggerKit.e("Failed to update user.")
            }
        }
    }

    private fun updateAccountLinkageState() {
        // The local `vin` shadows the nullable property, so the coroutine and click lambda below
        // see a non-null value.
        val vin = vin ?: return

        viewModelScope.launch {
            val state = accountLinkageStateInteractor.loadAccountLinkageItemState(vin)
            val availability = availabilityInteractor.accountLinkageAvailable()

            // The row is hidden when linkage is unavailable or its state is EMPTY. The row itself
            // is still updated either way, so `calculateServiceActivationValue` skips it only
            // through the hidden flag.
            val shouldBeVisible = (availability && state.itemState != SummaryItemState.EMPTY)

            accountLinkageItem.updateItemStateAndAction(state.itemState) {
                notifyAccountLinkageSelected(
                    finOrVin = vin,
                    type = state.missingAccountType
                )
            }
            showAccountLinkage.value = shouldBeVisible
        }
    }

    /**
     * Once `oneDocCompleted` is true, the interactor is not consulted and the row is forced to
     * COMPLETED. Otherwise only the group visibility changes, and the row keeps its current state.
     */
    fun updateOneDocState() {
        viewModelScope.launch {
            // Show personalOffers group if oneDoc is completed
            if (oneDocCompleted) {
                showGroupPersonalOffers.value = true
                oneDoCItem.updateItemState(SummaryItemState.COMPLETED)
            } else {
                val showOneDoc = oneDocInteractor.shouldShowOneDoc()
                showGroupPersonalOffers.value = showOneDoc
            }
        }
    }

    /**
     * Returns before reading the locale when there is no coordinator. In the registration flow, a
     * vehicle-assignment stage config is passed along; otherwise the coordinator gets null.
     */
    private fun notifyVehiclePairingSelected() {
        viewModelScope.launch {
            val coordinator = summaryScreenCoordinator ?: return@launch
            val stageConfig = if (isRegistration) {
                RegistrationStage.VehicleAssignment(stringProvider).toStageConfig()
            } else {
                null
            }
            val countryCode = userLocaleProvider.userLocale().countryCode
            coordinator.onVehiclePairingSelected(
                stageConfig,
                countryCode
            )
        }
    }

    private fun notifyServiceActivationSelected() {
        serviceActivationItemEvent.sendEvent()
    }

    private fun notifyAgreementsSelected() {
        summaryScreenCoordinator?.onAgreementsSelected()
    }

    private fun notifyIdentityCheckSelected() {
        MBLoggerKit.i("Summary-Screen: User clicked IdentityCheck -> Starting IdentityCheck hint screen")
        viewModelScope.launch {
            summaryScreenCoordinator?.onIdentityCheckSelected()
        }
    }

    /**
     * Reads the user's current pin status. Only LOCKED maps to the locked category; any other
     * status, including null when no user data is present, opens the assignment path.
     */
    private fun notifyMePinSelected() {
        viewModelScope.launch {
            val userPinStatus = userDataInteractor.getUser().value.getData()?.pinStatus
            summaryScreenCoordinator?.onMePinSelected(
                when (userPinStatus) {
                    UserPinStatus.LOCKED -> PinCategory.LOCKED
                    else -> PinCategory.ASSIGNMENT
                }
            )
        }
    }

    /**
     * The linkout URL is fetched even when there is no coordinator to receive it.
     */
    private fun notifyOneDocSelected() {
        viewModelScope.launch {
            val oneDocLinkoutUrl = oneDocInteractor.oneDocLinkoutUrl()
            summaryScreenCoordinator?.onOneDocSelected(oneDocLinkoutUrl)
        }
    }

    private fun notifyInternetInTheCarSelected() {
        summaryScreenCoordinator?.onInternetInTheCarSelected()
        internetInTheCarItemEvent.sendEvent()
    }

    private fun notifyContactChannelSelected(user: User) {
        summaryScreenCoordinator?.onContactChannelSelected(user)
    }

    private fun notifyAccountLinkageSelected(finOrVin: String, type: AccountType?) {
        summaryScreenCoordinator?.onAccountLinkageSelected(finOrVin, type)
    }

    /**
     * The default empty action makes rows built without an action ignore clicks until an action is
     * attached later.
     */
    private fun toSummaryLiveData(summaryItemInfo: SummaryItemInfo, action: () -> Unit = {}): SummaryItemLiveData {
        return SummaryItemLiveData(toSummaryItem(summaryItemInfo, action))
    }

    private fun toSummaryItem(summaryItemInfo: SummaryItemInfo, action: () -> Unit = {}): SummaryItem {
        return SummaryItem(
            icon = summaryItemInfo.iconRes,
            title = stringProvider.getString(summaryItemInfo.titleRes),
            description = stringProvider.getString(summaryItemInfo.descriptionRes),
            state = summaryItemInfo.itemState,
            clickAction = action
        )
    }

    private fun toPinSummaryLiveData(summaryItemInfo: SummaryItemInfo, action: () -> Unit = {}): SummaryItemLiveData {
        return SummaryItemLiveData(toPinSummaryItem(summaryItemInfo, action))
    }

    /**
     * Builds an item identical to `toSummaryItem`; the PIN row uses this separate path.
     */
    private fun toPinSummaryItem(summaryItemInfo: SummaryItemInfo, action: () -> Unit = {}): SummaryItem {
        return SummaryItem(
            icon = summaryItemInfo.iconRes,
            title = stringProvider.getString(summaryItemInfo.titleRes),
            description = stringProvider.getString(summaryItemInfo.descriptionRes),
            state = summaryItemInfo.itemState,
            clickAction = action
        )
    }

    /**
     * Maps the initializer's first group onto one of the two rows created above; the `when` must
     * cover every `Group` value.
     */
    private fun getItem(group: ScreenInitializer.Group): SummaryItemLiveData {
        return when (group) {
            ScreenInitializer.Group.ACCOUNT_CREATION -> accountCreationItem
            ScreenInitializer.Group.VEHICLE_PAIRING -> vehiclePairingItem
        }
    }

    /**
     * Holds the two fixed title layouts. The default flow numbers vehicle pairing 1, services 2
     * and personal offers 3. The registration flow numbers account creation 1, vehicle pairing 2,
     * services 3 and personal offers 4, and also makes the vehicle group visible.
     */
    private sealed class ScreenInitializer(
        val firstGroupTitle: String,
        val firstGroup: Group,
        val vehicleGroupVisible: Boolean,
        val vehicleGroupTitle: String?,
        val servicesGroupTitle: String,
        val personalOffersTitle: String
    ) {
        companion object {

            /**
             * Method to get a ScreenInitializer based on a boolean flag.
             *
             * @param isRegistration A boolean flag that determines the type of ScreenInitializer to return.
             * If the flag is true, a Registration ScreenInitializer is returned.
             * If the flag is false, a Default ScreenInitializer is returned.
             * @return A ScreenInitializer based on the flag.
             */
            fun get(
                isRegistration: Boolean,
                stringProvider: StringProvider
            ): ScreenInitializer {
                return if (isRegistration) {
                    Registration(stringProvider)
                } else {
                    Default(stringProvider)
                }
            }
        }

        class Default(stringProvider: StringProvider) : ScreenInitializer(
            firstGroupTitle = stringProvider.getString(R.string.service_summary_vehicle_pairing_group_title).asFirstEnumeration(),
            firstGroup = Group.VEHICLE_PAIRING,
            vehicleGroupVisible = false,
            vehicleGroupTitle = null,
            servicesGroupTitle = stringProvider.getString(R.string.service_summary_service_activation_group_title).asSecondEnumeration(),
            personalOffersTitle = stringProvider.getString(R.string.service_summary_personal_offers_group_title).asThirdEnumeration()
        )

        class Registration(stringProvider: StringProvider) : ScreenInitializer(
            firstGroupTitle = stringProvider.getString(R.string.service_summary_creation_group_title).asFirstEnumeration(),
            firstGroup = Group.ACCOUNT_CREATION,
            vehicleGroupVisible = true,
            vehicleGroupTitle = stringProvider.getString(R.string.service_summary_vehicle_pairing_group_title).asSecondEnumeration(),
            servicesGroupTitle = stringProvider.getString(R.string.service_summary_service_activation_group_title).asThirdEnumeration(),
            personalOffersTitle = stringProvider.getString(R.string.service_summary_personal_offers_group_title).asEnumeration(4)
        )

        enum class Group {
            ACCOUNT_CREATION, VEHICLE_PAIRING
        }
    }

    companion object {
        /**
         * The number given to the additional group title when neither shown personal offers nor
         * the registration flow shifts it upward.
         */
        private const val GROUP_ADDITIONAL_ITEMS_BASE_INDEX = 3
    }
}
