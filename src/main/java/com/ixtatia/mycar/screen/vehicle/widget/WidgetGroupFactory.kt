package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus

/**
 * Makes a group of the vehicle tab's widgets from the car status.
 */
interface WidgetGroupFactory {
    suspend fun createGroup(carStatus: CarStatus): List<Widget>
}
