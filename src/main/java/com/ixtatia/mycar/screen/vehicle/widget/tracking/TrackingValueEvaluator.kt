package com.ixtatia.mycar.screen.vehicle.widget.tracking

/** The tracking link name of a widget group's header. */
interface TrackingValueEvaluator {
    fun resolve(): String
}
