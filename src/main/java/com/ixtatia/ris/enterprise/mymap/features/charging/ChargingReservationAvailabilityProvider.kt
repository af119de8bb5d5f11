/*
 * Reports feature availability by combining a named feature check, two service-based visibility
 * checks and the vehicle's pure-electric capability.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class ChargingReservationAvailabilityProvider(
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {

    /**
     * Checks short-circuit left to right, so the first false result stops the rest from being
     * queried.
     */
    fun isFeatureAvailable() = featureVisibilityCheckerAbstraction.isFeatureVisible(
        "ris-mystar-charging-station-reservation"
    ) && featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(
        667
    ) && featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(
        683
    ) && vehicleCapabilitiesProvider.isPureElectric
}
