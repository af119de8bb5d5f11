package com.ixtatia.mycar.screen.vehicle.domain

import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget

/**
 * The vehicle tab's widgets as the search leaves them: the matching (or all) widgets, the recently
 * opened ones, the list metadata of hidden entries, and the search input.
 */
data class SearchState(
    val searchedWidgets: List<Widget> = emptyList(),
    val recentWidgets: List<FeatureStatusWidget> = emptyList(),
    val hidden: List<Int> = emptyList(),
    val searchStarted: Boolean = false,
    val searchInput: String = "",
    val totalAmountVisibleFeatures: Int = 0,
) {
    /** The widgets to show; the screen reads [searchedWidgets] under this name. */
    val widgets: List<Widget>
        get() = searchedWidgets

    /** The list metadata; the screen reads [hidden] under this name. */
    val metaDataList: List<Int>
        get() = hidden
}
