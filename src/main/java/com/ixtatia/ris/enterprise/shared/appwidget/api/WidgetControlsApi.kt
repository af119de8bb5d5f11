package com.ixtatia.ris.enterprise.shared.appwidget.api

/**
 * The remote controls that the medium home screen widget offers for the selected vehicle.
 */
interface WidgetControlsApi {
    fun getWidgetControls(): List<WidgetControl>
}
