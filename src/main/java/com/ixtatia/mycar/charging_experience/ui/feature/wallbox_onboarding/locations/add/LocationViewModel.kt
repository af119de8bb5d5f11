/*
 * Drives a screen where the user picks an address for a wallbox location, keeping one immutable
 * LocationState in a StateFlow that the UI renders. Three collectors start in init and run in
 * viewModelScope: device position, vehicle position with license plate, and debounced search
 * suggestions. They merge their results into that state alongside the synchronous updates from
 * onEvent. Typing changes searchQuery, and the search pipeline reacts to that state change rather
 * than to the event itself. Picking a result resolves coordinates, reverse-geocodes them and
 * stores selectedLocation. Adding then either assigns it to a station or emits a dialog event, and
 * each success path ends by sending FinishFlow over a one-shot channel.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.data.remote.extension.editQuery
import com.ixtatia.mycar.charging_experience.data.remote.extension.getAddress
import com.ixtatia.mycar.charging_experience.data.remote.extension.getAutoSearchSuggestion
import com.ixtatia.mycar.charging_experience.data.remote.extension.getFullAddress
import com.ixtatia.mycar.charging_experience.data.remote.extension.isResolvableWith
import com.ixtatia.mycar.charging_experience.data.remote.extension.normalizedWith
import com.ixtatia.mycar.charging_experience.data.remote.extension.toInfo
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationCardState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.toChargingLocation
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.contract.dialogevent.DialogEvent
import com.ixtatia.mycar.core.contract.dialogevent.DialogEventService
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.mycar.wallbox.domain.location.WallboxLocationManager
import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getCiamId
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * When mbcxStationId is non-null, adding a location assigns it to that station through
 * wallboxLocationManager; when it is null, the location is only handed back in a dialog event.
 */
class LocationViewModel(
    private val searchApiRepository: SearchApi,
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider,
    private val addressRepository: AddressRepository,
    private val autoSuggestApi: SearchAutoSuggestApi,
    private val dialogEventService: DialogEventService,
    private val wallboxLocationManager: WallboxLocationManager,
    private val mbcxStationId: Int?,
) : ViewModel() {

    /**
     * Collectors and event handlers all write through update, which applies each copy atomically,
     * so concurrent writers don't overwrite each other's fields.
     */
    private val _state = MutableStateFlow(LocationState())
    val state = _state.asStateFlow()

    /**
     * A Channel() has rendezvous capacity and receiveAsFlow hands each event to a single
     * collector, so FinishFlow is consumed once and is not replayed the way StateFlow values are.
     */
    private val uiEventChannel = Channel<UIEvent>()
    val uiEvent = uiEventChannel.receiveAsFlow()

    /**
     * Written by the device and vehicle collectors with the most recent non-null position each has
     * seen.
     */
    private var lastUserCoordinate: GeoCoordinate? = null
    private var lastVehicleCoordinate: GeoCoordinate? = null

    /**
     * The collectors start at construction. The search collector sees the initial state at once,
     * and its length filter blocks queries shorter than two characters.
     */
    init {
        observeDeviceLocation()
        observeVehicleLocation()
        observeSearch()
    }

    /**
     * The map re-emits searchQuery on every state change, including unrelated ones such as
     * locationName. distinctUntilChanged therefore keeps those changes from refetching. The
     * debounce waits for a 500 ms pause in typing, and flatMapLatest cancels an in-flight request
     * when a newer query arrives. Example: "a" is filtered out, while "ab" is searched after the
     * pause.
     */
    private fun observeSearch() {
        @OptIn(ExperimentalCoroutinesApi::class)
        state
            .map { it.searchQuery }
            .debounce(500)
            .distinctUntilChanged()
            .filter { it.length >= 2 }
            .flatMapLatest { searchQuery ->
                flow {
                    // If no valid device position exists this becomes (0.0, 0.0), and suggestions
                    // are still requested around it.
                    val location = getCurrentLocation()
                    val query = AutoSuggestionQuery(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        text = searchQuery
                    )
                    emit(searchApiRepository.getAutoSearchSuggestion(query))
                }.catch { exception ->
                    MyStarLogger.e("Error searching locations", TAG, exception)
                    // The catch sits on the inner flow, so a failed request yields an empty list
                    // while the outer collection keeps serving later queries; the UI then shows
                    // hasNoResults.
                    emit(emptyList())
                }
            }
            .onEach { autoSuggestions: List<AutoSuggestionResult> ->
                val results = autoSuggestions.map { item ->
                    LocationSearchResult(
                        id = item.id ?: item.fetchAddressId.orEmpty(),
                        name = item.name.orEmpty(),
                        address = item.additionalInfo.orEmpty(),
                        latitude = item.latitude,
                        longitude = item.longitude,
                        fetchAddressId = item.fetchAddressId,
                        resultType = item.resultType
                    )
                }
                // The id falls back to fetchAddressId and then to an empty string. The new list
                // replaces the old one, and hasNoResults is true only for an empty list, which
                // includes the error case.
                _state.update {
                    it.copy(
                        searchResults = results,
                        showClearButton = false,
                        hasNoResults = results.isEmpty()
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Null emissions are skipped, and each position is reverse-geocoded, with a missing address
     * shown as an empty string. onEach runs sequentially, so a slow address lookup delays handling
     * of the next position.
     */
    private fun observeDeviceLocation() {
        locationProvider.currentLocation.asFlow()
            .filterNotNull()
            .onEach { location ->
                val coord = GeoCoordinate(location.latitude, location.longitude)
                lastUserCoordinate = coord
                val address = addressRepository.getAddress(coord).orEmpty()
                _state.update {
                    it.copy(
                        myLocation = LocationCardState(
                            title = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_mylocation,
                            address = address,
                            icon = R.drawable.ic_my_location,
                            coordinate = coord
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Two independent collectors are launched here: one for the car position and one that
     * refreshes the plate when the vehicle identifier changes.
     */
    private fun observeVehicleLocation() {
        vehicleDataProvider.carPositionFlow
            .filterNotNull()
            .onEach { carPosition ->
                lastVehicleCoordinate = carPosition.coordinate
                val address = addressRepository.getAddress(carPosition.coordinate).orEmpty()
                // The plate is re-read on every position update, so the card always carries the
                // current value.
                val licensePlate = vehicleDataProvider.getLicensePlate()
                _state.update {
                    it.copy(
                        vehicleLocation = LocationCardState(
                            title = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_vehiclelocation,
                            address = address,
                            icon = R.drawable.ic_vehicle,
                            coordinate = carPosition.coordinate,
                            licensePlate = licensePlate
                        )
                    )
                }
            }
            .launchIn(viewModelScope)

        // The safe call updates only an existing vehicle card. If no car position has arrived yet,
        // vehicleLocation stays null and this plate is dropped.
        vehicleDataProvider.finOrVin.asFlow()
            .onEach {
                val licensePlate = vehicleDataProvider.getLicensePlate()
                _state.update {
                    it.copy(
                        vehicleLocation = it.vehicleLocation?.copy(licensePlate = licensePlate)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Most branches update state synchronously; item clicks and the connected add path launch
     * coroutines, so their effects appear later.
     */
    fun onEvent(event: LocationViewEvent) {
        when (event) {
            is LocationViewEvent.OnSearchQueryChange -> handleSearchQueryChange(event.query)
            is LocationViewEvent.OnSearchFocusChange -> handleSearchFocusChange(event.isFocused)
            is LocationViewEvent.OnSearchItemClick -> handleSearchItemClick(event.location)
            // Both actions share one handler, which also discards any selectedLocation.
            LocationViewEvent.OnClearSearchClick,
            LocationViewEvent.OnBackFromSearchClick -> handleClearSearch()

            is LocationViewEvent.OnLocationNameChange -> _state.update {
                it.copy(locationName = event.name)
            }

            is LocationViewEvent.OnClearLocationNameClick -> _state.update {
                it.copy(locationName = "")
            }

            is LocationViewEvent.OnInfoButtonToggle -> _state.update {
                it.copy(showInfoDialog = event.wasClicked)
            }

            is LocationViewEvent.OnShowLocationToggleChanged -> {
                _state.update { it.copy(showLocationToggle = event.toggle) }
            }
            is LocationViewEvent.OnEditLocationClick -> handleEditClick()
            is LocationViewEvent.OnAddLocationClick -> handleAddLocationClick()
            is LocationViewEvent.OnWrongLocationToggle -> {
                // Search and selection are cleared first. isWrongLocationEnabled then becomes the
                // inverse of wasClicked, so wasClicked=true disables it.
                handleClearSearch()
                _state.update {
                    it.copy(
                        showInfoDialog = false,
                        isWrongLocationEnabled = !event.wasClicked
                    )
                }
            }
        }
    }

    /**
     * The clear button appears only from two characters on. Example: "a" gives false, "ab" gives
     * true, and "  " (two spaces) also gives true. Results are emptied immediately, so a stale
     * list isn't shown during the debounce.
     */
    private fun handleSearchQueryChange(query: String) {
        val isSingleCharacter = query.isNotBlank() && query.length <= 1

        _state.update {
            it.copy(
                searchQuery = query,
                showClearButton = !isSingleCharacter && query.length > 1,
                searchResults = emptyList(),
                hasNoResults = false
            )
        }
    }

    private fun handleSearchFocusChange(isFocused: Boolean) {
        _state.update { it.copy(isSearchActive = isFocused) }
    }

    /**
     * Has three outcomes: no coordinates, an address that does not resolve, or a normalized
     * selection. Each writes searchQuery, so the search pipeline fetches suggestions for the new
     * value when it differs and has at least two characters.
     */
    private fun handleSearchItemClick(seachResult: LocationSearchResult) {
        viewModelScope.launch {
            val center = resolveCenterFor(seachResult)
            if (center == null) {
                MyStarLogger.w(
                    message = "No coordinates for '${seachResult.name}' " +
                        "(id=${seachResult.id}, fetch=${seachResult.fetchAddressId}). " +
                        "Skipping selection.",
                    tag = TAG
                )
                // The chosen name is kept as the query, but the search is closed and nothing is
                // selected.
                _state.update {
                    it.copy(
                        searchQuery = seachResult.name,
                        showClearButton = false,
                        searchResults = emptyList(),
                        isSearchActive = false,
                        hasNoResults = false
                    )
                }
                return@launch
            }

            // A failed or empty reverse lookup leaves info null, and isResolvableWith decides what
            // that means.
            val info = addressRepository.getFullAddress(center)
                ?.toInfo()

            if (!seachResult.isResolvableWith(info)) {
                // The search stays open with the name as query so the user can pick again. The
                // selection and the wrong-location flag are both cleared.
                _state.update {
                    it.copy(
                        searchQuery = seachResult.name,
                        searchResults = emptyList(),
                        selectedLocation = null,
                        showClearButton = false,
                        isSearchActive = true,
                        hasNoResults = false,
                        isWrongLocationEnabled = false
                    )
                }
                return@launch
            }

            // The non-null assertion throws if isResolvableWith accepted a null info.
            val finalInfo = info!!
            val selectedChargingLocation = seachResult.normalizedWith(finalInfo, center)
            // The query becomes empty, which the length filter keeps out of the search pipeline.
            _state.update {
                it.copy(
                    searchQuery = "",
                    showClearButton = false,
                    searchResults = emptyList(),
                    selectedLocation = selectedChargingLocation,
                    isSearchActive = false,
                    hasNoResults = false
                )
            }
        }
    }

    /**
     * isSearchActive is left as it was, so the field keeps its focus state.
     */
    private fun handleClearSearch() {
        _state.update {
            it.copy(
                searchQuery = "",
                showClearButton = false,
                searchResults = emptyList(),
                selectedLocation = null,
                hasNoResults = false
            )
        }
    }

    /**
     * selectedLocation is read before it is cleared, and its editQuery text prefills the search
     * box. The pipeline then searches that text if it is at least two characters long.
     */
    private fun handleEditClick() {
        val queryForSelected = _state.value.selectedLocation?.editQuery().orEmpty()
        val showClearButton = queryForSelected.length > 1

        _state.update {
            it.copy(
                selectedLocation = null,
                isSearchActive = true,
                showClearButton = showClearButton,
                searchQuery = queryForSelected,
                hasNoResults = false,
                searchResults = emptyList(),
            )
        }
    }

    /**
     * A blank or null name, or no selection, only resets isWrongLocationEnabled and does nothing
     * else.
     */
    private fun handleAddLocationClick() {
        val locationName = _state.value.locationName
        val chargingLocationDTO = _state.value.selectedLocation
            ?.toChargingLocation(locationName)

        when {
            locationName.isNullOrBlank() || chargingLocationDTO == null -> {
                _state.update { it.copy(isWrongLocationEnabled = false) }
                return
            }
            // mbcxStationId is a val, so it smart-casts to Int here. The id!! throws if the
            // converted location has no id.
            mbcxStationId != null -> {
                assignLocationToConnected(
                    mbcxStationId = mbcxStationId,
                    chargingParkId = chargingLocationDTO.id!!,
                    chargingParkName = chargingLocationDTO.chargingParkName
                )
            }
            else -> {
                createLocationForNonConnected(chargingLocationDTO)
            }
        }
    }

    /**
     * The ciam id falls back to an empty string when no cached user id is available. An error is
     * only logged, so the screen stays open; success notifies with the park name and then
     * finishes.
     */
    private fun assignLocationToConnected(
        mbcxStationId: Int,
        chargingParkId: Int,
        chargingParkName: String?
    ) {
        viewModelScope.launch {
            val ciamId =
                IngressRepository.loadCachedUserAsync().getCiamId().orEmpty()
            when (val result = wallboxLocationManager.assignLocation(
                ciamId,
                chargingParkId,
                mbcxStationId
            )) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        message = "Assigning wallbox location failed ",
                        tag = "LocationListViewModel",
                        throwable = result.exception
                    )
                }

                is MBResult.Success -> {
                    val bundle = Bundle().apply {
                        putString(
                            "chargingLocationName", chargingParkName
                        )
                    }
                    dialogEventService.sendEvent(
                        DialogEvent(
                            "wallboxLocationAssigned",
                            bundle
                        )
                    )

                    // With a rendezvous channel, this suspends until the UI collects the event.
                    uiEventChannel.send(UIEvent.FinishFlow)
                }
            }
        }
    }

    /**
     * No network call is made; the whole ChargingLocation travels as a Parcelable in the dialog
     * event, followed by FinishFlow.
     */
    private fun createLocationForNonConnected(selectedLocation: ChargingLocation) {
        viewModelScope.launch {
            val bundle = Bundle().apply {
                putParcelable(
                    "chargingLocation", selectedLocation
                )
            }
            dialogEventService.sendEvent(
                DialogEvent(
                    "wallboxLocationCreated",
                    bundle
                )
            )

            uiEventChannel.send(UIEvent.FinishFlow)
        }
    }

    /**
     * Exactly (0, 0) is treated as missing, and NaN fails both range checks. Example: (48.1, 11.5)
     * is valid, while (0.0, 0.0) and (91.0, 5.0) are not.
     */
    private fun isValidCoordinate(geo: GeoCoordinate): Boolean {
        if (geo.latitude == 0.0 && geo.longitude == 0.0) return false
        if (geo.latitude !in -90.0..90.0) return false
        if (geo.longitude !in -180.0..180.0) return false
        return true
    }

    /**
     * Uses the result's own coordinates when they are valid. Otherwise it asks fetchDetails using
     * fetchAddressId, or id when that is blank or null, and takes the first element of the
     * returned pair. Any exception, null or invalid coordinate from that lookup ends in null.
     */
    private fun resolveCenterFor(
        seachResult: LocationSearchResult
    ): GeoCoordinate? {
        val coord = GeoCoordinate(seachResult.latitude, seachResult.longitude)
        if (isValidCoordinate(coord)) {
            return coord
        }

        val idToQuery = seachResult.fetchAddressId?.takeIf { it.isNotBlank() }
            ?: seachResult.id

        val fromAutoSuggest = runCatching {
            autoSuggestApi.fetchDetails(idToQuery)?.first
        }.getOrNull()
            ?.let { if (isValidCoordinate(it)) it else null }
        if (fromAutoSuggest != null) return fromAutoSuggest

        MyStarLogger.w(
            message = "No coordinates for '${seachResult.name}' " +
                "(id=${seachResult.id}, fetch=${seachResult.fetchAddressId}). " +
                "Returning null.",
            tag = TAG
        )
        return null
    }

    /**
     * Used only as the search bias, so an unknown position degrades to (0, 0) instead of blocking
     * the search.
     */
    private fun getCurrentLocation(): GeoCoordinate {
        val loc = locationProvider.getPositionIfValid()
        return if (loc != null) GeoCoordinate(loc.latitude, loc.longitude)
        else GeoCoordinate(0.0, 0.0) // fallback default
    }

    /**
     * Log tag shared by this class's log calls, except the assignment error, which passes its own
     * tag.
     */
    companion object {
        private const val TAG = "LocationViewModel"
    }
}
