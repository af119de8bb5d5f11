package com.ixtatia.mycar.screen.vehicle.widget

/** The header text of a widget group; null for a group without a header. */
interface HeaderResolutionStrategy {
    fun resolveHeader(): String?
}
