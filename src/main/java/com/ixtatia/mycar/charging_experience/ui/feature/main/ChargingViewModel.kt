/*
 * Loads the data for the charging screen into Compose state. On creation it reads the cached user
 * and takes the selected vehicle's VIN, then runs a vehicle-data request and a location request
 * side by side. Each result is merged into one ChargingViewState by copying the current state, so
 * each update only changes the fields it names. The loading flag is set at the start and cleared
 * on a user-load failure, a missing VIN, a location lookup failure, or when the pending-request
 * counter falls to zero. One-off UI events go out through a channel exposed as a flow.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.charging_experience.domain.model.extensions.getActiveTimerSettings
import com.ixtatia.mycar.charging_experience.domain.model.extensions.getFirstActiveStrategy
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingLocation
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleGeofenceStatus
import com.ixtatia.mycar.charging_experience.domain.repository.IVehicleRepository
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChargingViewModel(
    private val vehicleRepository: IVehicleRepository,
    private val ingressRepository: IngressRepository,
    private val vehicleInfoManager: VehicleInfoManager
) : ViewModel() {

    /**
     * Compose snapshot state, so composables that read getState() recompose whenever setState
     * replaces the whole value.
     */
    private val stateHolder = mutableStateOf(ChargingViewState())

    // Number of running API calls; loading ends when it drops back to zero
    private var pendingApiOperations = 0
    /**
     * Rendezvous channel: a send waits until a collector of uiEvent receives it, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val uiEventChannel = Channel<UIEvent>()

    val uiEvent: Flow<UIEvent> = uiEventChannel.receiveAsFlow()


    /**
     * Returns null when the flow holds no vehicle info yet, which handleUserSuccess treats as
     * nothing to load.
     */
    private fun getSelectedVehicleVin(): String? {
        return vehicleInfoManager.vehicleInfoFlow.value?.finOrVin
    }

    init {
        loadUserAsync()
    }

    private fun setState(newState: ChargingViewState) {
        stateHolder.value = newState
    }

    fun getState() = stateHolder.value

    fun onEvent(event: ChargingViewEvent) {
        when (event) {
            is ChargingViewEvent.LocationClicked -> {}
        }
    }

    private fun loadUserAsync() {
        viewModelScope.launch {
            setState(getState().copy(isLoading = true))
            when (val userResponse: MBResult<User> = ingressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        tag = TAG,
                        message = "Loading cached user failed ",
                        throwable = userResponse.exception
                    )
                    setState(getState().copy(isLoading = false))
                }

                is MBResult.Success -> handleUserSuccess(userResponse.data)
            }
        }
    }

    private fun handleUserSuccess(user: User) {
        // Both fetches are launched without waiting, so they run concurrently, and clearing the
        // loading flag is then left to the counter in apiCallCompleted.
        getSelectedVehicleVin()?.let { vehicleId ->
            fetchVehicleData(user.ciamId, vehicleId)
            fetchCurrentLocation(user.ciamId, vehicleId)
        } ?: run {
            setState(getState().copy(isLoading = false))
        }
    }

    private fun fetchVehicleData(ciamId: String, vehicleId: String) {
        viewModelScope.launch {
            pendingApiOperations++
            val vehicleResponse: MBResult<VehicleData> = vehicleRepository.getVehicleData(ciamId, vehicleId)
            // A failed vehicle call changes nothing but the counter, so maxSoc and approxMaxKm
            // keep their previous values.
            if (vehicleResponse is MBResult.Success) {
                updateVehicleData(vehicleResponse.data)
            }
            apiCallCompleted()
        }
    }

    private fun fetchCurrentLocation(ciamId: String, vehicleId: String) {
        viewModelScope.launch {
            pendingApiOperations++
            val locationResponse: MBResult<VehicleGeofenceStatus> =
                vehicleRepository.getCurrentLocation(ciamId, vehicleId)
            // The location lookup runs only for a known location. It is awaited before
            // apiCallCompleted, so the counter also covers this second request.
            if (locationResponse is MBResult.Success && locationResponse.data.atKnownLocation) {
                getLocationData(ciamId, locationResponse.data.currentLocationId.toString())
            }
            apiCallCompleted()
        }
    }

    private suspend fun getLocationData(ciamId: String, currentLocationId: String) {
        when (val locationApiResponse: MBResult<ChargingLocation> =
            vehicleRepository.getUsersLocationsByVehicle(ciamId, currentLocationId)) {
            is MBResult.Error -> {
                MyStarLogger.e(
                    tag = TAG,
                    message = "getUsersLocationsByVehicle call failed ",
                    throwable = locationApiResponse.exception
                )
                // Clears loading directly, without going through the counter.
                setState(getState().copy(isLoading = false))
            }

            is MBResult.Success -> {
                // Only the first EVSE is used, and with no EVSE or null preferences the state
                // stays unchanged. Each preference entry overwrites the same fields, so with
                // several entries the last one wins.
                locationApiResponse.data.evses.firstOrNull()?.let { evseData ->
                    evseData.preferences?.forEach { entry ->
                        val firstItem = entry.value.getFirstActiveStrategy()
                        setState(
                            getState().copy(
                                locations = locationApiResponse.data,
                                stationName = locationApiResponse.data.station.name,
                                reference = evseData.reference,
                                timers = firstItem.getActiveTimerSettings(),
                                strategy = firstItem.name.resId,
                                isLoading = false
                            )
                        )
                    }
                }
            }
        }
    }

    private fun updateVehicleData(vehicleData: VehicleData) {
        // Stores the numeric values as strings for display.
        setState(
            getState().copy(
                maxSoc = vehicleData.maxSoc.value.toString(),
                approxMaxKm = vehicleData.rangeElectric.value.toString()
            )
        )
    }

    /**
     * Example: with both fetches started the counter is 2. The first to finish drops it to 1 and
     * loading stays on, and the second drops it to 0 and clears the flag.
     */
    private fun apiCallCompleted() {
        pendingApiOperations--
        if (pendingApiOperations == 0) {
            setState(getState().copy(isLoading = false))
        }
    }

    /**
     * Launched so the caller never suspends. The coroutine waits for a receiver and is cancelled
     * along with viewModelScope.
     */
    private fun sendUiEvent(uiEvent: UIEvent) {
        viewModelScope.launch {
            uiEventChannel.send(uiEvent)
        }
    }

    companion object {
        const val TAG = "ChargingMainViewModel"
    }
}
