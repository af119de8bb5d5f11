package com.ixtatia.mycar.screen.vehicle.widget

/**
 * A widget factory whose service can run out (a digital extra that the user bought).
 */
interface ExpirableWidgetFactory : WidgetFactory {

    fun isServiceRunningOut(): Boolean
}
