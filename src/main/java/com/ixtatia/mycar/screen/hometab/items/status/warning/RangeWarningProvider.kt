/*
 * Builds the range or fill-level line for the home tab status list and flags it as a warning when
 * the total range drops below a threshold that depends on fuel type. getVehicleWarning picks one
 * of two layouts: when a total range is available it shows that distance, and otherwise it shows
 * percentage levels for a main and an optional secondary source. Level attributes are reduced to
 * an Int, with NO_VALUE marking a reported but empty value so that it renders as a placeholder
 * instead of a number.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.mapToMainLevel
import com.ixtatia.mycar.shared.extension.mapToSecondaryLevel
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import org.koin.core.component.inject

class RangeWarningProvider : StatusWarningProvider() {

    companion object {
        /**
         * Sentinel returned by getLevelValue for an attribute in the no-value state. Both level
         * threshold checks exclude it, and getValue turns it into the placeholder string.
         */
        const val NO_VALUE = -1
    }

    private val distanceUtils: DistanceUtils = DistanceUtils()
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider by inject()
    private val widgetViewMapper: WidgetViewMapper by inject()
    override val type = StatusLines.RANGE

    /**
     * Computed on each read, so a change in the vehicle's fuel type is picked up without
     * recreating the provider.
     */
    private val rangeThreshold: Int
        get() = distanceUtils.getRangeThresholdByFuelType(
            vehicleCapabilitiesProvider.vehicleFuelType
        )

    /**
     * A missing total range yields false. Otherwise the range is converted to Int before the
     * comparison, so with a threshold of 50 a range of 49 warns and 50 does not.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean =
        getTotalRange(status)?.let { totalRange -> totalRange.toInt() < rangeThreshold } ?: false

    /**
     * The level layout takes its title from the fuel type, while the range layout uses the line
     * type's own title resource.
     */
    private fun getRangeOrLevelTitle(isKomVehicle: Boolean): String {
        val titleResource =
            if (isKomVehicle) getTitleForKomVehicle(vehicleCapabilitiesProvider.vehicleFuelType)
            else type.getLineTitle()
        return context.getString(titleResource)
    }

    @StringRes
    private fun getTitleForKomVehicle(fuelType: FuelType?) = when (fuelType) {
        FuelType.ELECTRIC -> R.string.mystar_home_status_state_of_charge
        else -> R.string.mystar_home_status_fuel_level
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return 0L
    }

    override fun featureEnabledForVehicle(): Boolean {
        return serviceIdChecker.checkBasicRemoteServices()
    }

    /**
     * Checks the feature gate itself and returns null when it fails. A null total range is what
     * selects the level layout.
     */
    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return if (featureEnabledForVehicle()) {
            val totalRange = getTotalRange(status)
            if (totalRange != null) {
                buildLineForRange(status)
            } else {
                buildLineForKomVehicle(status)
            }
        } else {
            null
        }
    }

    private fun buildLineForRange(status: VehicleStatus): StatusLineItem {
        // Computed once so that the same flag drives both the shown text and the item's warning
        // state.
        val warning = isWarningActive(status)
        return StatusLineItem(
            getIcon(status), getRangeOrLevelTitle(false),
            widgetViewMapper.mapValueWithUnit(
                getValue(warning, rangeThreshold, getTotalRange(status)?.toInt()), UnitProvider.distanceUnit
            ),
            warning, lineType = this.type
        )
    }

    /**
     * The two level checks use different cut-offs: the value text switches to the threshold text
     * below 2, while the warning flag is raised below 10. A main level of 5 shows 5 percent and is
     * flagged, and a level of 1 shows the threshold text formatted from 2. The secondary title and
     * value are null when the secondary level is null, and its flag is then false.
     */
    private fun buildLineForKomVehicle(status: VehicleStatus): StatusLineItem {
        val mainLevel = getLevelValue(status.mapToMainLevel(vehicleCapabilitiesProvider.vehicleFuelType))
        val secondaryLevel = getLevelValue(status.mapToSecondaryLevel(vehicleCapabilitiesProvider.vehicleFuelType))

        return StatusLineItem(
            getIcon(status), getRangeOrLevelTitle(true),
            widgetViewMapper.mapValueWithUnit(
                getValue(isLevelBelowLowThreshold(mainLevel), 2, mainLevel), RatioUnit.PERCENT
            ),
            isLevelBelowThreshold(mainLevel),
            secondaryLevel?.let { context.getString(R.string.mystar_home_status_state_of_charge) },
            secondaryLevel?.let {
                widgetViewMapper.mapValueWithUnit(
                    getValue(isLevelBelowLowThreshold(it), 2, it), RatioUnit.PERCENT
                )
            }, isLevelBelowThreshold(secondaryLevel), lineType = this.type
        )
    }

    /**
     * Returns the Int only for a valid attribute that carries both a value and a unit. It returns
     * NO_VALUE for the no-value state and null for a missing or invalid attribute.
     */
    private fun getLevelValue(level: VehicleAttribute<Int, RatioUnit>?): Int? {
        // Map the attribute's state onto the matching VehicleProperty kind
        val vehicleProperty: VehicleProperty<Int, RatioUnit>? = if (level == null) {
            null
        } else if (level.isValid()) {
            val value = level.value
            val unit = level.unit
            if (value != null && RatioUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value, unit)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (level.isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return when (vehicleProperty) {
            // VehicleProperty will return value as Any, so it is ok to put simple cast here
            // as it will never be the case that it contain another type value
            is VehicleProperty.ValidWithUnit -> vehicleProperty.value as Int
            is VehicleProperty.NoValue -> NO_VALUE
            else -> null
        }
    }

    private fun getTotalRange(status: VehicleStatus) = distanceUtils.getTotalRange(status)

    /**
     * The below-threshold flag takes precedence over the value, so a low reading always shows the
     * threshold text. A NO_VALUE reading shows the placeholder.
     */
    private fun getValue(isBelowDisplayThreshold: Boolean, threshold: Int, value: Int?): String =
        if (isBelowDisplayThreshold) widgetViewMapper.formatRangeWarning(threshold)
        else if (value == NO_VALUE) {
            widgetViewMapper.placeholderString()
        } else widgetViewMapper.formatTotalRange(value)

    private fun isLevelBelowThreshold(level: Int?): Boolean =
        level != null && level != NO_VALUE && level < 10

    private fun isLevelBelowLowThreshold(level: Int?): Boolean =
        level != null && level != NO_VALUE && level < 2

}
