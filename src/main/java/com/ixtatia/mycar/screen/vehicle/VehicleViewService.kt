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
     * The filters of the groups in the search's widgets, keeping the current selection (the first
     * group when none is selected). Shown only with the feature on and no search active.
     */
    fun createQuickFilterViewState(
        current: QuickFiltersState,
        searchState: SearchState,
        searchStatus: SearchStatus
    ): QuickFiltersState {
        val headers = searchState.widgets.filterIsInstance<HeaderWidget>()
        val selectedId = current.quickFiltersItems.firstOrNull { it.selected }?.id
            ?.takeIf { id -> headers.any { it.id.toString() == id } }
            ?: headers.firstOrNull()?.id?.toString()
        val items = headers.map { header ->
            QuickFilterItem(
                id = header.id.toString(),
                title = header.text,
                selected = header.id.toString() == selectedId,
                testAutomationId = header.testAutomationId.toString(),
                trackingLinkName = header.trackingLinkName,
            )
        }
        return QuickFiltersState(
            enabled = items.isNotEmpty() &&
                searchStatus == SearchStatus.NO_SEARCH_ACTIVE &&
                activeFeatureFlagsManager.isFeatureActive(LaunchDarklyKeys.LD_VEHICLE_TAB_QUICK_FILTERS),
            quickFiltersItems = items
        )
    }

    /** Selects the filter at [index] (and no other). */
    fun updateQuickFilterSelection(state: VehicleViewState, index: Int): VehicleViewState =
        state.copy(
            quickFiltersState = state.quickFiltersState.copy(
                quickFiltersItems = state.quickFiltersState.quickFiltersItems.mapIndexed { i, item ->
                    item.copy(selected = i == index)
                }
            )
        )

    /** The position of the group header of the filter at [index]; null when it isn't listed. */
    fun findWidgetIndexToScroll(state: VehicleViewState, index: Int): Int? {
        val filterId = state.quickFiltersState.quickFiltersItems.getOrNull(index)?.id ?: return null
        return state.widgets.indexOfFirst { it is HeaderWidget && it.id.toString() == filterId }
            .takeIf { it >= 0 }
    }

    /** Selects the filter of the group that the widget at [widgetPosition] belongs to. */
    fun updateStateWhenTopWidgetChanged(state: VehicleViewState, widgetPosition: Int): VehicleViewState {
        val header = state.widgets.take(widgetPosition + 1).lastOrNull { it is HeaderWidget } ?: return state
        val index = state.quickFiltersState.quickFiltersItems.indexOfFirst { it.id == header.id.toString() }
        if (index < 0 || state.quickFiltersState.quickFiltersItems[index].selected) return state
        return updateQuickFilterSelection(state, index)
    }
}
