/*
 * Sends every non-null vehicle info emission to MainActivity through SelectedVehicleCollector and
 * drops the nulls.
 */
package com.ixtatia.mycar.screen.main

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MainActivity.observeSelectedVehicle() {
    vehicleInfoManager.vehicleInfoFlow.filterNotNull().collect(SelectedVehicleCollector(this@observeSelectedVehicle))
}
