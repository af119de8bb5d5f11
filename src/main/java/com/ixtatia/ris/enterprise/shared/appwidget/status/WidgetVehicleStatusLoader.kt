package com.ixtatia.ris.enterprise.shared.appwidget.status

import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus

/**
 * A source of the selected vehicle's widget status.
 */
interface WidgetVehicleStatusLoader {
    suspend fun loadStatus(): WidgetVehicleStatus?
}
