package com.ixtatia.ris.enterprise.shared.appwidget.manager

/**
 * Reloads the widgets' vehicle status on the periodic work's schedule and redraws the widgets.
 */
interface WidgetPeriodicHandler {
    suspend fun triggerWidgetPeriodicUpdate()
}
