/*
 * Turns an odometer attribute into a display string: either a localised value with its unit or a
 * placeholder. The attribute is first mapped to a VehicleProperty, and only the ValidWithUnit case
 * can produce a formatted value.
 */
package com.ixtatia.mycar.screen.hometab.header.licenseplate

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class OverallMileageInfoCreator(private val context: Context) {

    fun getOverallMileage(odo: VehicleAttribute<Int, DistanceUnit>): String {
        val property = odo.run {
            when {
                // A valid attribute with a non-null value and unit becomes ValidWithUnit, while a
                // valid one with a null value becomes Invalid.
                isValid -> when {
                    value != null && DistanceUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(value!!)
                    value != null && unit != null ->
                        VehicleProperty.ValidWithUnit(value!!, unit!!)
                    else -> VehicleProperty.Invalid()
                }
                isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }

        return when (property) {
            is VehicleProperty.ValidWithUnit -> {
                // The display value must be non-empty and parse as a double, so a blank or
                // non-numeric display value also yields the placeholder.
                if (property.unit.displayValue.isNotEmpty() && property.unit.displayValue.toDoubleOrNull() != null) {
                    context.valueWithUnit(property.unit.localisedDisplayValue(), property.unit.displayUnit)
                } else {
                    context.getString(R.string.placeholder_value)
                }
            }
            else -> context.getString(R.string.placeholder_value)
        }
    }
}
