/*
 * Backs a search bottom sheet in which a single list, placesList, shows either default entries or
 * auto-suggestion results for the typed text. Default entries (device, vehicle, a
 * last-destinations title and history items) go in through addItemInitial, which also records them
 * in initialList so that startSearching can later take exactly those out. Each text change cancels
 * the pending request and puts a LoadingItem at the top of the list. It then starts a new job that
 * waits DEBOUNCE_REQUEST, checks connectivity and queries the search API. The results are filtered
 * and turned into items by the subclass's createResultItem, and the subclass also supplies every
 * click handler.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiType
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.search.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem
import com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination
import com.ixtatia.ris.enterprise.mymap.ui.items.toPoiDetail
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseSearchViewModel(
    private val application: Application,
    val addressRepository: AddressRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    protected val apiRepository: SearchApi,
    val locationProvider: LocationProvider,
    val vehicleDataProvider: VehicleDataProvider,
    val searchDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), KoinComponent {

    companion object {
        /**
         * Milliseconds each request job waits before it checks connectivity and queries, so a
         * keystroke within 500 ms cancels the job and only the last input is sent.
         */
        const val DEBOUNCE_REQUEST = 500L
    }

    /**
     * The latest suggestion job; it is replaced on every text change, cancelled by reset,
     * onBackClicked and the next text change, and read by handleResponse to drop late results.
     */
    private var searchJob: Job? = null
    protected val mapManager: MapManager by inject()
    val navigator: MapNavigator by inject()

    /**
     * Mirrors the default items in placesList; keep it in step by going through addItemInitial and
     * removeItemInitial, or startSearching will leave stale entries behind.
     */
    val initialList = arrayListOf<MultipleRecyclerItem>()

    /** the screen specific properties and functions **/
    val isClearVisible = NonNullableLiveData(false)
    val isRouteVisible = NonNullableLiveData(false)
    val isBackVisible = MutableLiveData(false)
    open var currentScreenState: BottomSheetState = BottomSheetState.COLLAPSED

    val searchText = NonNullableLiveData("")
    /**
     * Holds the defaults while idle, a LoadingItem at index 0 while a request is pending, and the
     * filtered results afterwards.
     */
    val placesList = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * Set true when offline, on an empty result or on a thrown error, and false on new input or
     * after results are shown.
     */
    var eventShowApiError: MutableLiveData<Boolean> = MutableLiveData(false)
    var searchScrollToTopEvent = MutableLiveEvent<Unit>()
    val poiCategoryButtons = MutableLiveArrayList<MultipleRecyclerItem>()

    val isCategoryListVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCategoryListVisibleWithTitles: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCategoryVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasFocus: MutableLiveData<Boolean> = MutableLiveData(false)
    val inputLength: MutableLiveData<Int> = MutableLiveData(0)
    val appendTextEvent = MutableLiveEvent<String>()

    /**
     * Clicking forwards its own PoiDetail to the subclass; updateDeviceLocation finds this item
     * again by its my-location icon.
     */
    val device = PlacesViewItem(
        R.drawable.ic_my_location,
        addressRepository,
        application.getString(R.string.my_location),
        null,
        GeoCoordinate(),
        false,
        true,
        poiType = PoiType.DEVICE,
        coroutineScope = viewModelScope
    ).apply {
        // Starts hidden.
        isItemVisible = false
        clicked = { onDeviceItemClicked(toPoiDetail()) }
    }

    val vehicle = PlacesViewItem(
        R.drawable.ic_car_icon,
        addressRepository,
        application.getString(R.string.vehicle_location),
        null,
        GeoCoordinate(),
        false,
        true,
        "",
        poiType = PoiType.VEHICLE,
        coroutineScope = viewModelScope
    ).apply {
        isItemVisible
        clicked = { onVehicleItemClicked(toPoiDetail()) }
    }

    internal val titleLastDestination = TitleLastDestination()
    internal val historyLocations = mutableListOf<MultipleRecyclerItem>()

    /**
     * Cancels any pending search, empties the text and expands the sheet.
     */
    fun onClearClicked() {
        reset()
        navigator.expandBottomSheet()
    }

    /**
     * postValue applies the empty text later on the main thread, not within this call.
     */
    fun reset() {
        searchJob?.cancel()
        searchText.postValue("")
    }

    open fun onBackClicked() {
        searchJob?.cancel()
        searchText.postValue("")
        isBackVisible.postValue(false)
        navigator.closeKeyboard()
        navigator.expandOnGoingParkingToast()
    }

    /**
     * A text change clears the error flag and cancels the previous job before anything else, so at
     * most one request is ever pending.
     */
    open fun onSearchTextChanged(searchInput: CharSequence?) {
        eventShowApiError.value = false
        searchJob?.cancel()

        // Avoids stacking spinners: with [device, vehicle] the list becomes [Loading, device,
        // vehicle], and the next keystroke sees Loading at index 0 and adds nothing.
        if (placesList.value.size == 0 || placesList.value[0] !is LoadingItem) {
            placesList.addAndDispatch(0, LoadingItem())
            searchScrollToTopEvent.sendEvent(Unit)
        }

        // The map center is read only after the manager reports it is initialized, and it becomes
        // the query's coordinates.
        if (mapManager.isInitialized() && searchInput?.isNotEmpty() == true) {
            val currentCenter = mapManager.myMap.currentCenter
            isClearVisible.postValue(true)
            startSearching()
            searchJob = createRequestJob(
                AutoSuggestionQuery(
                    currentCenter.latitude,
                    currentCenter.longitude,
                    searchInput.toString()
                )
            )
        } else {
            // A null back-button state counts as hidden, so the clear button shows; in the base
            // version addPlacesList then empties the list, the spinner just added included.
            isClearVisible.postValue(isBackVisible.value != true)
            addPlacesList()
        }
    }

    fun addDeviceLocation() {
        addItemInitial(device)
    }

    fun addVehicleLocation() {
        addItemInitial(vehicle)
    }

    /**
     * History is added only when the map has previous destinations, the loaded list is non-empty
     * and no text is typed; the title goes first and then one item per detail, in order.
     */
    fun addHistoryLocations(loadHistory: List<PoiDetail>) {
        if (mapManager.myMap.hasPrevDestinations() && loadHistory.isNotEmpty() && searchText.value.isEmpty()) {
            addItemInitial(titleLastDestination)

            loadHistory.forEach { detail ->
                PlacesViewItem(
                    imageRes = R.drawable.ic_time_history,
                    addressRepository = addressRepository,
                    name = detail.name,
                    address = detail.address,
                    geoCoordinate = detail.coordinate,
                    swipeDelete = { deleteLocationHistory(detail) },
                    fetchAddressId = detail.fetchAddressId,
                    coroutineScope = viewModelScope,
                    clicked = {
                        MapControlEvent.MapNavigationClicked("previous_destination").trackEvent()
                        onLocationItemClicked(detail)
                    }
                ).run {
                    // Each history item goes into both initialList and historyLocations, the
                    // latter so refreshHistoryLocations can take them all out again.
                    addItemInitial(this)
                    historyLocations.add(this)
                }
            }
        }
    }

    /**
     * Acts only when the title or any history item is present; it removes both from the list,
     * clears the tracking list and reloads from the repository, so a list that had no history gets
     * none here.
     */
    fun refreshHistoryLocations() {
        if (initialList.indexOf(titleLastDestination) >= 0 || historyLocations.size != 0) {
            removeTitleLastDestination()

            historyLocations.forEach {
                removeItemInitial(it)
            }
            historyLocations.clear()

            addHistoryLocations(searchHistoryRepository.loadHistory())
        }
    }

    /**
     * Clears only placesList; initialList keeps its entries.
     */
    open fun addPlacesList() {
        searchScrollToTopEvent.sendEvent(Unit)
        placesList.clearAndDispatch()
    }

    /**
     * Returns the map provider's search-bar icon resource, or null.
     */
    fun getProviderIcon(): Int? {
        return mapManager.myMap.searchBarMapProviderIcon()
    }

    private fun removeTitleLastDestination() {
        removeItemInitial(titleLastDestination)
    }

    /**
     * Deletes the entry from the repository; only the title is removed here, and only once the
     * reloaded history is empty.
     */
    private fun deleteLocationHistory(poiDetail: PoiDetail) {
        searchHistoryRepository.deleteData(poiDetail)
        if (searchHistoryRepository.loadHistory().isEmpty()) {
            removeTitleLastDestination()
        }
    }

    /**
     * Sends the text as a one-shot event for the view to append.
     */
    protected fun autoFillSearchText(text: String) {
        appendTextEvent.sendEvent(text)
    }

    /**
     * Removes every default item straight from the backing list and then notifies once; the
     * LoadingItem is not in initialList, so it stays.
     */
    open fun startSearching() {
        placesList.value.removeAll(initialList)
        placesList.dispatchChange()
    }

    /**
     * Appends to the end of placesList and records the item as a default.
     */
    protected fun addItemInitial(item: MultipleRecyclerItem) {
        placesList.addAndDispatch(item)
        initialList.add(item)
    }

    protected fun removeItemInitial(item: MultipleRecyclerItem) {
        placesList.removeAndDispatch(item)
        initialList.remove(item)
    }

    abstract fun onDeviceItemClicked(poiDetail: PoiDetail)
    abstract fun onVehicleItemClicked(poiDetail: PoiDetail)

    /**
     * Launched in viewModelScope, so the request ends when the ViewModel is cleared; the handler
     * on this outer launch also receives failures from its child coroutines.
     */
    private fun createRequestJob(autoSuggestion: AutoSuggestionQuery): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                handleError(throwable)
            }
        ) {
            // Cancelling the job during this wait ends it quietly, since cancellation does not
            // reach the exception handler.
            delay(DEBOUNCE_REQUEST)
            if (!isConnectedToNetwork()) {
                eventShowApiError.value = true
                return@launch
            }
            // The request runs as a child of the returned job, so cancelling searchJob after
            // the delay cancels it too. handleResponse also checks searchJob.
            launch(searchDispatcher) {
                // The suggestion call is made on the main thread, and its result sets LiveData
                // from it. The exception handler sends anything thrown here to handleError.
                withContext(Dispatchers.Main) {
                    // The search API reports results only; a failure it throws reaches
                    // handleError through the exception handler. The job waits for the results,
                    // so a cancelled job drops them.
                    val results = suspendCancellableCoroutine { continuation ->
                        apiRepository.getAutoSearchSuggestion(autoSuggestion) { continuation.resume(it) }
                    }
                    // The call returns a lambda, which is then invoked with the results.
                    handleHereMapAutoSearchResponse()(results)
                }
            }
        }
    }

    private fun isConnectedToNetwork(): Boolean {
        return application.isConnectedToInternet()
    }

    abstract fun onLocationItemClicked(poiDetail: PoiDetail, saveHistory: Boolean = true)

    abstract fun createResultItem(result: AutoSuggestionResult): MultipleRecyclerItem

    /** Handle Auto Suggestion*/
    internal fun handleHereMapAutoSearchResponse() = { results: List<AutoSuggestionResult> ->
        handleResponse(results)
    }

    /**
     * Results are dropped if their job was cancelled; an empty list only raises the error flag and
     * leaves the current items, spinner included, on screen.
     */
    private fun handleResponse(results: List<AutoSuggestionResult>) {
        if (searchJob != null && searchJob!!.isCancelled) {
            return
        }

        if (results.isEmpty()) {
            eventShowApiError.postValue(true)
            return
        }

        // Clearing also removes the LoadingItem and any default items still shown.
        placesList.clearAndDispatch()

        // Category and chain suggestions are skipped: results of types place, category, chain and
        // address yield two items.
        results.filterNot {
            it.resultType.equals("category")
        }.filterNot {
            it.resultType.equals("chain")
        }.map {
            createResultItem(it)
        }.let {
            placesList.addAllAndDispatch(it)
        }
        searchScrollToTopEvent.sendEvent(Unit)
        eventShowApiError.postValue(false)
    }

    /**
     * Falls back to a fixed message when the throwable has none; postValue lets this run from any
     * thread.
     */
    private fun handleError(exception: Throwable) {
        MyStarLogger.e(exception.message ?: "auto suggestion query failed", throwable = exception)
        eventShowApiError.postValue(true)
    }

    /**
     * Only the first PlacesViewItem with the my-location icon is updated; if placesList currently
     * shows results without it, nothing changes.
     */
    fun updateDeviceLocation(address: Address) {
        placesList.value.filterIsInstance<PlacesViewItem>().firstOrNull {
            it.imageRes.value == R.drawable.ic_my_location
        }?.updateAddress(address)
    }
}
