package com.ixtatia.mycar.screen.vehicle.widget

import kotlinx.coroutines.flow.Flow

/** Tells the vehicle tab when its widgets must be built again. */
interface WidgetUpdateManager {
    val updateTriggers: Flow<Unit>
}
