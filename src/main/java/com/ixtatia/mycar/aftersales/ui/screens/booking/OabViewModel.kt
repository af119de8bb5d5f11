/*
 * Drives the OAB booking flow: it finds the vehicle's service dealer, reuses or creates a
 * reservation for it, then steps through products, optional mobility options, a timeslot and a
 * summary. Each view callback checks the current OabState with requireState, replaces it with the
 * next state carrying the dealer, reservation id and selections gathered so far, and publishes a
 * matching navigation destination through Compose state that the UI reads. showMobilityOptions
 * comes from the reservation manager's market configuration and availability flows and decides
 * whether the mobility step is visited. Dealer observation only runs after
 * startObservingPreferredDealerStatus is called; confirming a booking or clearing the ViewModel
 * clears the reservation.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManagerState
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.asNormalizedCountryCode
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview.OabOverviewStep
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel for the OAB screens.
 */
class OabViewModel(
    private val vehicleInfoManager: VehicleInfoManager,
    private val reservationManager: ReservationManager,
    private val aftersalesIngressProvider: AftersalesIngressProvider
) : ViewModel() {
    // Initially the dealer selection is shown in its loading state.
    private val initialDestination = OabNavigationDestination.DealerSelection(
        true,
        false,
        false
    )
    /**
     * Starts as DealerUnavailable and is written only inside this class. The transition methods
     * read it through requireState, so a callback arriving in the wrong state throws
     * IllegalStateException instead of advancing.
     */
    @VisibleForTesting
    var oabState: OabState = OabState.DealerUnavailable
        private set

    /**
     * Navigation destination to navigate to.
     */
    val navigationDestination: OabNavigationDestination
        get() = navigationDestinationState.value // should only be written to through the corresponding setter
    /**
     * Backed by Compose mutableStateOf, so composables that read navigationDestination recompose
     * whenever setNavigationDestination replaces the value.
     */
    private val navigationDestinationState = mutableStateOf<OabNavigationDestination>(initialDestination)
    /**
     * The summary's finish action confirms the booking details (the booked summary closes the page).
     */
    internal val oabConfig: OabConfig = OabConfig(onFinishClick = { onBookingDetailsConfirmed() })

    /**
     * The only write path for the navigation state; each transition below updates oabState first
     * and then calls this.
     */
    private fun setNavigationDestination(destination: OabNavigationDestination) {
        navigationDestinationState.value = destination
    }

    /**
     * Determines whether to show the Mobility Options step in the OAB process.
     */
    val showMobilityOptions: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds the single vehicle info collector; it is replaced on each start and cancelled on stop
     * or when the ViewModel is cleared.
     */
    private var observeVehicleInfoJob: Job? = null

    init {
        // combine emits only after both flows have emitted once, so until then showMobilityOptions
        // stays false. Example: required=false, skip=true and available=false gives false, while
        // skip=false gives true whatever the availability. A null configuration makes both checks
        // false, so the result equals mobilityOptionsAvailable.
        combine(
            reservationManager.marketConfigurationFlow,
            reservationManager.mobilityOptionsAvailableFlow
        ) { marketConfiguration, mobilityOptionsAvailable ->
            val mobilityOptionsConfiguration = marketConfiguration?.mobilityOptionsConfiguration
            // Mobility options are shown if the market requires them or does not skip them.
            val couldShowMobilityOptions = mobilityOptionsConfiguration?.required == true || mobilityOptionsConfiguration?.skip == false
            couldShowMobilityOptions || mobilityOptionsAvailable
        }
            .onEach {
                // The transitions read this value synchronously, so a later emission changes which
                // step the next callback navigates to.
                showMobilityOptions.value = it
            }
            .launchIn(viewModelScope)
    }

    // region vehicle info

    /**
     * VIN of the currently selected vehicle.
     */
    val vin: String?
        get() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    // endregion

    // region interactions with view

    /**
     * Returns true if the back press was handled internally.
     */
    fun onBackPressed(): Boolean {
        // Steps back one page by rebuilding the previous state from the current one. States not
        // handled here return false, so the caller handles the back press.
        return when (val state = oabState) {
            is OabState.BookingConfirmed -> false
            is OabState.TimeslotSelected -> {
                // With mobility options enabled, the chosen option is kept so the timeslot page
                // can be rebuilt; otherwise it falls back to ProductsSelected. The timeslot page
                // is shown in both cases.
                oabState = if (showMobilityOptions.value) {
                    OabState.MobilityOptionSelected(state.dealer, state.reservationId, state.products, state.mobilityOption)
                } else {
                    OabState.ProductsSelected(state.dealer, state.reservationId, state.products)
                }
                setNavigationDestination(OabNavigationDestination.Timeslots(showMobilityOptions.value))
                true
            }

            is OabState.MobilityOptionSelected -> {
                // Drops the mobility option but keeps the products, then reopens the mobility
                // options page.
                oabState = OabState.ProductsSelected(state.dealer, state.reservationId, state.products)
                setNavigationDestination(OabNavigationDestination.MobilityOptions(showMobilityOptions.value))
                true
            }

            is OabState.ProductsSelected -> {
                // Keeps the same reservation id but drops the product selection, so the product
                // list opens fresh for that reservation.
                oabState = OabState.ReservationCreated(state.dealer, state.reservationId)
                setNavigationDestination(OabNavigationDestination.ProductList(state.dealer, state.reservationId, showMobilityOptions.value))
                true
            }

            is OabState.DealerSelected -> false
            is OabState.DealerUnavailable -> false
            is OabState.InvalidDealer -> false
            is OabState.ReservationCreated -> false
            is OabState.ReservationFailed -> false
            is OabState.Loading -> false
        }
    }

    /**
     * Called when a new preferred dealer is selected.
     */
    fun onNewPreferredDealerSelected() {
        // Logging only; the state change below depends on the current state carrying a dealer.
        MyStarLogger.d("OabViewModel", "A new preferred dealer was selected")
        (oabState as? OabStateWithDealer)?.dealer?.let {
            // Runs only when the current state implements OabStateWithDealer; otherwise the call
            // does nothing. The old dealer is passed on so the dealer selection page can show it
            // while loading.
            oabState = OabState.DealerUnavailable
            setNavigationDestination(
                OabNavigationDestination.DealerSelection(
                    showLoading = true,
                    showPreferredDealerMissingInfo = false,
                    showInvalidDealerInfo = false,
                    previouslySelectedDealer = it
                )
            )
        }
    }

    /**
     * Called when a reservation is created.
     */
    fun onReservationCreated(reservationId: String) {
        // Only valid right after onDealerSelected has reached its DealerSelected branch; any other
        // state throws.
        val state = requireState<OabState.DealerSelected>()
        oabState = OabState.ReservationCreated(state.dealer, reservationId)
        setNavigationDestination(OabNavigationDestination.ProductList(state.dealer, reservationId, showMobilityOptions.value))
    }

    /**
     * Called when services are selected and confirmed.
     */
    fun onProductsSelected(products: List<ProductSelected>) {
        // Requires ReservationCreated, so products can only be chosen once a reservation id
        // exists.
        val state = requireState<OabState.ReservationCreated>()
        oabState = OabState.ProductsSelected(state.dealer, state.reservationId, products)
        // The mobility flag read here decides the next page: MobilityOptions when enabled,
        // otherwise straight to Timeslots.
        if (showMobilityOptions.value) {
            setNavigationDestination(OabNavigationDestination.MobilityOptions(true))
        } else {
            setNavigationDestination(OabNavigationDestination.Timeslots(false))
        }
    }

    /**
     * Called when mobility options is selected and confirmed.
     */
    fun onMobilityOptionSelected(mobilityOption: MobilityOptionItem?) {
        // mobilityOption may be null, meaning no option was chosen; the flow still moves on to
        // timeslots.
        val state = requireState<OabState.ProductsSelected>()
        oabState = OabState.MobilityOptionSelected(
            dealer = state.dealer,
            reservationId = state.reservationId,
            products = state.products,
            mobilityOption = mobilityOption
        )
        setNavigationDestination(OabNavigationDestination.Timeslots(showMobilityOptions.value))
    }

    /**
     * Called when a timeslot is selected.
     */
    fun onTimeslotSelected(timeslot: TimeslotItem) {
        // Accepts two entry states: after the mobility step, or directly after products when that
        // step was skipped. The requireState calls inside each branch repeat the type check the
        // branch already made.
        when (oabState) {
            is OabState.MobilityOptionSelected -> {
                val state = requireState<OabState.MobilityOptionSelected>()
                oabState = OabState.TimeslotSelected(
                    dealer = state.dealer,
                    reservationId = state.reservationId,
                    products = state.products,
                    mobilityOption = state.mobilityOption,
                    timeslot = timeslot
                )
                setNavigationDestination(
                    OabNavigationDestination.BookingSummary(
                        dealer = state.dealer,
                        products = state.products,
                        mobilityOption = state.mobilityOption,
                        timeslot = timeslot,
                        isMobilityOptionsAvailable = showMobilityOptions.value
                    )
                )
            }

            is OabState.ProductsSelected -> {
                val state = requireState<OabState.ProductsSelected>()
                oabState = OabState.TimeslotSelected(
                    dealer = state.dealer,
                    reservationId = state.reservationId,
                    products = state.products,
                    timeslot = timeslot,
                    mobilityOption = null
                )
                // Without a mobility step the summary and the new state both carry a null option.
                setNavigationDestination(
                    OabNavigationDestination.BookingSummary(
                        dealer = state.dealer,
                        products = state.products,
                        mobilityOption = null,
                        timeslot = timeslot,
                        isMobilityOptionsAvailable = showMobilityOptions.value
                    )
                )
            }

            else -> {
                // Any other state is only logged; oabState and the destination stay unchanged.
                MyStarLogger.e("Unexpected state when selecting timeslot: ${oabState::class.java.simpleName}", "OabViewModel")
            }
        }
    }

    /**
     * Called when booking details are confirmed.
     */
    fun onBookingDetailsConfirmed() {
        // Triggered from oabConfig's finish action. The destination stays on the summary but is
        // flagged as confirmed, and the new BookingConfirmed state makes onBackPressed return
        // false.
        val state = requireState<OabState.TimeslotSelected>()
        oabState = OabState.BookingConfirmed(state.dealer, state.reservationId, state.products)
        setNavigationDestination(
            OabNavigationDestination.BookingSummary(
                dealer = state.dealer,
                products = state.products,
                mobilityOption = state.mobilityOption,
                timeslot = state.timeslot,
                isMobilityOptionsAvailable = showMobilityOptions.value,
                isBookingConfirmed = true
            )
        )
        // Runs in its own coroutine and is not awaited, so the state above is already
        // BookingConfirmed while the reservation is being cleared.
        clearReservation()
    }

    /**
     * Called when edit on step is selected.
     *
     * @param stepToNavigate The step in flow to be handled.
     */
    fun onEditStepSelected(stepToNavigate: OabOverviewStep) {
        // Every editable step needs a dealer and reservation id, so states without them throw
        // here.
        val reservationRequiredState = stateAsOrNull<OabStateWithReservation>()
            ?: error("Expected state to be OabStateWithReservation but got ${oabState::class.java.simpleName}")

        val selectedDealer = reservationRequiredState.dealer
        val reservationId = reservationRequiredState.reservationId
        // States that carry no products or no mobility option yield an empty list and null, so
        // each edit target can still be rebuilt.
        val selectedProducts = stateAsOrNull<OabStateWithProducts>()?.products ?: emptyList()
        var selectedMobilityOption = stateAsOrNull<OabStateWithMobilityOption>()?.mobilityOption
        // Read before the when block changes the destination, so tracking reports the screen the
        // user edited from.
        val currentNavigationDestination = navigationDestination

        when (stepToNavigate) {
            OabOverviewStep.PRODUCT_LIST -> {
                oabState = OabState.ReservationCreated(selectedDealer, reservationId)
                setNavigationDestination(OabNavigationDestination.ProductList(selectedDealer, reservationId, showMobilityOptions.value))
            }

            OabOverviewStep.MOBILITY_OPTIONS -> {
                oabState = OabState.ProductsSelected(selectedDealer, reservationId, selectedProducts)
                setNavigationDestination(OabNavigationDestination.MobilityOptions(showMobilityOptions.value))
            }

            OabOverviewStep.TIMESLOTS -> {
                // Always goes through MobilityOptionSelected, which onTimeslotSelected accepts
                // whether or not the mobility step is enabled; the option may be null.
                oabState = OabState.MobilityOptionSelected(selectedDealer, reservationId, selectedProducts, selectedMobilityOption)
                setNavigationDestination(OabNavigationDestination.Timeslots(showMobilityOptions.value))
            }

            // Intentionally left empty, as there is no navigation required for the booking summary step.
            OabOverviewStep.BOOKING_SUMMARY -> {
            }
        }

        // The tracking element id for the chosen step; the summary step has none, so it is null.
        val elementToFocus = when (stepToNavigate) {
            OabOverviewStep.PRODUCT_LIST -> "book_appointment.go_to_services"
            OabOverviewStep.MOBILITY_OPTIONS -> "book_appointment.go_to_extras"
            OabOverviewStep.TIMESLOTS -> "book_appointment.go_to_timeslots"
            else -> null
        }

        // Stays null if the user was on a destination not listed, such as dealer selection.
        var tgScreenName: String? = null
        if (currentNavigationDestination is OabNavigationDestination.ProductList) {
            tgScreenName = "vehicleService.book_appointment_services"
        } else if (currentNavigationDestination is OabNavigationDestination.MobilityOptions) {
            tgScreenName = "vehicleService.book_appointment_extras"
        } else if (currentNavigationDestination is OabNavigationDestination.Timeslots) {
            tgScreenName = "vehicleService.book_appointment_timeslots"
        } else if (currentNavigationDestination is OabNavigationDestination.BookingSummary) {
            tgScreenName = "vehicleService.book_appointment_summary"
        }

        // Sent for every edit, including BOOKING_SUMMARY, which changes neither state nor
        // destination.
        BookingEvent.BookingEventNavigateToOverviewHeader(elementToFocus, tgScreenName).trackEvent()
    }

    /**
     * Called when overview is expanded.
     *
     * @param currentStep The current step in flow.
     */
    fun onExpandOverview(currentStep: OabOverviewStep) {
        // The when is exhaustive over the four steps, so each step maps to exactly one screen
        // name.
        val tgScreenName = when (currentStep) {
            OabOverviewStep.PRODUCT_LIST -> "vehicleService.book_appointment_services"
            OabOverviewStep.MOBILITY_OPTIONS -> "vehicleService.book_appointment_extras"
            OabOverviewStep.TIMESLOTS -> "vehicleService.book_appointment_timeslots"
            OabOverviewStep.BOOKING_SUMMARY -> "vehicleService.book_appointment_summary"
        }

        BookingEvent.BookingEventOpenOverviewHeader(tgScreenName).trackEvent()
    }

    /**
     * Starts watching for a new preferred dealer to be selected.
     */
    fun startObservingPreferredDealerStatus(previouslySelectedDealer: VehicleDealer? = null) {
        // Cancelling first keeps a single collector running, so repeated starts do not process
        // each vehicle update twice.
        stopObservingPreferredDealerStatus()
        observeVehicleInfoJob = viewModelScope.launch {
            // Handles every vehicle info emission, including the current value, until the job is
            // cancelled.
            vehicleInfoManager.vehicleInfoFlow.collect { vehicleInfo ->
                val newPreferredDealer = vehicleInfo?.getPreferredServiceDealer()
                // True when a previous dealer was given and the new service dealer equals it, so
                // that emission is skipped. Example: started with dealer D, an emission with D is
                // ignored while one with E calls onDealerSelected(E). Without a previous dealer
                // every emission is handled.
                val preferredDealerWasUpdated = previouslySelectedDealer != null && newPreferredDealer == previouslySelectedDealer
                if (preferredDealerWasUpdated) return@collect // no changes

                // A service dealer starts validation and reservation handling; its absence shows
                // the missing dealer info without loading.
                if (newPreferredDealer != null) {
                    onDealerSelected(newPreferredDealer)
                } else {
                    // Sets DealerUnavailable so onNewPreferredDealerSelected, which needs a
                    // dealer, does nothing from this state.
                    oabState = OabState.DealerUnavailable
                    setNavigationDestination(
                        OabNavigationDestination.DealerSelection(
                            showLoading = false,
                            showPreferredDealerMissingInfo = true,
                            showInvalidDealerInfo = false,
                            previouslySelectedDealer = previouslySelectedDealer // if the site becomes unavailable, the previously selected site will be used
                        )
                    )
                }
            }
        }
    }

    /**
     * Stops watching for a new preferred dealer to be selected.
     */
    fun stopObservingPreferredDealerStatus() {
        observeVehicleInfoJob?.cancel()
        observeVehicleInfoJob = null
    }

    /**
     * Called from the collector; the reservation work is launched separately so collection is not
     * held up by createReservation.
     */
    private suspend fun onDealerSelected(dealer: VehicleDealer) {
        MyStarLogger.d("On dealer selected: ${dealer.dealerId}", "OabViewModel")
        // Validate the dealer country and user country
        val dealerCountryCode = dealer.merchant?.address?.countryIsoCode?.asNormalizedCountryCode()
        val userCountryCode = aftersalesIngressProvider.getMarket()?.asNormalizedCountryCode()
        MyStarLogger.d("Selected dealer country code: $dealerCountryCode, user country code: $userCountryCode", "OabViewModel")

        // Two null codes count as equal, and the check below only rejects a mismatch when both
        // codes are known. Example: dealer DE and market FR is rejected, while a dealer with no
        // country proceeds.
        val validDealerCountry = dealerCountryCode == userCountryCode
        // Check if we have a valid country matching between the user and the selected dealer
        if (dealerCountryCode != null && userCountryCode != null && !validDealerCountry) {
            // InvalidDealer carries no dealer, so the dealer is handed to the selection page
            // instead.
            oabState = OabState.InvalidDealer
            setNavigationDestination(
                OabNavigationDestination.DealerSelection(
                    showLoading = false,
                    showPreferredDealerMissingInfo = false,
                    showInvalidDealerInfo = true,
                    previouslySelectedDealer = dealer
                )
            )
            return
        }

        // Without a VIN the coroutine returns and leaves state and destination unchanged.
        viewModelScope.launch {
            val vin = vin ?: return@launch

            // This snapshot is taken before createReservation runs and is read again after a new
            // reservation is created, so the second when block sees the current reservation.
            var state = reservationManager.reservationInfoFlow.value
            // Only an existing Success with a different dealer id triggers createReservation; with
            // no Success state nothing is created here and the flow falls through to the
            // reservation start page.
            when (state) {
                // If the dealer (site) is different: (re-)create a reservation
                is ReservationManagerState.Success -> {
                    if (state.reservation.dealerId != dealer.dealerId) {
                        reservationManager.createReservation(vin, dealer.dealerId)
                        // Re-read after the suspending call; if the flow is not Success at this
                        // point, the second when shows the reservation start page instead of the
                        // product list.
                        state = reservationManager.reservationInfoFlow.value
                    }
                }
                else -> {}
            }

            when (state) {
                // If there is a reservation, navigate to the product list screen
                is ReservationManagerState.Success -> {
                    // An existing or newly created reservation for this dealer skips the
                    // reservation start page and goes straight to products.
                    oabState = OabState.ReservationCreated(dealer, state.reservation.id)
                    setNavigationDestination(OabNavigationDestination.ProductList(dealer, state.reservation.id, showMobilityOptions.value))
                }

                // Otherwise continue with the reservation creation screen
                else -> {
                    // From this state the flow waits for onReservationCreated with the new
                    // reservation id.
                    oabState = OabState.DealerSelected(dealer)
                    setNavigationDestination(OabNavigationDestination.ReservationInitialState(dealer))
                }
            }
        }
    }

    /**
     * Clears the current reservation.
     */
    @VisibleForTesting
    fun clearReservation() {
        // Fire and forget: callers do not wait for reservationManager.clear to finish.
        viewModelScope.launch {
            reservationManager.clear()
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopObservingPreferredDealerStatus()
        // viewModelScope is already cancelled in onCleared, so a separate Main.immediate scope is
        // used; the clear then starts right away when called on the main thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            reservationManager.clear()
        }
    }

    // endregion

    // region internal helpers

    private fun VehicleInfo.getPreferredServiceDealer(): VehicleDealer? {
        // Picks the first dealer with the SERVICE role; null when none has that role.
        return dealers.firstOrNull { it.role == DealerRole.SERVICE }
    }
    // endregion

    private inline fun <reified T> requireState(): T {
        // reified lets the cast check the real type; on mismatch error throws
        // IllegalStateException naming both the expected and actual state classes.
        return oabState as? T
            ?: error("Expected state to be ${T::class.java.simpleName} but got ${oabState::class.java.simpleName}")
    }

    /**
     * Same cast as requireState, but it returns null instead of throwing, for callers that treat a
     * missing capability as optional.
     */
    private inline fun <reified T> stateAsOrNull(): T? {
        return oabState as? T
    }
}
