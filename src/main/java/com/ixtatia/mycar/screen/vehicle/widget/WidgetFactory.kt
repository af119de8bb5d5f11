package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus

/**
 * Makes one widget of the vehicle tab from the car status, when the vehicle has it.
 */
interface WidgetFactory {

    suspend fun shouldShowWidget(carStatus: CarStatus): Boolean

    suspend fun create(carStatus: CarStatus): Widget
}
