package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mycar.screen.vehicle.widget.tracking.TrackingValueEvaluator
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Tracks the fuel and charge group under the name of the header it shows: "charge" for a purely
 * electric vehicle, "fuel_and_charge" for any other (as FuelAndChargeHeaderResolutionStrategy).
 */
class FuelAndChargeTrackingEvaluator(
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) : TrackingValueEvaluator {
    override fun resolve(): String =
        if (vehicleCapabilitiesProvider.isPureElectric) "charge" else "fuel_and_charge"
}
