/*
 * Backs a fleet vehicle search screen: trimmed text from searchFleet goes into a query flow, is
 * debounced and deduplicated, and each remaining query runs executeFleetSearch. That search resets
 * the Compose state, asks FleetSearchInteractor for paged vehicles and stores the mapped, cached
 * paging flow in state. The interactor reports counts, completion, errors and empty fleets through
 * fleetSearchEvent, whose callbacks copy new values into the same state. A separate StateFlow
 * tracks whether the fleet info dialog is shown.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyRole

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mercedesbenz.feature.garage.constants.FLEET_SEARCH_DEBOUNCE_DURATION_MS
import mercedesbenz.feature.garage.interactor.FleetSearchInteractor
import mercedesbenz.feature.garage.presentation.data.FleetDetailsNavArgs
import mercedesbenz.feature.garage.presentation.data.toFleetSearchCardItemContentData

@OptIn(FlowPreview::class)
internal class FleetSearchScreenViewModel(
    private val args: FleetDetailsNavArgs,
    private val fleetSearchInteractor: FleetSearchInteractor
) : ViewModel() {
    /**
     * Seeded with the fleet from the navigation arguments; every other field keeps its default
     * until a search or callback copies in new values.
     */
    private val _state: MutableState<FleetDetailsState> = mutableStateOf(FleetDetailsState(fleet = args.fleet))
    val state: State<FleetDetailsState> = _state

    /**
     * Holds the running search so a newer query can cancel it first.
     */
    private var searchJob: Job? = null
    private val _onSetFleetInfoDialog = MutableStateFlow(false)
    val onSetFleetInfoDialog: StateFlow<Boolean> = _onSetFleetInfoDialog

    /**
     * Starts empty, so unless a query arrives within the debounce window, the collector runs one
     * search with an empty string.
     */
    private val searchQueryFlow = MutableStateFlow("")

    /**
     * Handed to the interactor on every search; each callback replaces _state.value with an
     * updated copy.
     */
    private val fleetSearchEvent = object : FleetSearchInteractor.FleetSearchEvent {
        override fun onError() {
            showError(true)
        }

        override fun onFilteredVehicleCountAndFleetSize(filteredCount: Int, fleetSize: Int) {
            this@FleetSearchScreenViewModel.setFilteredVehicleCountAndFleetSize(filteredCount, fleetSize)
        }

        override fun onSearchFinishedCallback() {
            finishLoading()
        }

        override fun onNoVehiclesForFleetCallback() {
            noVehiclesInFleet()
        }
    }

    init {
        // Debounce waits for typing to pause, and distinctUntilChanged drops repeats, so "abc"
        // followed by "abc " (trimmed to "abc") triggers only one search.
        viewModelScope.launch {
            searchQueryFlow
                .debounce(FLEET_SEARCH_DEBOUNCE_DURATION_MS)
                .distinctUntilChanged()
                .collectLatest { executeFleetSearch(it) }
        }
    }

    fun onSetFleetInfoDialogVisibility(visible: Boolean) {
        _onSetFleetInfoDialog.value = visible
    }

    fun searchFleet(searchString: String) {
        // Trimming makes queries that differ only by outer spaces count as equal for the dedup
        // above.
        searchQueryFlow.value = searchString.trim()
    }

    private fun finishLoading() {
        _state.value = _state.value.copy(isLoading = false)
    }

    fun showError(showError: Boolean) {
        // Also clears the loading flag, so an error ends the spinner.
        _state.value = _state.value.copy(isLoading = false, showError = showError)
    }

    fun noVehiclesInFleet() {
        _state.value = _state.value.copy(noVehiclesInFleet = true)
    }

    internal fun executeFleetSearch(searchString: String) {
        // Cancelling the old job keeps a slow earlier search from overwriting state after a newer
        // one has started.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Reset the counters and show the loading state until new results arrive
            _state.value = _state.value.copy(
                filterCount = 0,
                fleetSize = null,
                searchVehiclesInFleet = emptyFlow(),
                isLoading = true
            )
            
            val isCompanyAdmin = args.fleet.companyRoles.contains(CompanyRole.COMPANY_ADMIN)
            
            // cachedIn on viewModelScope shares the loaded pages across collectors and keeps them
            // until the ViewModel is cleared.
            val filteredFleets = fleetSearchInteractor.filteredVehiclesInFleet(
                args.fleet.companyId,
                args.fleet.fleetId,
                isCompanyAdmin,
                searchString,
                fleetSearchEvent
            ).map { pagingData -> 
                pagingData.map { it.toFleetSearchCardItemContentData() } 
            }.distinctUntilChanged().cachedIn(scope = viewModelScope)

            // isLoading stays true here; it is cleared only when the interactor calls
            // onSearchFinishedCallback or onError.
            _state.value = _state.value.copy(
                searchVehiclesInFleet = filteredFleets
            )
        }
    }

    private fun setFilteredVehicleCountAndFleetSize(filteredCount: Int, fleetSize: Int) {
        _state.value = _state.value.copy(
            filterCount = filteredCount,
            fleetSize = fleetSize
        )
    }
}
