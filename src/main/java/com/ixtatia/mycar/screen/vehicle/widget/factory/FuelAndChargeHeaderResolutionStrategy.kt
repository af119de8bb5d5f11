/*
 * Picks the category header text for the vehicle tab: pure electric vehicles get the charge-only
 * header and all others get the fuel-and-charge header. The text is read from the Context on each
 * resolveHeader call.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.vehicle.widget.HeaderResolutionStrategy
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class FuelAndChargeHeaderResolutionStrategy(
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val context: Context
) : HeaderResolutionStrategy {

    override fun resolveHeader(): String {
        val header = if (vehicleCapabilitiesProvider.isPureElectric) {
            R.string.mystar_vehicle_tab_category_header_charge
        } else {
            R.string.mystar_vehicle_tab_category_header_fuel_and_charge
        }
        return context.getString(header)
    }
}
