/*
 * Fixed descriptors for the map tab: one with its dot indicator hidden and one with it shown.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.map

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfo

val defaultMapBottomNavigationInfo = BottomNavigationInfo(
    R.id.id_map_tab,
    dotIndicatorVisible = false,
)

val selectedMapBottomNavigationInfo = BottomNavigationInfo(
    R.id.id_map_tab,
    dotIndicatorVisible = true,
)
