package com.ixtatia.mycar.screen.vehicle

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.vehicle.domain.SearchState
import com.ixtatia.mycar.screen.vehicle.widget.HeaderWidget
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys
import com.ixtatia.ris.enterprise.shared.ui.compose.quickfilter.QuickFilterItem

/**
 * The vehicle tab's quick filters: one per widget group (the group's header widget). Selecting one
 * scrolls to its group; scrolling selects the group of the top visible widget.
 */
class VehicleViewService(
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager
) {

    /**
     * The filters of the groups in the search's widgets, keeping the selected group (the first
     * one when it is gone). Shown only with the feature on and no search active.
     */
    fun createQuickFilterViewState(
        current: QuickFiltersState,
        searchState: SearchState,
        searchStatus: SearchStatus
    ): QuickFiltersState {
        val headers = searchState.widgets.filterIsInstance<HeaderWidget>()
        val selectedId = current.filters.getOrNull(current.selectedIndex)?.id
        val filters = headers.map { header ->
            QuickFilterItem(
                id = header.id.toString(),
                title = header.text,
                selected = false,
                testAutomationId = header.testAutomationId.toString(),
                trackingLinkName = header.trackingLinkName,
            )
        }
        return QuickFiltersState(
            enabled = filters.isNotEmpty() &&
                searchStatus == SearchStatus.NO_SEARCH_ACTIVE &&
                activeFeatureFlagsManager.isFeatureActive(LaunchDarklyKeys.LD_VEHICLE_TAB_QUICK_FILTERS),
            filters = filters,
            selectedIndex = filters.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
        )
    }

    /** Selects the filter at [index]. */
    fun updateQuickFilterSelection(state: VehicleViewState, index: Int): VehicleViewState =
        state.copy(quickFiltersState = state.quickFiltersState.copy(selectedIndex = index))

    /** The position of the group header of the filter at [index]; null when it isn't listed. */
    fun findWidgetIndexToScroll(state: VehicleViewState, index: Int): Int? {
        val filterId = state.quickFiltersState.filters.getOrNull(index)?.id ?: return null
        return state.widgets.indexOfFirst { it is HeaderWidget && it.id.toString() == filterId }
            .takeIf { it >= 0 }
    }

    /** Selects the filter of the group that the widget at [widgetPosition] belongs to. */
    fun updateStateWhenTopWidgetChanged(state: VehicleViewState, widgetPosition: Int): VehicleViewState {
        val header = state.widgets.take(widgetPosition + 1).lastOrNull { it is HeaderWidget } ?: return state
        val index = state.quickFiltersState.filters.indexOfFirst { it.id == header.id.toString() }
        if (index < 0 || index == state.quickFiltersState.selectedIndex) return state
        return updateQuickFilterSelection(state, index)
    }
}
