/*
 * The vehicle tab entry with its dot hidden, used when no dot should show.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.vehicle

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfo

val defaultVehicleTabBottomNavigationInfo = BottomNavigationInfo(
    menuId = R.id.id_vehicle_services_tab,
    dotIndicatorVisible = false
)
