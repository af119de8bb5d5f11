/*
 * Holds the widget list, hidden metadata and search input for one vehicle screen and publishes a
 * new SearchState through searchState after every change. Each public suspend method updates the
 * fields first and then calls applySearchFilter, which chooses between a search view with recent
 * widgets and the plain list, so the emitted state follows the latest field values. The lists
 * start empty, so nothing is shown until updateCarStatusList supplies data.
 */
package com.ixtatia.mycar.screen.vehicle.domain

import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VehicleWidgetSearchService constructor(
    private val vehicleWidgetRecentService: VehicleWidgetRecentService,
    private val mutableSearchState: MutableStateFlow<SearchState> = MutableStateFlow(
        SearchState()
    )
) {

    companion object {
        private const val TAG = "VehicleWidgetSearchService"
    }

    internal var searchStarted = false
    internal var totalAmountVisibleFeatures = 0
    internal var vinOrFin = ""
    internal var searchInput = ""
    private var carStatusWidgets: List<Widget> = emptyList()
    private var carStatusMetaDataList: List<Int> = emptyList()
    val searchState: StateFlow<SearchState> = mutableSearchState

    suspend fun updateCarStatusList(
        widgets: List<Widget>,
        metaDataList: List<Int>,
        vinOrFin: String,
        totalAmountVisibleFeatures: Int
    ) {
        this.carStatusWidgets = widgets
        this.carStatusMetaDataList = metaDataList
        this.totalAmountVisibleFeatures = totalAmountVisibleFeatures
        // Switching to another vehicle id ends any open search, while the same id keeps it open.
        if (this.vinOrFin != vinOrFin) searchStarted = false
        this.vinOrFin = vinOrFin
        applySearchFilter(carStatusWidgets, carStatusMetaDataList, totalAmountVisibleFeatures)
    }

    suspend fun onSearchStarted() {
        searchStarted = true
        applySearchFilter(carStatusWidgets, carStatusMetaDataList, totalAmountVisibleFeatures)
    }

    suspend fun onSearchCanceled() {
        searchStarted = false
        searchInput = ""
        applySearchFilter(carStatusWidgets, carStatusMetaDataList, totalAmountVisibleFeatures)
    }

    suspend fun updateSearchFilter(searchInput: String) {
        this.searchInput = searchInput
        applySearchFilter(carStatusWidgets, carStatusMetaDataList, totalAmountVisibleFeatures)
    }

    suspend fun onWidgetSelected(widget: Widget) {
        // Selections are recorded as recent only during a search and only for FeatureStatusWidget;
        // other selections are ignored without emitting.
        if (widget is FeatureStatusWidget && searchStarted) {
            vehicleWidgetRecentService.onWidgetSelected(vinOrFin, widget)
            applySearchFilter(carStatusWidgets, carStatusMetaDataList, totalAmountVisibleFeatures)
        }
    }

    suspend fun clearRecentWidgets() {
        vehicleWidgetRecentService.clearRecentWidgets(vinOrFin)
        // Only recentWidgets is replaced in the current state; the search results are not
        // refiltered.
        mutableSearchState.emit(mutableSearchState.value.copy(recentWidgets = emptyList()))
    }

    private suspend fun applySearchFilter(
        widgets: List<Widget>,
        metaDataList: List<Int>,
        totalAmountVisibleFeatures: Int
    ) {
        if (searchStarted) {
            // An empty input shows every widget, while a non-empty one keeps only
            // FeatureStatusWidget entries, so other widget types disappear as soon as the user
            // types.
            val filtered =
                if (searchInput.isNotEmpty()) getFilteredWidgets(widgets) else widgets
            // Recent widgets are looked up against the full list, not the filtered one, so they do
            // not depend on the input; this call may also delete stale ids from storage.
            val recentWidgets = vehicleWidgetRecentService.getRecentWidgets(vinOrFin, widgets)
            MyStarLogger.v("Emit filtered list of widgets $filtered", TAG)
            mutableSearchState.emit(
                SearchState(
                    searchedWidgets = filtered,
                    recentWidgets = recentWidgets,
                    hidden = emptyList(),
                    searchStarted = searchStarted,
                    searchInput = searchInput,
                    totalAmountVisibleFeatures = totalAmountVisibleFeatures
                )
            )
        } else {
            MyStarLogger.v("No filter active emitting list of widgets $widgets", TAG)
            // Outside a search recentWidgets keeps its SearchState default and metaDataList is
            // passed as hidden, whereas the search branch above always empties hidden.
            mutableSearchState.emit(
                SearchState(
                    searchedWidgets = widgets,
                    searchStarted = searchStarted,
                    searchInput = searchInput,
                    totalAmountVisibleFeatures = totalAmountVisibleFeatures,
                    hidden = metaDataList
                )
            )
        }
    }

    /**
     * A widget matches when its title or searchTags contain the input, ignoring case, so "door"
     * matches a title "Doors".
     */
    private fun getFilteredWidgets(widgets: List<Widget>): List<Widget> = widgets
        .filterIsInstance<FeatureStatusWidget>()
        .filter { widget ->
            widget.title.contains(searchInput, true) || widget.searchTags.contains(
                searchInput, true
            )
        }


}
