package com.ixtatia.mycar.screen.vehicle.widget.factory.expiringsoon

import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory

/**
 * Whether the service of any widget of the vehicle tab runs out soon.
 */
class VehicleTabExpireAbleWidgetHelper(private val widgetFactories: List<ExpirableWidgetFactory>) {

    fun isAnyWidgetRunningOut(): Boolean = widgetFactories.any { it.isServiceRunningOut() }
}
