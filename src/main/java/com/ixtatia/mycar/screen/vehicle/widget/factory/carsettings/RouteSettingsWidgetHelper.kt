/*
 * Holds the service id rules for route settings: which activated ids enable the feature, and an
 * expiry check for id 538.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carsettings

import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class RouteSettingsWidgetHelper {

    // Any of these service ids enables route settings
    fun isServiceActive(activatedServiceIds: List<Int>) =
        activatedServiceIds.containsAnyOf(633, 634, 680)


    /**
     * Receives the expiring service as an argument, so the helper keeps no state.
     */
    fun isServiceRunningOut(vehicleTabExpiringService: VehicleTabExpiringService): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(538))

}
