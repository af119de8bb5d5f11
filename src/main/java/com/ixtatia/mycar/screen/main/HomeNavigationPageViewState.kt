package com.ixtatia.mycar.screen.main

import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfo

/**
 * What the home navigation page shows: the latest change of its tabs, background or bottom bar
 * ([legacyState]) and the badges of the bottom navigation items.
 */
data class HomeNavigationPageViewState(
    val legacyState: LegacyHomeNavigationPageViewState? = null,
    val bottomNavigationInfos: List<BottomNavigationInfo> = emptyList(),
) {
    /** The page reads [legacyState] under this name. */
    val legacyViewState: LegacyHomeNavigationPageViewState?
        get() = legacyState

    /** The page reads [bottomNavigationInfos] under this name. */
    val bottomNavigationInfo: List<BottomNavigationInfo>
        get() = bottomNavigationInfos
}

/**
 * A change of the home navigation page: the brand's background pattern, whether a vehicle is
 * available (the bottom bar shows), the tab to open, or whether the vehicle tab shows.
 */
sealed class LegacyHomeNavigationPageViewState {
    data class DisplayCarBrandBackgroundPattern(val brand: Brand) : LegacyHomeNavigationPageViewState()
    data class DisplayVehicleAvailability(val isVehicleAvailable: Boolean) : LegacyHomeNavigationPageViewState()
    data class TabItemNavigation(val tabItem: TabItem) : LegacyHomeNavigationPageViewState()
    data class VehicleTabVisibility(val isVehicleTabVisible: Boolean) : LegacyHomeNavigationPageViewState()
}
