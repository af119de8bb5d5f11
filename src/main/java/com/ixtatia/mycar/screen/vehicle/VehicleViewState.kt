package com.ixtatia.mycar.screen.vehicle

import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.ris.enterprise.shared.ui.compose.quickfilter.QuickFilterItem

/** What the search keeps about the widget list: its metadata entries and the visible features. */
data class WidgetListMetaData(
    val metaDataList: List<Int> = emptyList(),
    val totalAmountVisibleFeatures: Int = 0,
)

/** The vehicle tab's quick filters: one per widget group, shown when [enabled]; one is selected. */
data class QuickFiltersState(
    val enabled: Boolean = false,
    val filters: List<QuickFilterItem> = emptyList(),
    val selectedIndex: Int = 0,
) {
    /** The filters, the one at [selectedIndex] marked selected. */
    val quickFiltersItems: List<QuickFilterItem>
        get() = filters.mapIndexed { index, item -> item.copy(selected = index == selectedIndex) }
}

/**
 * The vehicle tab: its widgets (or the search's results), the recently opened ones, the search and
 * quick filter state, and whether the list can scroll.
 */
data class VehicleViewState(
    val widgets: List<Widget> = emptyList(),
    val widgetListMetaData: WidgetListMetaData = WidgetListMetaData(),
    val recentWidgets: List<FeatureStatusWidget> = emptyList(),
    val searchFeatureActive: Boolean = false,
    val searchStatus: SearchStatus = SearchStatus.NO_SEARCH_ACTIVE,
    val quickFiltersState: QuickFiltersState = QuickFiltersState(),
    val trackedSearch: Boolean = false,
    val canScroll: Boolean = false,
) {
    /** The screen reads [searchFeatureActive] under this name. */
    val searchEnabled: Boolean
        get() = searchFeatureActive

    /** The screen reads [canScroll] under this name. */
    val scrollPossible: Boolean
        get() = canScroll
}
