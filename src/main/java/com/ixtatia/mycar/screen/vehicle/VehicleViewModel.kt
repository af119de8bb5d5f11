/*
 * Builds the vehicle screen's widget list and search UI state. Car status, next general inspection
 * and widget update triggers, plus feature highlight changes, each rebuild the widget group, which
 * is handed to the search service rather than shown directly. The service's search state is the
 * only source of the widgets placed in the view state, so every list change passes through
 * updateWidgetsFromSearchService. UI callbacks forward to the search, tracking and view services,
 * and they read and copy the one shared mutableViewState. Quick filter clicks also push a scroll
 * index through mutableScrollFlow.
 */
package com.ixtatia.mycar.screen.vehicle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.leafpage.whatisnew.flow.FeatureHighlightStateManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.screen.vehicle.domain.SearchState
import com.ixtatia.mycar.screen.vehicle.domain.VehicleWidgetSearchService
import com.ixtatia.mycar.screen.vehicle.domain.tracking.search.WidgetTrackingService
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.WidgetType
import com.ixtatia.mycar.screen.vehicle.widget.WidgetUpdateManager
import com.ixtatia.ris.enterprise.shared.ui.compose.quickfilter.QuickFilterItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The state holders have defaults and are constructor parameters, so a caller can pass in its own
 * flows and watch them. The update manager, highlight manager and aftersales provider are used
 * only inside init.
 */
@Suppress("LongParameterList")
class VehicleViewModel(
    private val widgetGroupFactory: WidgetGroupFactory,
    private val mutableViewState: MutableStateFlow<VehicleViewState> = MutableStateFlow(
        VehicleViewState()
    ),
    private val screenViewTracker: ScreenViewAnalytics,
    private val carStatusManager: CarStatusManager,
    val navigationCommand: MutableLiveEvent<Command.Navigation> = MutableLiveEvent(),
    widgetUpdateManager: WidgetUpdateManager,
    featureInformationStateManager: FeatureHighlightStateManager,
    aftersalesInfoProvider: AftersalesInfoProvider,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val vehicleWidgetSearchService: VehicleWidgetSearchService,
    internal val mutableScrollFlow: MutableSharedFlow<Int> = MutableSharedFlow(),
    private val vehicleViewService: VehicleViewService,
    private val trackingService: WidgetTrackingService,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Gets the view state vehicle view model
     */
    val viewState: StateFlow<VehicleViewState> = mutableViewState

    /**
     * Gets the scrollToIndexCommand
     */
    val scrollToIndexCommand: Flow<Int> = mutableScrollFlow

    /**
     * All three subscriptions run in viewModelScope, so they stop when the ViewModel is cleared.
     */
    init {
        // combine emits only after each of the three flows has emitted at least once. After that,
        // any new value reruns the block with the latest values. Only carStatus is used; the other
        // two values act purely as refresh triggers.
        val updateCarStatusFlow = combine(
            carStatusManager.carStatusFlow,
            aftersalesInfoProvider.nextGeneralInspectionFlow,
            widgetUpdateManager.updateTriggers,
        ) { carStatus, _, _ ->
            MyStarLogger.v("Received state update on second combine", TAG)
            updateWidgets(carStatus)
        }

        // combine is cold, so nothing is collected until launchIn starts it.
        updateCarStatusFlow.launchIn(viewModelScope)

        featureInformationStateManager.featureHighlightChangeFlow
            .onEach { highlightChange ->
                MyStarLogger.v("Updating widgets, received feature highlight change $highlightChange,", TAG)
                // No argument is passed, so the default reads the current carStatusFlow value.
                updateWidgets()
            }.launchIn(viewModelScope)

        vehicleWidgetSearchService.searchState
            .onEach(::updateWidgetsFromSearchService).launchIn(viewModelScope)
    }

    /**
     * The widgets built here are not written to the view state. They reach it only when the search
     * service emits a new searchState.
     */
    private suspend fun updateWidgets(
        carStatus: CarStatus? = carStatusManager.carStatusFlow.value
    ) {
        MyStarLogger.v("Updating widgets", TAG)
        // A missing car status yields an empty list. That list is still passed on, so any earlier
        // widgets are replaced.
        val widgets = carStatus?.let { widgetGroupFactory.createGroup(carStatus) } ?: run {
            MyStarLogger.w("Returning empty list of widgets as there is no car status available", TAG)
            emptyList<Widget>()
        }

        val featureStatusWidgetAmount = widgets.count { widget -> widget.widgetType == WidgetType.FEATURE_STATUS }

        // Keeps the positions of widgets that span the screen width; for spanning flags [true,
        // false, true] the result is [0, 2].
        val fullScreenWidgets = widgets
            .map { widget -> widget.shouldSpanScreenWidth() }
            .mapIndexedNotNull { index, spanning ->
                if (spanning) index else null
            }.toList()

        // Quick filters are rebuilt from the current search state and the search status already in
        // the view state, since no new status is derived here.
        mutableViewState.emit(
            viewState.value.copy(
                searchFeatureActive = activeFeatureFlagsManager.isFeatureActive(
                    "ris-mystar-vehicle-tab-search"
                ),
                quickFiltersState = createQuickFilterState(
                    vehicleWidgetSearchService.searchState.value, viewState.value.searchStatus
                )
            )
        )

        MyStarLogger.v("List of widgets from carStatus $widgets", TAG)
        // orEmpty passes an empty identifier instead of null when there is no car status or
        // vehicle info.
        vehicleWidgetSearchService.updateCarStatusList(
            widgets, fullScreenWidgets, carStatus?.vehicleInfo?.finOrVin.orEmpty(), featureStatusWidgetAmount
        )
    }

    private suspend fun updateWidgetsFromSearchService(searchState: SearchState) {
        MyStarLogger.v("Updated list of widgets ${searchState.widgets}", TAG)
        // The new status is computed first so the quick filter state below uses it, not the stale
        // status still held in viewState.
        val newSearchStatus = getSearchStatus(searchState)

        mutableViewState.emit(
            viewState.value.copy(
                widgets = searchState.widgets,
                widgetListMetaData = WidgetListMetaData(
                    searchState.metaDataList, searchState.totalAmountVisibleFeatures
                ),
                recentWidgets = searchState.recentWidgets,
                searchFeatureActive = activeFeatureFlagsManager.isFeatureActive(
                    featureKey = "ris-mystar-vehicle-tab-search"
                ),
                searchStatus = newSearchStatus,
                quickFiltersState = createQuickFilterState(searchState, newSearchStatus)
            )
        )
    }

    private fun createQuickFilterState(
        searchState: SearchState,
        newSearchStatus: SearchStatus
    ) = vehicleViewService.createQuickFilterViewState(
        viewState.value.quickFiltersState, searchState, newSearchStatus
    )

    /**
     * For example, a started search with empty input and two recent widgets gives
     * SEARCH_STARTED_WITH_RECENT. Typed input that matches nothing gives
     * SEARCH_STARTED_WITHOUT_RESULTS.
     */
    private fun getSearchStatus(
        searchState: SearchState
    ): SearchStatus = when {
        // In this branch the search is open but nothing is typed, so the outcome depends only on
        // whether recent widgets exist.
        searchState.searchStarted && searchState.searchInput.isEmpty() ->
            if (searchState.recentWidgets.isEmpty()) {
                SearchStatus.SEARCH_STARTED_WITHOUT_RECENT
            } else {
                SearchStatus.SEARCH_STARTED_WITH_RECENT
            }

        // Typed input: the result depends on whether the filtered widget list is empty.
        searchState.searchStarted && searchState.searchInput.isNotEmpty() ->
            if (searchState.widgets.isEmpty()) {
                SearchStatus.SEARCH_STARTED_WITHOUT_RESULTS
            } else SearchStatus.SEARCH_RESULTS

        else -> SearchStatus.NO_SEARCH_ACTIVE
    }

    /**
     * Called when a widget was selected
     */
    fun onWidgetSelected(widget: Widget, position: Int, selectionFromRecent: Boolean) {
        MyStarLogger.d("onWidgetSelected position: $position, $widget", TAG)
        // If there is no evaluator or it returns null, only a warning is logged and no navigation
        // event is sent.
        widget.onUserInteractedCommandEvaluator?.invoke()?.let { command ->
            navigationCommand.sendEvent(command)
        } ?: MyStarLogger.w("Not able to execute command as command is null for $widget", TAG)

        // Tracking runs whether or not a navigation command was sent.
        trackingService.trackWidgetSelected(
            widget = widget,
            searchStarted = vehicleWidgetSearchService.searchStarted,
            selectionFromRecent = selectionFromRecent,
            totalAmountVisibleFeatures = viewState.value.widgetListMetaData.totalAmountVisibleFeatures
        )
        // The search service learns of the selection only after REORDERING_DELAY, in a coroutine,
        // so this method returns at once.
        viewModelScope.launch {
            delay(REORDERING_DELAY)
            vehicleWidgetSearchService.onWidgetSelected(widget)
        }
    }

    /**
     * Runs only if this ViewModel has been added as an observer of a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModelScope.launch {
            screenViewTracker.trackScreenView("widgets")
            // Rebuilds the widgets from the latest car status each time the screen resumes, even
            // if no flow has emitted.
            updateWidgets(carStatusManager.carStatusFlow.value)
        }
    }

    /**
     * Called when a search is started in the UI
     */
    fun onSearchStarted() {
        MyStarLogger.v("onSearchStarted", TAG)
        viewModelScope.launch {
            // Clearing the flag first lets the next onSearchChanged track the search trigger again
            // for this new session.
            resetSearchTracking()
            vehicleWidgetSearchService.onSearchStarted()
        }
    }

    private fun resetSearchTracking() {
        MyStarLogger.v("resetSearchTracking", TAG)
        mutableViewState.value = mutableViewState.value.copy(trackedSearch = false)
    }

    /**
     * Called when a search is canceled in the UI
     */
    fun onSearchCanceled() {
        MyStarLogger.v("onSearchCanceled", TAG)
        viewModelScope.launch {
            // After cancelling, the quick filter selection goes back to the first item.
            vehicleWidgetSearchService.onSearchCanceled()
            mutableViewState.value = viewState.value.copy(
                quickFiltersState = viewState.value.quickFiltersState.copy(
                    selectedIndex = 0
                )
            )
        }
    }

    /**
     * Called when the search query in the UI is changed
     */
    fun onSearchChanged(searchInput: String) {
        MyStarLogger.v("onSearchChanged searchInput:$searchInput", TAG)
        viewModelScope.launch {
            // Tracking is checked before the filter update and fires at most once per search
            // session, until resetSearchTracking clears the flag.
            trackSearchTrigger()
            vehicleWidgetSearchService.updateSearchFilter(searchInput)
        }
    }

    private fun trackSearchTrigger() {
        // This local snapshot hides the viewState property; the copy below is made from this
        // snapshot.
        val viewState = mutableViewState.value
        if (viewState.trackedSearch.not()) {
            MyStarLogger.v("Tracking search trigger", TAG)
            trackingService.trackSearchTrigger()
            mutableViewState.value = viewState.copy(
                trackedSearch = true
            )
        } else {
            MyStarLogger.v("Search tracking skipped as it was already done for this search session", TAG)
        }
    }

    /**
     * Called when the recent widgets clear button is clicked
     */
    fun onRecentClearClicked() {
        MyStarLogger.v("onRecentClearClicked", TAG)
        viewModelScope.launch {
            // The search service handles the clearing; the resulting state returns through the
            // searchState subscription.
            vehicleWidgetSearchService.clearRecentWidgets()
        }
    }

    /**
     * Gets called when the user taps on a quickfilter
     */
    fun onQuickFilterClicked(index: Int, item: QuickFilterItem) {
        MyStarLogger.v("onQuickFilterClicked index$index, item:$item", TAG)
        // The selection is updated before the scroll index is looked up, so the lookup sees the
        // new selection.
        trackingService.trackQuickFilterSelected(item)
        mutableViewState.value = vehicleViewService.updateQuickFilterSelection(mutableViewState.value, index)
        val indexToScroll = vehicleViewService.findWidgetIndexToScroll(mutableViewState.value, index)
        viewModelScope.launch {
            // A null index means there is nothing to scroll to, and nothing is emitted.
            indexToScroll?.let {
                // A MutableSharedFlow created with defaults has no replay or buffer. With no
                // collector the index is dropped; otherwise emit suspends until collectors receive
                // it.
                mutableScrollFlow.emit(it)
            }
        }
    }

    /**
     * Gets called when the first visible top widget changed
     */
    fun onTopWidgetChanged(widgetPosition: Int) {
        // The view service returns a whole new state from the current one and the first visible
        // position.
        mutableViewState.value = vehicleViewService.updateStateWhenTopWidgetChanged(
            mutableViewState.value,
            widgetPosition
        )
    }

    /**
     * Gets called when it changes whether the widget list can be scrolled
     */
    fun onScrollPossibleChanged(canScroll: Boolean) {
        // Only the canScroll flag changes; every other field is kept.
        mutableViewState.value = viewState.value.copy(canScroll = canScroll)
    }

    companion object {
        private const val TAG = "VehicleViewModel"
        /**
         * Milliseconds that onWidgetSelected waits before telling the search service about a
         * selection.
         */
        private const val REORDERING_DELAY = 400L
    }
}
