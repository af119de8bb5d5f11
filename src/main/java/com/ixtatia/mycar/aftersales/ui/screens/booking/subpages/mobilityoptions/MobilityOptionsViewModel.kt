/*
 * Drives a booking step where the user picks at most one mobility option for the current
 * reservation, and exposes the result as a Compose-observable MobilityOptionsState. The
 * reservation id and market configuration are read fresh from ReservationManager on every use.
 * loadMobilityOptions fetches options on the background dispatcher and maps them to Loading,
 * Content, Empty, Error or ErrorNotMandatory. Selection and delivery-toggle changes run under one
 * mutex and retry until they apply to an unchanged state; address changes write the state
 * directly. Continue patches the reservation through ReservationManager, then either hands control
 * to the caller's onNextClick or shows a failure dialog, with analytics events tracked along the
 * way.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddressType
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceFormatter
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManagerState
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.data.network.models.booking.toReservationUpdateBody
import com.ixtatia.mycar.aftersales.data.utils.AftersalesReservationNotFoundError
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingMobilityOptionsEcommerceEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingMobilityOptionsEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingScreenViewEvent
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements DefaultLifecycleObserver so that adding it to a lifecycle triggers the screen-view
 * event in onCreate. backgroundDispatcher defaults to IO and can be swapped for another
 * dispatcher, for example in tests.
 */
class MobilityOptionsViewModel(
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val viewMapper: MobilityOptionsViewMapper,
    private val reservationManager: ReservationManager,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val bookingPriceFormatter: BookingPriceFormatter,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Compose snapshot state. It starts as Loading and is written both from the main thread and
     * from coroutines on backgroundDispatcher, as in loadMobilityOptions and
     * onContinueButtonClick.
     */
    var state by mutableStateOf<MobilityOptionsState>(MobilityOptionsState.Loading)
        private set

    /**
     * Recomputed on every read from the flow's current value. It is null unless the reservation
     * state is Success and carries a reservation.
     */
    private val reservationId: String?
        get() = (reservationManager.reservationInfoFlow.value as? ReservationManagerState.Success)?.reservation?.id

    /**
     * May be null. In that case areMobilityOptionsRequired and isMobilityOptionsMandatory both
     * return false.
     */
    private val marketConfigurations: MarketConfiguration?
        get() = reservationManager.marketConfigurationFlow.value

    /**
     * Shared by onMobilityOptionSelected and onClickDeliverAddressToggle so their
     * read-compute-write cycles never interleave with each other.
     */
    private val selectionMutex = Mutex()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Tracks the screen view each time the observed lifecycle reaches created.
        BookingScreenViewEvent.MobilityOptionsScreenView().trackEvent()
    }

    /**
     * Entry point for the first load and for retries. Without a reservation id it makes no request
     * and goes straight to an error state. Whether that state blocks the user depends on the
     * market configuration.
     */
    fun loadMobilityOptions() {
        val reservationId = reservationId
        if (reservationId == null) {
            MyStarLogger.e(
                "mobility options will not be fetched, since reservation id is null",
                "MobilityOptionsViewModel"
            )
            BookingMobilityOptionsEvent.MobilityOptionsError().trackEvent()
            // Error leaves the user no way forward. ErrorNotMandatory offers a Continue CTA, which
            // later patches the reservation with the "DROP_OFF" group.
            state = if (areMobilityOptionsRequired()) {
                MobilityOptionsState.Error
            } else {
                MobilityOptionsState.ErrorNotMandatory(
                    cta = MobilityOptionErrorNotMandatoryCta.Continue(
                        text = viewMapper.getContinueButtonText()
                    )
                )
            }
            return
        }
        // Set before launching so that a retry from an error state shows loading again while the
        // request runs.
        state = MobilityOptionsState.Loading
        // The private suspend overload writes the final state from this background coroutine.
        viewModelScope.launch(backgroundDispatcher) {
            loadMobilityOptions(reservationId)
        }
    }

    fun onMobilityOptionSelected(mobilityOptionId: String) {
        // Selections run one at a time. Each reads the latest state, and its result is only
        // written if the state is still that one; otherwise it is computed again.
        val currentState = state as? MobilityOptionsState.Content
        // Selection only makes sense once options are shown. Calls in any other state are logged
        // and dropped.
        if (currentState == null) {
            MyStarLogger.e(
                "onMobilityOptionSelected called, but current state is ${state::class.simpleName}",
                "MobilityOptionsViewModel"
            )
            return
        }
        viewModelScope.launch(backgroundDispatcher) {
            selectionMutex.withLock {
                do {
                    // Read again under the lock, because an earlier queued change may have
                    // replaced the state. If the state is no longer Content, for example after a
                    // reload, the change is abandoned.
                    val currentState = state as? MobilityOptionsState.Content ?: return@withLock
                    // Toggling the same id twice deselects it, and selecting another id deselects
                    // the previous one.
                    val toggledItems = toggleSelected(currentState.items, mobilityOptionId)
                    val newSummaryDescription = viewMapper.getSelectedSummaryDescription(
                        count = toggledItems.count { it.isSelected }
                    )
                    // Priced summary of the single selected option. When nothing is selected this
                    // is null, and the summary text below becomes an empty string.
                    val newSelectedSummaryText = toggledItems.firstOrNull { it.isSelected }?.mobilityOption?.let {
                        getSummaryDescription(mobilityOption = it)
                    }
                    // Address validity is checked first, so an invalid address shows the
                    // enter-address text even when a selection exists. Otherwise the text depends
                    // on whether Continue would be enabled.
                    val continueButtonText = when {
                        !isCollectDeliveryMobilityOptionValid(toggledItems) -> {
                            viewMapper.getEnterAddressButtonText()
                        }

                        isContinueCtaEnabled(toggledItems) -> {
                            viewMapper.getContinueButtonText()
                        }

                        else -> {
                            viewMapper.getContinueButtonSelectMobilityText()
                        }
                    }
                    // Compare-and-set on Main. Every write makes a new state instance, so any
                    // other write since the read fails the identity check. The loop then
                    // recomputes from the newer state. An address change or a clearDialog call in
                    // between can cause this.
                    val applied = withContext(Dispatchers.Main) {
                        if (state !== currentState) return@withContext false
                        // Runs only when the write is applied, so retried loops do not send
                        // duplicate cart events.
                        addOrRemoveMobilityOptionFromTheCartTracking(currentState.items, toggledItems)

                        state = currentState.copy(
                            items = toggledItems,
                            countSelectionText = newSummaryDescription,
                            totalPriceWithUnit = newSelectedSummaryText ?: "",
                            cta = MobilityOptionContentCta.Continue(
                                enabled = isContinueCtaEnabled(toggledItems),
                                text = continueButtonText
                            )
                        )
                        true
                    }
                } while (!applied)
            }
        }
    }

    /**
     * Opens a details dialog for the tapped option and sends ecommerce events. It does nothing
     * outside Content.
     */
    fun onMobilityOptionClick(mobilityOption: MobilityOption) {
        val currentState = state
        if (currentState is MobilityOptionsState.Content) {
            // A list with at most the matching item, used as the analytics payload.
            val item = currentState.items.filter { item -> item.mobilityOption.id == mobilityOption.id }
            //ecommerce analytics
            val itemId = currentState.items.indexOfFirst { item -> item.mobilityOption.id == mobilityOption.id }.takeIf {
                it != -1
            }
            if (itemId != null) {
                BookingMobilityOptionsEcommerceEvent.MobilityOptionsShowMoreItemListEvent(
                    items = item,
                    index = itemId
                ).trackEvent()
            }
            //end of ecommerce analytics

            state = currentState.copy(
                dialogContent = DialogContent(
                    title = mobilityOption.title,
                    description = mobilityOption.description,
                    primaryButtonText = viewMapper.getMobilityOptionsDescriptionButtonText(),
                    primaryButtonCallback = {
                        BookingMobilityOptionsEvent.MobilityOptionsDetailsCloseButtonEvent(
                            title = mobilityOption.title,
                            buttonTextLocal = viewMapper.getMobilityOptionsDescriptionButtonText()
                        ).trackEvent()
                        clearDialog()
                    }
                )
            )

            //ecommerce analytics
            if (itemId != null) {
                // Sent after the dialog state is written. The show-more event is sent before it.
                BookingMobilityOptionsEcommerceEvent.MobilityOptionsViewItemDetailEvent(
                    items = item,
                    index = itemId
                ).trackEvent()
            }
            //end of ecommerce analytics
        }
    }

    /**
     * Tracks the retry tap, then repeats the normal load, including its null-reservation check.
     */
    fun onRetry() {
        BookingMobilityOptionsEvent.MobilityOptionsRetryButtonClick(
            textLocal = viewMapper.getRetryButtonText()
        ).trackEvent()
        loadMobilityOptions()
    }

    /**
     * Labels the dealer-switch tap by the state it came from. In Content or Loading nothing is
     * tracked.
     */
    fun onChangePreferredDealerTracking() {
        val interactionDetail = when (state) {
            is MobilityOptionsState.Empty -> "no_extras_options.switch_partner"
            is MobilityOptionsState.ErrorNotMandatory,
            is MobilityOptionsState.Error -> "technical_error.switch_partner"

            else -> null
        }

        interactionDetail?.let {
            BookingMobilityOptionsEvent.MobilityOptionsSwitchDealerButtonClick(
                text = it,
                textLocal = viewMapper.getChangeDealerPartnerButtonText()
            ).trackEvent()
        }
    }

    /**
     * Removes the dialog from the three states that can hold one. It writes state outside the
     * mutex, so a pending selection loop will retry.
     */
    fun clearDialog() {
        state.let {
            when (it) {
                is MobilityOptionsState.Content -> {
                    state = it.copy(dialogContent = null)
                }

                is MobilityOptionsState.Empty -> {
                    state = it.copy(dialogContent = null)
                }

                is MobilityOptionsState.ErrorNotMandatory -> {
                    state = it.copy(dialogContent = null)
                }

                is MobilityOptionsState.Error -> {
                    // no dialog to clear in this state
                }

                is MobilityOptionsState.Loading -> {
                    // no dialog to clear in this state
                }
            }
        }
    }

    /**
     * Changes whether the selected option should be delivered to a separate address. Like
     * selection, it only acts on Content.
     */
    fun onClickDeliverAddressToggle(mobilityOptionId: String, isDeliverAddressEnable: Boolean) {
        val currentState = state as? MobilityOptionsState.Content
        if (currentState == null) {
            MyStarLogger.e(
                "onClickDeliverAddressToggle called, but current state is ${state::class.simpleName}",
                "MobilityOptionsViewModel"
            )
            return
        }
        // Runs one at a time with the selections, on the latest state, as onMobilityOptionSelected.
        viewModelScope.launch(backgroundDispatcher) {
            selectionMutex.withLock {
                do {
                    // Same re-read as in onMobilityOptionSelected. The state may have changed
                    // while waiting for the lock.
                    val currentState = state as? MobilityOptionsState.Content ?: return@withLock
                    // Selection is kept as is. Only selected items are rebuilt with the new
                    // toggle, and unselected items keep their previous toggle value.
                    val toggledItems =
                        toggleDeliverAddressEnable(currentState.items, mobilityOptionId, isDeliverAddressEnable)
                    val isContinueCtaEnable = isContinueCtaEnabled(toggledItems)
                    val isCollectDeliveryOptionValid = isCollectDeliveryMobilityOptionValid(toggledItems)
                    // Here the text is chosen only from address validity. The enabled flag is
                    // computed separately and may still be false when a required selection is
                    // missing.
                    val continueButtonText = if (isCollectDeliveryOptionValid) {
                        viewMapper.getContinueButtonText()
                    } else {
                        viewMapper.getEnterAddressButtonText()
                    }
                    val applied = withContext(Dispatchers.Main) {
                        // Same identity check as for selection. No cart tracking is needed because
                        // the selection does not change.
                        if (state !== currentState) return@withContext false
                        state = currentState.copy(
                            items = toggledItems,
                            cta = MobilityOptionContentCta.Continue(
                                enabled = isContinueCtaEnable,
                                text = continueButtonText
                            )
                        )
                        true
                    }
                } while (!applied)
            }
        }
    }

    /**
     * Reads the state on the background dispatcher and returns the launched Job. Each branch shows
     * a loading CTA and starts the reservation patch.
     */
    fun onContinueButtonClick(onNextClick: (MobilityOptionItem?) -> Unit) = viewModelScope.launch(backgroundDispatcher) {
        when (val currentState = state) {
            is MobilityOptionsState.Content -> {
                BookingMobilityOptionsEvent.MobilityOptionsContinueButtonClick(
                    textLocal = currentState.cta.text
                ).trackEvent()

                // The loading CTA is replaced by onMobilitiesPatchSuccess or
                // onMobilitiesPatchFailure once the patch returns.
                state = currentState.copy(cta = MobilityOptionContentCta.Loading)
                val selectedMobilityOption = currentState.items.find { it.isSelected }
                // With nothing selected, the group of the first listed option is sent. For
                // example, with optional options and no selection, the first item's groupId goes
                // into the patch with a null option.
                val groupId = selectedMobilityOption?.mobilityOption?.groupId
                    ?: currentState.items.firstOrNull()?.mobilityOption?.groupId
                // Launches a separate coroutine, so this one finishes without waiting for the
                // patch.
                updateRemoteMobilityOptions(selectedMobilityOption, groupId, onNextClick)
            }

            is MobilityOptionsState.Empty -> {
                // without any mobility option the reservation is patched with the drop-off group
                BookingMobilityOptionsEvent.MobilityOptionsNoMobilitiesContinueButtonClick(
                    "no_extras_options.continue",
                    textLocal = currentState.cta.text
                ).trackEvent()
                state = currentState.copy(cta = MobilityOptionEmptyCta.Loading)
                // No option is chosen, so the item is null and the group is fixed to "DROP_OFF".
                updateRemoteMobilityOptions(null, "DROP_OFF", onNextClick)
            }

            is MobilityOptionsState.ErrorNotMandatory -> {
                BookingMobilityOptionsEvent.MobilityOptionsNoMobilitiesContinueButtonClick(
                    "technical_error.continue",
                    textLocal = currentState.cta.text
                ).trackEvent()
                // Same drop-off patch as for Empty, reached when loading failed but options are
                // not mandatory.
                state = currentState.copy(cta = MobilityOptionErrorNotMandatoryCta.Loading)
                updateRemoteMobilityOptions(null, "DROP_OFF", onNextClick)
            }

            // Error and Loading carry no CTA to put into a loading state, so the click has no
            // effect.
            MobilityOptionsState.Error,
            MobilityOptionsState.Loading -> {
                // ignore clicks on Continue in these states
            }
        }
    }

    /**
     * Builds the update body from the selected item, which may be null, the group and the market
     * from the ingress provider. Success and failure are handled against whatever state is current
     * when the patch returns, not the state at click time.
     */
    private fun updateRemoteMobilityOptions(
        selectedMobilityOption: MobilityOptionItem?,
        groupId: String?,
        onNextClick: (MobilityOptionItem?) -> Unit
    ) = viewModelScope.launch(backgroundDispatcher) {
        val isoCountryCode = aftersalesIngressProvider.getMarket()
        val reservationUpdateBody = selectedMobilityOption.toReservationUpdateBody(groupId, isoCountryCode)
        reservationManager.patchReservation(reservationUpdateBody)
            .onSuccess { onMobilitiesPatchSuccess(selectedMobilityOption, onNextClick) }
            .onFailure { onMobilitiesPatchFailure() }
    }

    /**
     * The address is applied to every item that supports pick-up, selected or not, so the choice
     * survives a change of selection. Null clears it. The write bypasses the mutex.
     */
    fun onPickupAddressChange(collectAddress: MobilityOptionAddress?) {
        val currentState = state as? MobilityOptionsState.Content ?: return
        val updateItems = currentState.items.map { item ->
            if (item.mobilityOption.addresses.contains(MobilityOptionAddressType.PICK_UP)) {
                item.copy(pickUpAddress = collectAddress)
            } else {
                item
            }
        }
        // The CTA is recomputed because a complete or cleared address can change both validity and
        // the enabled flag.
        state = currentState.copy(
            items = updateItems,
            cta = MobilityOptionContentCta.Continue(
                enabled = isContinueCtaEnabled(updateItems),
                text = if (isCollectDeliveryMobilityOptionValid(updateItems)) {
                    viewMapper.getContinueButtonText()
                } else {
                    viewMapper.getEnterAddressButtonText()
                }
            )
        )
    }

    /**
     * Besides storing the address, every delivery-capable item gets its delivery toggle switched
     * on. This matches the address having been entered explicitly.
     */
    fun onDeliveryAddressChange(deliveryAddress: MobilityOptionAddress?) {
        val currentState = state as? MobilityOptionsState.Content ?: return
        val updateItems = currentState.items.map { item ->
            if (item.mobilityOption.addresses.contains(MobilityOptionAddressType.DELIVERY)) {
                item.copy(deliveryAddress = deliveryAddress, isDeliverAddressEnable = true)
            } else {
                item
            }
        }
        state = currentState.copy(
            items = updateItems,
            cta = MobilityOptionContentCta.Continue(
                enabled = isContinueCtaEnabled(updateItems),
                text = if (isCollectDeliveryMobilityOptionValid(updateItems)) {
                    viewMapper.getContinueButtonText()
                } else {
                    viewMapper.getEnterAddressButtonText()
                }
            )
        )
    }

    /**
     * Restores a usable Continue CTA in place of the loading one, clears any dialog and moves on.
     * Only Content passes the selected item. Empty and ErrorNotMandatory pass null. In Error or
     * Loading nothing happens and onNextClick is not called.
     */
    @VisibleForTesting
    internal fun onMobilitiesPatchSuccess(
        mobilityOption: MobilityOptionItem?,
        onNextClick: (MobilityOptionItem?) -> Unit
    ) {
        val currentState = state
        if (currentState is MobilityOptionsState.Content) {
            // Enabled is forced to true here, whatever isContinueCtaEnabled would return.
            state = currentState.copy(dialogContent = null, cta = MobilityOptionContentCta.Continue(text = viewMapper.getContinueButtonText(), enabled = true))
            onNextClick(mobilityOption)
        } else if (currentState is MobilityOptionsState.Empty) {
            state = currentState.copy(dialogContent = null, cta = MobilityOptionEmptyCta.Continue(text = viewMapper.getContinueButtonEmptyText()))
            onNextClick(null)
        } else if (currentState is MobilityOptionsState.ErrorNotMandatory) {
            state = currentState.copy(
                dialogContent = null,
                cta = MobilityOptionErrorNotMandatoryCta.Continue(text = viewMapper.getContinueButtonText())
            )
            onNextClick(null)
        }
    }

    /**
     * Keeps the user on the screen with an error dialog whose button calls clearDialog. The CTA is
     * reset from loading back to Continue so the patch can be tried again. onNextClick is not
     * called.
     */
    @VisibleForTesting
    internal fun onMobilitiesPatchFailure() {
        val currentState = state
        if (currentState is MobilityOptionsState.Content) {
            state = currentState.copy(
                dialogContent = DialogContent(
                    title = viewMapper.getPatchFailureDialogTitle(),
                    description = viewMapper.getPatchFailureDialogDescription(),
                    primaryButtonText = viewMapper.getPatchFailureDialogButtonText(),
                    primaryButtonCallback = ::clearDialog
                ),
                cta = MobilityOptionContentCta.Continue(text = viewMapper.getContinueButtonText(), enabled = true)
            )
        } else if (currentState is MobilityOptionsState.Empty) {
            state = currentState.copy(
                dialogContent = DialogContent(
                    title = viewMapper.getPatchFailureDialogTitle(),
                    description = viewMapper.getPatchFailureDialogDescription(),
                    primaryButtonText = viewMapper.getPatchFailureDialogButtonText(),
                    primaryButtonCallback = ::clearDialog
                ),
                cta = MobilityOptionEmptyCta.Continue(text = viewMapper.getContinueButtonEmptyText())
            )
        } else if (currentState is MobilityOptionsState.ErrorNotMandatory) {
            state = currentState.copy(
                dialogContent = DialogContent(
                    title = viewMapper.getPatchFailureDialogTitle(),
                    description = viewMapper.getPatchFailureDialogDescription(),
                    primaryButtonText = viewMapper.getPatchFailureDialogButtonText(),
                    primaryButtonCallback = ::clearDialog
                ),
                cta = MobilityOptionErrorNotMandatoryCta.Continue(text = viewMapper.getContinueButtonText())
            )
        }
    }

    /**
     * Runs on the background dispatcher and writes the outcome straight into state.
     */
    private suspend fun loadMobilityOptions(reservationId: String) =
        when (val result = aftersalesBookingRepository.getMobilityOptionsGroupBy(reservationId)) {
            is MBResult.Error -> {
                // A not-found error means the stored reservation no longer exists, so the
                // reservation manager is cleared before showing the error.
                if (result.exception is AftersalesReservationNotFoundError) {
                    reservationManager.clear()
                }
                MyStarLogger.e(
                    "Failure fetching mobility options for reservation: $reservationId",
                    "MobilityOptionsViewModel",
                    result.exception
                )
                BookingMobilityOptionsEvent.MobilityOptionsError().trackEvent()

                // Same choice between blocking and non-blocking error as in the null-reservation
                // path of the public loadMobilityOptions.
                state = if (areMobilityOptionsRequired()) {
                    MobilityOptionsState.Error
                } else {
                    MobilityOptionsState.ErrorNotMandatory(
                        cta = MobilityOptionErrorNotMandatoryCta.Continue(
                            text = viewMapper.getContinueButtonText()
                        )
                    )
                }
            }

            is MBResult.Success -> {
                MyStarLogger.d(
                    "Success fetching mobility options for reservation: $reservationId",
                    "MobilityOptionsViewModel"
                )
                state = toViewState(result.data)
            }
        }

    /**
     * Rebuilds every item with its current selection and the new toggle. It suspends because
     * updateWithAddresses may read the user's address.
     */
    private suspend fun toggleDeliverAddressEnable(
        items: List<MobilityOptionItem>,
        mobilityOptionId: String,
        isDeliverAddressEnable: Boolean
    ): List<MobilityOptionItem> {
        val updatedItems = mutableListOf<MobilityOptionItem>()
        items.forEach { item ->
            updatedItems.add(
                updateWithAddresses(
                    item,
                    isSelected = item.isSelected,
                    isDeliverAddressEnable,
                    mobilityOptionId
                )
            )
        }
        return updatedItems
    }

    /**
     * Example: items A (selected) and B. Toggling B gives A false and B true. Toggling A again
     * from that state gives both false. Each item keeps its own delivery toggle.
     */
    private suspend fun toggleSelected(
        items: List<MobilityOptionItem>,
        mobilityOptionId: String
    ): List<MobilityOptionItem> {
        val updatedItems = mutableListOf<MobilityOptionItem>()
        items.forEach { item ->
            updatedItems.add(
                updateWithAddresses(
                    item,
                    isSelected = item.mobilityOption.id == mobilityOptionId && item.isSelected.not(),
                    item.isDeliverAddressEnable,
                    mobilityOptionId
                )
            )
        }
        return updatedItems
    }

    /**
     * Fills in the address fields of a selected item. mobilityOptionId decides only whether the
     * pick-up title is recomputed.
     */
    private suspend fun updateWithAddresses(
        item: MobilityOptionItem,
        isSelected: Boolean,
        isDeliveryAddressEnabled: Boolean,
        mobilityOptionId: String?
    ): MobilityOptionItem {
        // Deselected items only drop the flag. Their addresses and title stay, so reselecting
        // keeps what was entered.
        if (!isSelected) {
            return item.copy(
                isSelected = false,
                pickUpAddressTitle = item.pickUpAddressTitle,
                pickUpAddress = item.pickUpAddress,
                deliveryAddress = item.deliveryAddress
            )
        }

        // Read for every selected item, even when existing addresses end up being reused.
        val userAddress = getUserAddress()
        val isSelectedMobilityOptionId = item.mobilityOption.id == mobilityOptionId
        val isPickUpEnabled = item.mobilityOption.addresses.contains(MobilityOptionAddressType.PICK_UP)
        val isDeliveryEnabled = item.mobilityOption.addresses.contains(MobilityOptionAddressType.DELIVERY)
        // True for an option that only delivers. Such an option always takes the user's address as
        // its delivery address below.
        val isDeliverAddressDisable = isDeliveryEnabled && isPickUpEnabled.not()

        // The title follows the toggle only on the item that was acted on. In
        // toggleDeliverAddressEnable, a selected item with another id keeps its old title.
        val pickUpAddressTitle = if (isSelectedMobilityOptionId) {
            viewMapper.getMobilityOptionPickUpTitle(item.addressType, isDeliveryAddressEnabled)
        } else {
            item.pickUpAddressTitle
        }
        // The pick-up address is filled from the user's address only once. An address already set,
        // for example through onPickupAddressChange, is kept.
        val pickUpAddress = if (isPickUpEnabled && item.pickUpAddress == null) {
            viewMapper.getMobilityOptionPickUpAddress(item.addressType, userAddress)
        } else {
            item.pickUpAddress
        }

        // The delivery address is picked in this order. A delivery-only option always takes the
        // user's address, whatever the toggle says. A delivery-capable option with the toggle off
        // reuses the pick-up address. With the toggle on and no delivery address yet, one is
        // derived from the user's address. When the toggle is switched on and an address is already
        // present, it is cleared to null. For example, a pick-up-and-deliver item whose delivery address was
        // copied from pick-up loses it when the toggle is switched on, so validation fails and the
        // CTA reads "enter address".
        val deliveryAddress = if (isDeliverAddressDisable) {
            userAddress
        } else {
            if (isDeliveryAddressEnabled.not() && isDeliveryEnabled) {
                pickUpAddress
            } else {
                if (isDeliveryAddressEnabled && isDeliveryEnabled && item.deliveryAddress == null) {
                    viewMapper.getMobilityOptionDeliveryAddress(item.addressType, userAddress)
                } else {
                    if (isDeliveryAddressEnabled && item.isDeliverAddressEnable.not() && item.deliveryAddress != null) {
                        null
                    } else {
                        item.deliveryAddress
                    }
                }
            }
        }
        // The toggle is stored on the item, so the next call can compare it with a newly requested
        // value in the delivery-address rules above.
        return item.copy(
            isSelected = true,
            pickUpAddressTitle = pickUpAddressTitle,
            pickUpAddress = pickUpAddress,
            deliveryAddress = deliveryAddress,
            isDeliverAddressEnable = isDeliveryAddressEnabled
        )
    }

    private suspend fun getUserAddress() =
        aftersalesIngressProvider.getAddress()

    /**
     * New items start unselected with no addresses. The pick-up title is for the toggle-off case,
     * and the price is formatted once for display.
     */
    private fun toMobilityOptionItem(option: MobilityOption): MobilityOptionItem {
        val addressType = getMobilityOptionAddressUIType(option)
        val pickUpAddressTitle = viewMapper.getMobilityOptionPickUpTitle(addressType, false)
        val formattedPrice = bookingPriceFormatter.formatMobilityOption(option)
        return MobilityOptionItem(
            mobilityOption = option,
            isSelected = false,
            addressType = addressType,
            pickUpAddressTitle = pickUpAddressTitle,
            pickUpAddress = null,
            deliveryAddress = null,
            formattedPrice = formattedPrice
        )
    }

    private fun toViewState(options: List<MobilityOption>): MobilityOptionsState {
        // When this flag is off, every option listing any address type is dropped. Only options
        // without addresses remain.
        val isCollectDelivery = featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-appointment-collect-and-deliver")
        val filteredOption = if (isCollectDelivery) {
            options.map { toMobilityOptionItem(it) }
        } else {
            options.filter {
                isCollectAndDelivery(
                    it
                ).not()
            }.map { toMobilityOptionItem(it) }
        }
        // Nothing to show. A required market offers a change of service partner, and an optional
        // one lets the user continue without an option.
        return if (filteredOption.isEmpty()) {
            val ctaText = if (areMobilityOptionsRequired()) {
                 MobilityOptionEmptyCta.ChangeServicePartner(viewMapper.getChangeServicePartnerButtonText())
            } else {
                MobilityOptionEmptyCta.Continue(viewMapper.getContinueButtonEmptyText())
            }
            BookingMobilityOptionsEvent.MobilityOptionsEmpty().trackEvent()
            MobilityOptionsState.Empty(
                cta = ctaText,
                isMobilityOptionsMandatory = isMobilityOptionsMandatory(marketConfigurations)
            )
        } else {

            // True when options are optional. Continue is then enabled at once. When options are
            // required it starts disabled with the select-mobility text until a choice is made.
            val isOptionalAreMobilityOptionsRequired = areMobilityOptionsRequired().not()
            val cta = if (isOptionalAreMobilityOptionsRequired) viewMapper.getContinueButtonText() else
                viewMapper.getContinueButtonSelectMobilityText()

            //Ecommerce analytics
            BookingMobilityOptionsEcommerceEvent.MobilityOptionsViewItemList(items = filteredOption).trackEvent()
            //end of ecommerce analytics

            MobilityOptionsState.Content(
                items = filteredOption,
                cta = MobilityOptionContentCta.Continue(enabled = isOptionalAreMobilityOptionsRequired, text = cta)
            )
        }
    }

    /**
     * Maps the option's address types to a UI type. Both pick-up and delivery win over either
     * alone. None covers an empty list or one with neither type.
     */
    private fun getMobilityOptionAddressUIType(option: MobilityOption): MobilityOptionAddressDomainType =
        when {
            option.addresses.contains(MobilityOptionAddressType.DELIVERY) &&
                    option.addresses.contains(MobilityOptionAddressType.PICK_UP) -> {
                MobilityOptionAddressDomainType.PickUpAndDeliver
            }

            option.addresses.contains(MobilityOptionAddressType.PICK_UP) -> {
                MobilityOptionAddressDomainType.PickUp
            }

            option.addresses.contains(MobilityOptionAddressType.DELIVERY) -> {
                MobilityOptionAddressDomainType.Deliver
            }

            else -> MobilityOptionAddressDomainType.None
        }

    /**
     * True for any option with at least one address type, so pick-up-only and delivery-only
     * options count as well.
     */
    private fun isCollectAndDelivery(option: MobilityOption): Boolean {
        return option.addresses.isNotEmpty()
    }

    /**
     * Example: required=false with skip=false still counts as required. A null configuration, or
     * both fields null, counts as optional.
     */
    private fun areMobilityOptionsRequired(): Boolean {
        return marketConfigurations?.mobilityOptionsConfiguration?.let {
            it.required == true || it.skip == false
        } ?: false
    }

    /**
     * A missing price or model, or UNKNOWN, gives the on-request text. PRICE_ON_DEMAND gives the
     * on-demand text. Every other model shows the formatted price.
     */
    private fun getSummaryDescription(mobilityOption: MobilityOption) =
        when (mobilityOption.price?.model) {
            null,
            MobilityOptionPriceModel.UNKNOWN -> viewMapper.getSelectSummaryOnRequestDescription()

            MobilityOptionPriceModel.PRICE_ON_DEMAND -> viewMapper.getSelectSummaryOnDemandDescription()

            else -> {
                bookingPriceFormatter.formatMobilityOption(mobilityOption)
            }
        }

    /**
     * Example: options required with nothing selected gives false. Options optional with a
     * selected PickUp item whose street is blank also gives false, through the address check.
     */
    private fun isContinueCtaEnabled(items: List<MobilityOptionItem>) = when {
        // mobilityOptions are required, so that continue CTA is enabled when at least one mobility option is selected
        areMobilityOptionsRequired() -> items.isNotEmpty() && items.any { it.isSelected }

        // no mobility option is needed, so that Continue CTA is by default enabled
        else -> true
    } && isCollectDeliveryMobilityOptionValid(items)

    /**
     * Only a selected option with address types is checked. With the flag off, with no selection,
     * or with an option without addresses, the result is true.
     */
    private fun isCollectDeliveryMobilityOptionValid(items: List<MobilityOptionItem>): Boolean =
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-appointment-collect-and-deliver").not()) {
            true
        } else {
            val selectedMob = items.find { it.isSelected } ?: return true
            if (selectedMob.mobilityOption.addresses.isEmpty()) {
                true
            } else {
                when(selectedMob.addressType) {
                    // Reached only when the option has address types but neither PICK_UP nor
                    // DELIVERY among them.
                    MobilityOptionAddressDomainType.None -> false
                    MobilityOptionAddressDomainType.Deliver -> isValid(selectedMob.deliveryAddress)
                    MobilityOptionAddressDomainType.PickUp -> isValid(selectedMob.pickUpAddress)
                    MobilityOptionAddressDomainType.PickUpAndDeliver -> isValid(selectedMob.pickUpAddress) && isValid(selectedMob.deliveryAddress)
                }
            }
        }

    /**
     * An address is valid only when city, house number, street and zip code are all non-blank. A
     * null address is invalid.
     */
    private fun isValid(address: MobilityOptionAddress?): Boolean = address?.let {
        address.city.isNullOrBlank().not() &&
                address.houseNumber.isNullOrBlank().not() &&
                address.street.isNullOrBlank().not() &&
                address.zipCode.isNullOrBlank().not()
    } ?: false

    /**
     * Same rule as areMobilityOptionsRequired, applied to the configuration passed in. It feeds
     * the Empty state's mandatory flag.
     */
    private fun isMobilityOptionsMandatory(configuration: MarketConfiguration?): Boolean {
        return when {
            configuration?.mobilityOptionsConfiguration?.required == true -> true
            configuration?.mobilityOptionsConfiguration?.skip == false -> true
            else -> false
        }
    }

    /**
     * Reports the selection change to ecommerce tracking as a remove and/or an add. Each index is
     * the item's position in its own list.
     */
    private fun addOrRemoveMobilityOptionFromTheCartTracking(
        oldItemsList: List<MobilityOptionItem>,
        newItemsList: List<MobilityOptionItem>
    ) {
        val oldSelectedItem = oldItemsList.find { it.isSelected }
        val newSelectedItem = newItemsList.find { it.isSelected }

        //remove from the cart tracking
        oldSelectedItem?.let {
            // A previous selection that is no longer the selected item counts as removed.
            // Deselecting the only selection sends just this event.
            if(it != newSelectedItem) {
                val index = oldItemsList.indexOf(it)
                val items = listOf(it)
                BookingMobilityOptionsEcommerceEvent.MobilityOptionsRemoveFromCartEvent(
                    items = items,
                    index = index
                ).trackEvent()
            }
        }

        //add to the cart tracking
        newSelectedItem?.let {
            // A newly selected item counts as added. Switching from A to B sends a remove for A
            // and an add for B.
            if(it != oldSelectedItem) {
                val index = newItemsList.indexOf(it)
                val items = listOf(it)
                BookingMobilityOptionsEcommerceEvent.MobilityOptionsAddToCartEvent(
                    items = items,
                    index = index
                ).trackEvent()
            }
        }
    }

}
