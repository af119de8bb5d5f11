/*
 * Loads the cached user, fetches that user's charging locations into Compose state, and lets the
 * screen pick one location to assign to a station or to hand back for creation. Init starts the
 * user load, and the locations are fetched only after it succeeds and stores the ciamId, so
 * location calls depend on that order. Screen input arrives through onEvent, which either updates
 * the selection or emits one-shot navigation and finish events through a channel exposed as a
 * flow. With a station id, the selected park is assigned through the manager; without one, the
 * selected location is sent out as a dialog event and the flow ends.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.charging_experience.ui.common.helpers.WallboxStateLoading
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.state.LocationListState
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.contract.dialogevent.DialogEvent
import com.ixtatia.mycar.core.contract.dialogevent.DialogEventService
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.wallbox.domain.location.WallboxLocationManager
import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LocationListViewModel(
    private val wallboxLocationManager: WallboxLocationManager,
    private val ingressRepository: IngressRepository,
    private val dialogEventService: DialogEventService,
    private val mbcxStationId: Int?,
) : ViewModel() {
    /**
     * Only this class writes the state; isLoading goes to IS_LOADING on start, then to
     * IS_NOT_LOADING or IS_EMPTY.
     */
    var state by mutableStateOf(LocationListState())
        private set

    /**
     * A default Channel is rendezvous, so each send suspends until the UI collects it, and
     * receiveAsFlow delivers each event to one collector only.
     */
    private val uiEventChannel = Channel<UIEvent>()
    val uiEvent = uiEventChannel.receiveAsFlow()

    /**
     * Set only when the cached user loads successfully; the location and assign calls read
     * whatever value it holds at that moment.
     */
    private var ciamId: String = ""
    /**
     * Read when the add click is handled, not at construction, so a later setFlowId still reaches
     * the next navigation.
     */
    private var flowId: String? = null

    init {
        loadUserAsync()
    }

    private fun loadUserAsync() {
        viewModelScope.launch {
            // Loading is shown before the suspending user lookup starts.
            state = state.copy(isLoading = WallboxStateLoading.IS_LOADING)
            when (val result = ingressRepository.loadCachedUserAsync()) {
                is MBResult.Success -> {
                    ciamId = result.data.ciamId
                    // getLocations launches its own coroutine, so isLoading stays IS_LOADING until
                    // that fetch ends.
                    getLocations()
                }
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "Loading cached user failed ",
                        TAG,
                        result.exception,
                    )
                    // On failure no locations are fetched, and the state leaves loading with its
                    // existing list rather than going to IS_EMPTY.
                    state = state.copy(isLoading = WallboxStateLoading.IS_NOT_LOADING)
                }
            }
        }
    }

    fun onEvent(event: LocationListEvent) {
        when (event) {
            is LocationListEvent.AddLocationClicked -> {
                sendUiEvent(
                    UIEvent.NavigateForward(
                        navigationParams = NavigationParams(
                            destination = NavigationDestination.MBCX_ADD_LOCATION.destinationString,
                            bundle =
                            Bundle().apply {
                                putString("flowId", flowId)
                                // The station id is added only when present, while flowId is put
                                // even when null.
                                mbcxStationId?.let { putInt("mbcxStationId", it) }
                            },
                        ),
                    ),
                )
            }

            is LocationListEvent.LocationItemClicked -> {
                // The id is stored without checking that it exists in the loaded list.
                state =
                    state.copy(
                        selectedLocationId = event.locationId,
                    )
            }

            is LocationListEvent.AssignLocationClicked -> {
                // find gives null when the selected id matches no loaded location.
                val selectedLocation =
                    state.locations.find {
                        it.id == state.selectedLocationId
                    }
                val stationId = mbcxStationId
                // Assigning needs both a station id and a selection; if either is missing, control
                // goes to the else branch.
                if (stationId != null && state.selectedLocationId != null) {
                    assignLocationToConnected(
                        mbcxStationId = stationId,
                        chargingParkId = state.selectedLocationId ?: -1,
                        chargingParkName = selectedLocation?.chargingParkName ?: "",
                    )
                } else {
                    // Without a station id the selected location is handed over for creation
                    selectedLocation?.let {
                        createLocationForNonConnected(it)
                    } ?: run {
                        MyStarLogger.e(
                            "Selected location is 'null' can't perform Add / Assign",
                            TAG,
                        )
                    }
                }
            }
        }
    }

    private fun getLocations() {
        viewModelScope.launch {
            when (val result = wallboxLocationManager.getLocations(ciamId)) {
                is MBResult.Success -> {
                    val locations = result.data
                    state =
                        when {
                            // For example, 3 returned locations give IS_NOT_LOADING with that
                            // list, while 0 give IS_EMPTY with the list cleared.
                            locations.isNotEmpty() ->
                                state.copy(
                                    locations = locations,
                                    isLoading = WallboxStateLoading.IS_NOT_LOADING,
                                )

                            else ->
                                state.copy(
                                    locations = emptyList(),
                                    isLoading = WallboxStateLoading.IS_EMPTY,
                                )
                        }
                }
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "Retrieving wallbox locations failed ",
                        TAG,
                        result.exception,
                    )
                    // A failed fetch keeps whatever list the state already held.
                    state = state.copy(isLoading = WallboxStateLoading.IS_NOT_LOADING)
                }
            }
        }
    }

    private fun assignLocationToConnected(
        mbcxStationId: Int,
        chargingParkId: Int,
        chargingParkName: String,
    ) {
        viewModelScope.launch {
            when (
                val result =
                    wallboxLocationManager.assignLocation(
                        ciamId,
                        chargingParkId,
                        mbcxStationId,
                    )
            ) {
                is MBResult.Success -> {
                    // The confirmation dialog event carries the park name and is sent before the
                    // flow is finished.
                    dialogEventService.sendEvent(
                        DialogEvent(
                            "wallboxLocationAssigned",
                            Bundle().apply {
                                putString("chargingLocationName", chargingParkName)
                            },
                        ),
                    )
                    sendUiEvent(UIEvent.FinishFlow)
                }
                is MBResult.Error -> {
                    // Failure only logs; the selection stays, so the user can tap assign again.
                    MyStarLogger.e(
                        "Assigning wallbox location failed ",
                        TAG,
                        result.exception,
                    )
                }
            }
        }
    }

    private fun createLocationForNonConnected(location: ChargingLocation) {
        viewModelScope.launch {
            dialogEventService.sendEvent(
                DialogEvent(
                    "wallboxLocationCreated",
                    Bundle().apply {
                        // The whole location object travels in the bundle, which compiles only
                        // because ChargingLocation is Parcelable.
                        putParcelable("chargingLocation", location)
                    },
                ),
            )
            // Sent in the same coroutine, so FinishFlow follows the dialog event in order.
            uiEventChannel.send(UIEvent.FinishFlow)
        }
    }

    private fun sendUiEvent(uiEvent: UIEvent) {
        // A new coroutine per event keeps onEvent non-suspending, even though each send waits for
        // a collector.
        viewModelScope.launch {
            uiEventChannel.send(uiEvent)
        }
    }

    /**
     * Only the add-location navigation bundle reads this value.
     */
    fun setFlowId(flowId: String?) {
        this.flowId = flowId
    }

    companion object {
        const val TAG = "LocationListViewModel"
    }
}
