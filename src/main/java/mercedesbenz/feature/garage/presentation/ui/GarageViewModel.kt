/*
 * Backs the garage screen with one Compose state object built from a vehicle list stream combined
 * with the currently selected vehicle id. Each combined emission is turned into card data: a
 * cached image if one exists, otherwise a background image load that later patches the matching
 * card. Comparing the previous and new card sets produces a count and details of a removed
 * vehicle. Separate flows and state fields drive pairing, unassignment dialog, PIN and fleet
 * driver authorisation UI. Observation starts in init and stops for good once onSetActiveVehicle
 * cancels it, because nothing else restarts it.
 */
package mercedesbenz.feature.garage.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.garage.interactor.FleetVehicleInteractor
import mercedesbenz.feature.garage.interactor.VacCapabilityInteractor
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetCardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType
import mercedesbenz.feature.garage.presentation.data.GarageUpdateInfo
import mercedesbenz.feature.garage.presentation.data.LicensePlateState
import mercedesbenz.feature.garage.presentation.data.PinInvalidState
import mercedesbenz.feature.garage.presentation.data.VehicleContinuePairing
import mercedesbenz.feature.garage.presentation.ui.maincontent.b2b.FleetVehicleAuthorisationState
import mercedesbenz.feature.garage.utils.VehicleImageCache
import mercedesbenz.feature.garage.utils.VehicleImageLoader

/**
 * Every public method here writes state or flows that the UI reads; none of them returns data
 * directly.
 */
@Suppress("TooManyFunctions")
class GarageViewModel(
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val vacCapabilityInteractor: VacCapabilityInteractor,
    private val fleetVehicleInteractor: FleetVehicleInteractor,
    layoutDirection: LayoutDirection
) : ViewModel() {

    /**
     * Kept so that onSetActiveVehicle can cancel the list observation. observeVehicleList is
     * private and only called from init, so a cancelled observation is never restarted.
     */
    private var observeVehicleListJob: Job? = null

    /**
     * All updates read _state.value and write a modified copy, so later writes build on earlier
     * ones.
     */
    private val _state: MutableState<GarageState> = mutableStateOf(GarageState())
    val state: State<GarageState> = _state

    private val snackbarHostState = mutableStateOf(MBSnackBarHostState())
    val snackbarHost: MBSnackBarHostState get() = snackbarHostState.value

    /**
     * Mirror of the selected id written inside combine. updateVehicles reads it to decide whether
     * an image belongs to the selected card or to an unselected one.
     */
    private val selectedVehicleVin = MutableStateFlow<String?>(null)

    private val _layoutDirection = MutableStateFlow(layoutDirection)
    val layoutDirection: StateFlow<LayoutDirection> = _layoutDirection

    /**
     * The Triple holds the pairing kind, the vin and a trigger flag. The initial value ("", false)
     * means no pairing is pending.
     */
    private val _onContinuePairingProcessFlow = MutableStateFlow(
        Triple(VehicleContinuePairing.VAC, "", false)
    )
    val onContinuePairingProcessFlow: StateFlow<Triple<VehicleContinuePairing, String, Boolean>> =
        _onContinuePairingProcessFlow

    /**
     * Visibility of the unassignment dialog, set only through
     * onSetVehicleUnassignmentDialogVisibility.
     */
    private val _onSetVehicleUnassignmentDialog = MutableStateFlow(false)
    val onSetVehicleUnassignmentDialog: StateFlow<Boolean> = _onSetVehicleUnassignmentDialog

    init {
        observeVehicleList()
    }

    private fun observeVehicleList() {
        observeVehicleListJob = viewModelScope.launch {
            // combine re-emits whenever either source changes. collectLatest only cancels the
            // collector block, and setVehiclesData launches its own coroutine, so earlier launches
            // keep running.
            vehicleInfoInteractor.getVehicles()
                // Only emit results that contain vehicle data
                .filterNot { it.getData()?.allVehicles() == null }
                .combine(vehicleSelectionInteractor.getSelectedVehicleId()) { result, selectedVin ->
                    selectedVehicleVin.value = selectedVin
                    // After the filterNot above, allVehicles is non-null here. The null fallback
                    // at collect only keeps the types non-null.
                    val allVehicles = result.getData()?.allVehicles()
                    val fleets = result.getData()?.fleets
                    Triple(allVehicles, selectedVin, fleets)
                }.collectLatest { (allVehicles, selectedVin, fleets) ->
                    setVehiclesData(Triple(allVehicles ?: emptyList(), selectedVin.orEmpty(), fleets.orEmpty()))
                }
        }
    }

    /**
     * Handles layout direction change and refreshes the vehicle images.
     */
    fun setLayoutDirection(direction: LayoutDirection) {
        // The guard skips reloading when the direction is unchanged. Example: switching from Ltr
        // to Rtl with one selected and two unselected cards starts three image loads.
        if (_layoutDirection.value != direction) {
            _layoutDirection.value = direction
            // Reload all vehicle images for the new layout direction
            val vehicles = listOfNotNull(_state.value.selectedVehicle)
                .plus(_state.value.unselectedVehicles)
            vehicles.forEach { vehicle -> getVehicleImage(finOrVin = vehicle.finOrVin) }
        }
    }

    /**
     * The data Triple is (vehicles, selected id, fleets). The selected id is "" when none is
     * selected, which matches no vehicle.
     */
    private fun setVehiclesData(data: Triple<List<VehicleInfo>, String, List<Fleet>>) {
        viewModelScope.launch {
            val (vehicles, selectedFinOrVin, fleets) = data

            // Helper function to create CardItemContentData
            suspend fun createCardItemContentData(
                vehicle: VehicleInfo,
                isSelected: Boolean
            ): CardItemContentData {
                // Cache entries are keyed by both finOrVin and layout direction, so a direction
                // change misses the cache.
                val cachedImages =
                    VehicleImageCache.getCachedImages(vehicle.finOrVin, _layoutDirection.value)
                // A cache hit uses the first cached image's bytes. A miss starts getVehicleImage
                // and returns null, and the image arrives later through updateVehicles.
                val imageBytes = if (!cachedImages.isNullOrEmpty()) {
                    // Use cached image - just extract imageBytes
                    cachedImages.firstOrNull()?.imageBytes
                } else {
                    // Launch async image loading
                    getVehicleImage(vehicle.finOrVin)
                    null
                }
                return CardItemContentData(
                    finOrVin = vehicle.finOrVin,
                    model = vehicle.model,
                    licensePlate = LicensePlateState(vehicle.licensePlate),
                    image = imageBytes,
                    isOwner = vehicle.isOwner,
                    isSelected = isSelected,
                    isTrustLevelSufficient = VehicleInfo.isTrustLevelSufficient(vehicle),
                    isLegacyVehicle = VehicleInfo.isLegacyVehicle(vehicle),
                    isPendingAssignment = vehicle.assignmentState == AssignmentPendingState.ASSIGN,
                    userManual = vehicle.userManual,
                    fleet = fleets.find { it.fleetId == vehicle.fleetId }
                )
            }

            // Transform selected vehicle with cache-aware image loading
            val selectedVehicle = vehicles
                .find { it.finOrVin == selectedFinOrVin }
                ?.let { vehicle -> createCardItemContentData(vehicle, isSelected = true) }

            // Transform unselected vehicles with cache-aware image loading
            val unselectedVehicles = vehicles
                .filter { it.finOrVin != selectedFinOrVin }
                .map { vehicle -> createCardItemContentData(vehicle, isSelected = false) }

            // Ids of every card in this emission. It becomes vins in the state.
            val updatedVehicles = unselectedVehicles.map { it.finOrVin }.toMutableSet()
            selectedVehicle?.let {
                updatedVehicles.add(it.finOrVin)
            }

            // First population (no cards yet) replaces the whole state and reports no removal.
            // Example: one selected and three unselected vehicles give count 4, with fin and model
            // null.
            if (_state.value.selectedVehicle == null &&
                _state.value.unselectedVehicles.isEmpty()
            ) {
                _state.value = GarageState(
                    selectedVehicle = selectedVehicle,
                    unselectedVehicles = unselectedVehicles,
                    fleets = fleets.map(::FleetCardItemContentData),
                    vins = updatedVehicles,
                    updateInfo = GarageUpdateInfo(
                        count = setOfNotNull(selectedVehicle)
                            .plus(unselectedVehicles).size,
                        fin = null,
                        model = null
                    ),
                )
            } else {
                // The previous cards are captured before the overwrite so that
                // onSetDeletedVehiclesInfo can compare old and new.
                val currentGarageState = _state.value
                val currentLocalVehicle = currentGarageState.selectedVehicle
                val currentRemoteVehicles = currentGarageState.unselectedVehicles
                val updatedState = currentGarageState.copy(
                    selectedVehicle = selectedVehicle,
                    unselectedVehicles = unselectedVehicles,
                    fleets = fleets.map(::FleetCardItemContentData),
                    vins = updatedVehicles
                )
                // GarageState supports copy, so this is a structural comparison. An identical
                // emission causes no state write here.
                if (updatedState != currentGarageState) {
                    _state.value = updatedState
                }
                // Previous cards that belong to a fleet are left out. A fleet vehicle that
                // disappears therefore never shows up as removed.
                onSetDeletedVehiclesInfo(
                    currentLocalVehicle?.takeIf { it.fleet == null },
                    currentRemoteVehicles.filter { it.fleet == null },
                    selectedVehicle,
                    unselectedVehicles
                )
            }
        }
    }

    /**
     * Always rewrites updateInfo. count becomes the new card total, and fin and model are set only
     * when a previous id is missing from the new set.
     */
    private fun onSetDeletedVehiclesInfo(
        currentSelectedVehicle: CardItemContentData?,
        currentUnselectedVehicles: List<CardItemContentData>,
        newSelectedVehicle: CardItemContentData?,
        newUnselectedVehicles: List<CardItemContentData>
    ) {

        val currentVehicles = setOfNotNull(currentSelectedVehicle?.finOrVin) +
            currentUnselectedVehicles.map(CardItemContentData::finOrVin)

        val newVehicles =
            setOfNotNull(newSelectedVehicle?.finOrVin) +
                newUnselectedVehicles.map(CardItemContentData::finOrVin)

        // Only the first missing id is reported. Example: current {A, B, C} and new {A, C} gives
        // B. If two vehicles disappear, only one is named.
        val removedVin = (currentVehicles - newVehicles).firstOrNull()

        // Starts from the existing updateInfo, so an earlier removal's fin and model survive until
        // onResetDeletedVehiclesInfo clears them.
        var updatedInfo = _state.value.updateInfo.copy(count = newVehicles.size)

        if (removedVin != null) {
            // The model is looked up among the previous unselected cards first, then in the
            // previous selected card. A blank model is stored as null.
            val removedVehicleModel = currentUnselectedVehicles.find {
                it.finOrVin == removedVin
            }?.model ?: currentSelectedVehicle?.takeIf { it.finOrVin == removedVin }?.model
            updatedInfo = updatedInfo.copy(
                fin = removedVin,
                model = removedVehicleModel?.takeIf { it.isNotBlank() }
            )
        }

        // Written as a separate copy after setVehiclesData's own write, so the fields updated
        // there are preserved.
        _state.value = _state.value.copy(updateInfo = updatedInfo)
    }

    /**
     * Clears only the removal details. The vehicle count is left as it is.
     */
    fun onResetDeletedVehiclesInfo() {
        _state.value = _state.value.copy(updateInfo = _state.value.updateInfo.copy(fin = null, model = null))
    }

    /**
     * The loader uses the layout direction current at launch time. Only a successful result with
     * at least one image changes state; failures leave the card's image as it was.
     */
    private fun getVehicleImage(finOrVin: String) {
        viewModelScope.launch {
            VehicleImageLoader(
                finOrVin = finOrVin,
                layoutDirection = _layoutDirection.value
            )
                .loadPerspective()
                .onSuccess {
                    // Only the first image's bytes are used, matching the cache path in
                    // setVehiclesData.
                    it.firstOrNull()?.imageBytes?.let { imageBytes ->
                        updateVehicles(finOrVin) { vehicle ->
                            vehicle.copy(image = imageBytes)
                        }
                    }
                }
        }
    }

    /**
     * The target card is chosen by comparing with selectedVehicleVin, not by searching the
     * selected card's contents.
     */
    private fun updateVehicles(
        finOrVin: String,
        updateOperation: (CardItemContentData) -> CardItemContentData
    ) {
        val value = _state.value
        // If there is no selected card yet, the let yields null and selectedVehicle stays null.
        if (finOrVin == selectedVehicleVin.value) {
            _state.value = value.copy(selectedVehicle = value.selectedVehicle?.let(updateOperation))
        } else {
            updateUnselectedVehicle(finOrVin, updateOperation)
        }
    }

    /**
     * Does nothing when no unselected card has this id, for example when the vehicle vanished
     * while its image was loading.
     */
    private fun updateUnselectedVehicle(
        finOrVin: String,
        updateOperation: (CardItemContentData) -> CardItemContentData
    ) {
        val value = _state.value
        val vehicleIndex = value.unselectedVehicles.indexOfFirst { it.finOrVin == finOrVin }
        if (vehicleIndex != -1) {
            // Only the matching index is replaced, so the order of the other cards is kept.
            val updatedVehicle = updateOperation(value.unselectedVehicles[vehicleIndex])
            val updatedVehicles = value.unselectedVehicles.toMutableList()
            updatedVehicles[vehicleIndex] = updatedVehicle
            _state.value = value.copy(unselectedVehicles = updatedVehicles)
        }
    }

    /**
     * By default this stops list observation, so later list or selection changes no longer reach
     * the state.
     */
    fun onSetActiveVehicle(vin: String, stopObserving: Boolean = true) {
        if (stopObserving) {
            observeVehicleListJob?.cancel()
        }

        // The selection changes only for an unselected card with sufficient trust level. The
        // already selected id and unknown ids are ignored.
        if (_state.value.unselectedVehicles.find { it.finOrVin == vin }
                ?.isTrustLevelSufficient == true) {
            vehicleSelectionInteractor.updateSelectedVehicleId(vin)
        }
    }

    /**
     * canReceiveVac is awaited in a coroutine. The true flag tells the UI to continue pairing for
     * this vin as VAC or NO_RIF.
     */
    fun onContinuePairingProcess(vin: String) {
        viewModelScope.launch {
            _onContinuePairingProcessFlow.value = Triple(
                if (vacCapabilityInteractor.canReceiveVac(vin)) {
                    VehicleContinuePairing.VAC
                } else {
                    VehicleContinuePairing.NO_RIF
                },
                vin,
                true
            )
        }
    }

    /**
     * Keeps the last pairing kind but clears the vin and flag, returning to the idle shape of the
     * initial value.
     */
    fun resetContinuePairingProcess() {
        _onContinuePairingProcessFlow.value = Triple(_onContinuePairingProcessFlow.value.first, "", false)
    }

    fun onSetVehicleUnassignmentDialogVisibility(visible: Boolean) {
        _onSetVehicleUnassignmentDialog.value = visible
    }

    /**
     * A null vin clears the remembered booking.
     */
    fun onLatestBookedFleetVehicle(vin: String?) {
        _state.value = _state.value.copy(latestBookedFleetVin = vin)
    }

    /**
     * Replaces the authorisation state with all fields null or false, hiding any loading or result
     * UI.
     */
    fun onResetFleetVehicleAuthorisationState() {
        _state.value = _state.value.copy(
            fleetVehicleAuthorisationState = FleetVehicleAuthorisationState(null, null, false, null, false)
        )
    }

    /**
     * Booking requests check the PIN first. All request types then show a loading state, and the
     * interactor result replaces it with either a success or an error state.
     */
    fun onHandleDriverAuthorizationRequest(request: FleetVehicleAuthorization, showSnackbar: Boolean) {
        viewModelScope.launch {
            // booking needs a usable PIN: show an alert when it is not set or locked
            if (request.type == FleetVehicleAuthorizationType.BOOK) {
                // If getUser returns null, the PIN check is skipped and the request goes ahead.
                MBFeatureCommon.userProvider.getUser(true)?.let { user ->
                    if (user.pinStatus == UserPinStatus.NOT_SET || user.pinStatus == UserPinStatus.LOCKED) {
                        setPinStateInvalidDialog(
                            if (user.pinStatus == UserPinStatus.NOT_SET) {
                                PinInvalidState.NOT_SET
                            } else {
                                PinInvalidState.LOCKED
                            }
                        )
                        // Leaves the whole coroutine, so no loading state is shown and no request
                        // is sent.
                        return@launch
                    }
                }
            }

            // set the loading state
            _state.value = _state.value.copy(
                fleetVehicleAuthorisationState = FleetVehicleAuthorisationState(
                    fleetVehicleAuthorization = request,
                    isVisible = true
                )
            )

            // The success state passes its constructor arguments by position. Their meaning
            // follows the parameter order of FleetVehicleAuthorisationState, and showSnackbar is
            // passed as the last one.
            fleetVehicleInteractor.handleDriverAuthorization(request)
                .onSuccessContinue {
                    _state.value = _state.value.copy(
                        fleetVehicleAuthorisationState = FleetVehicleAuthorisationState(
                            request,
                            true,
                            false,
                            null,
                            showSnackbar
                        )
                    )
                }
                .onFailure { error ->
                    _state.value = _state.value.copy(
                        fleetVehicleAuthorisationState = FleetVehicleAuthorisationState(
                            fleetVehicleAuthorization = request,
                            finishedSuccessfully = false,
                            isVisible = false,
                            authorizationError = ResponseError.httpErrorFromRequestError(error.requestError)
                        )
                    )
                    // Logged after the error state is written, so the UI already has the mapped
                    // HTTP error.
                    MBLoggerKit.re("Driver Authorization Request returned an error.", error)
                }
        }
    }

    /**
     * Passing null hides the PIN dialog. NOT_SET and LOCKED come from
     * onHandleDriverAuthorizationRequest.
     */
    fun setPinStateInvalidDialog(pinInvalidState: PinInvalidState?) {
        _state.value = _state.value.copy(pinStateInvalid = pinInvalidState)
    }
}
