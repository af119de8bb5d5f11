/*
 * Turns the stored recent widget ids of a vehicle into the matching FeatureStatusWidget objects
 * from the current widget list, and passes selections and clears on to
 * VehicleWidgetRecentDataStorage. On each read, ids with no matching widget are deleted from
 * storage one by one before the result is built.
 */
package com.ixtatia.mycar.screen.vehicle.domain

import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class VehicleWidgetRecentService constructor(
    private val vehicleWidgetRecentDataStorage: VehicleWidgetRecentDataStorage
) {

    companion object {
        private const val TAG = "VehicleWidgetRecentService"
    }

    fun getRecentWidgets(vinOrFin: String, widgets: List<Widget>): List<FeatureStatusWidget> {
        val savedWidgets = vehicleWidgetRecentDataStorage.getWidgets(vinOrFin)
        MyStarLogger.d("loaded saved widgets $savedWidgets", TAG)
        checkForDisabledRecentWidget(savedWidgets, widgets, vinOrFin)
        // Built from the list loaded before the deletions, so it keeps the stored order; for each
        // id the first widget with that trackingLinkName is used, and ids without a match become
        // null and are dropped.
        return savedWidgets.map { trackingLinkName ->
            widgets.filterIsInstance<FeatureStatusWidget>()
                .firstOrNull { it.trackingLinkName == trackingLinkName }
        }.filterNotNull()
    }

    fun onWidgetSelected(vinOrFin: String, widget: FeatureStatusWidget) {
        vehicleWidgetRecentDataStorage.saveWidget(vinOrFin, widget.trackingLinkName)
    }

    fun clearRecentWidgets(vinOrFin: String) {
        vehicleWidgetRecentDataStorage.deleteWidgets(vinOrFin)
    }

    private fun checkForDisabledRecentWidget(
        recentWidgets: List<String>,
        widgets: List<Widget>,
        vinOrFin: String
    ) {
        recentWidgets.forEach { trackingLinkName ->
            if (widgets.filterIsInstance<FeatureStatusWidget>()
                    .none { it.trackingLinkName == trackingLinkName }
            ) {
                MyStarLogger.d("widget not found -> deleted from recent $trackingLinkName")
                // Each call reads and rewrites the stored string again.
                removeDisabledRecent(vinOrFin, trackingLinkName)
            }
        }
    }

    private fun removeDisabledRecent(vinOrFin: String, widgetId: String) {
        vehicleWidgetRecentDataStorage.deleteWidget(vinOrFin, widgetId)
    }

}
