/*
 * Formats HvBatteryHealth values into localized display strings through the Context's string
 * resources. getViewState fills each field of HvBatteryHealthViewState and hands the
 * update-distance text to getUpdatedText, which is the only part that needs the vehicle's distance
 * unit.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.MappedDistanceUnit
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.convert
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.HvBatteryHealth
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.getRoundedDistanceStringWithSpaces
import com.ixtatia.ris.enterprise.shared.utils.kilometersToMeters

class HvBatteryHealthViewService(val context: Context) {

    /**
     * Health, updated and description are always set, while capacity is null when no reserve
     * capacity is reported, so the view can leave that line out.
     */
    fun getViewState(batteryHealth: HvBatteryHealth, distanceUnit: MappedDistanceUnit): HvBatteryHealthViewState {
        return HvBatteryHealthViewState(
            health = context.getString(
                R.string.mycar_common_value_unit_ratio_percent_android,
                batteryHealth.batteryStateOfHealth.toLocalizedString(),
            ),
            updated = getUpdatedText(batteryHealth.batteryStateOfHealthDistanceUpdate, distanceUnit),
            capacity = batteryHealth.batteryStateOfHealthReserveCapacity?.let {
                // This runs only for a non-null reserve capacity, which is shown with
                // DECIMAL_PLACES decimals, whereas health uses toLocalizedString's default.
                context.getString(
                    R.string.mystar_leafpage_vehiclebattery_health_alert_reserve_capacity,
                    it.toLocalizedString(DECIMAL_PLACES),
                )
            },
            description = context.getString(R.string.mystar_leafpage_vehiclebattery_health_alert_description),
        )
    }

    /**
     * The update distance arrives in kilometres and is converted to metres and cut to Int before
     * the rounding helper formats it in the unit that distanceUnit.convert() produces.
     */
    private fun getUpdatedText(kilometers: Int, distanceUnit: MappedDistanceUnit): String {
        return context.getString(
            R.string.mystar_leafpage_vehiclebattery_health_alert_distance_update,
            getRoundedDistanceStringWithSpaces(
                context,
                kilometersToMeters(kilometers).toInt(),
                distanceUnit.convert(),
            ),
        )
    }

    companion object {
        private const val DECIMAL_PLACES = 1
    }
}
