package com.ixtatia.ris.enterprise.shared.appwidget.service

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import java.text.NumberFormat

/**
 * The ranges that a widget shows for the vehicle's drive: the fuel range (primary) for combustion,
 * gas and fuel cell vehicles, the electric range (secondary) for electric ones, both for plug-in
 * hybrids and hybrids; for an unknown drive whichever the vehicle sends. Numbers are formatted for
 * the device's locale; levels are percent.
 */
class RangeDataService(private val context: Context) {

    data class RangeData(
        val primaryRange: String? = null,
        val primaryRangeLevel: Int? = null,
        val secondaryRange: String? = null,
        val secondaryRangeLevel: Int? = null,
        val unit: String? = null,
    )

    fun getRangeServiceData(widgetVehicleStatus: WidgetVehicleStatus, fuelType: FuelType?): RangeData {
        val showFuel = fuelType != FuelType.ELECTRIC &&
            (fuelType !in UNKNOWN_DRIVE || widgetVehicleStatus.liquidRange != null)
        val showElectric = fuelType in ELECTRIFIED_DRIVES ||
            (fuelType in UNKNOWN_DRIVE && widgetVehicleStatus.electricRange != null)
        val format = NumberFormat.getIntegerInstance(context.resources.configuration.locales[0])
        return RangeData(
            primaryRange = widgetVehicleStatus.liquidRange?.takeIf { showFuel }?.let(format::format),
            primaryRangeLevel = widgetVehicleStatus.liquidLevel?.takeIf { showFuel },
            secondaryRange = widgetVehicleStatus.electricRange?.takeIf { showElectric }?.let(format::format),
            secondaryRangeLevel = widgetVehicleStatus.soc?.takeIf { showElectric },
            unit = if (widgetVehicleStatus.distanceUnit == DistanceUnit.MILES) "mi" else "km",
        )
    }

    private companion object {
        val ELECTRIFIED_DRIVES = listOf(FuelType.ELECTRIC, FuelType.PLUGIN, FuelType.HYBRID)
        val UNKNOWN_DRIVE = listOf(null, FuelType.UNKNOWN)
    }
}
