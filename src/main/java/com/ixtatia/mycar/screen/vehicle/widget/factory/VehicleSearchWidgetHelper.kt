/*
 * Holds the vehicle finder's service check and picks the widget text based on whether a valid
 * vehicle position is known.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class VehicleSearchWidgetHelper {

    fun isServiceActive(activatedServices: List<Int>): Boolean {
        // 576: service id of the vehicle finder
        return activatedServices.containsAnyOf(intArrayOf(576))
    }

    fun evaluateDynamicContent(
        vehicleDataProvider: VehicleDataProvider, context: Context
    ): WidgetContent {
        // A non-null position gives the view-on-maps text, marked as information. A null position
        // gives the not-available text with neither flag set. warningActive is false in both
        // cases.
        return if (vehicleDataProvider.positionIfValid != null) {
            WidgetContent(
                value = context.getString(R.string.mystar_widget_vehicle_search_status_view_on_maps),
                warningActive = false,
                isInformation = true
            )
        } else {
            WidgetContent(
                value = context.getString(R.string.mystar_widget_vehicle_search_status_not_available),
                warningActive = false,
                isInformation = false
            )
        }
    }
}
