/*
 * Converts vehicle attributes into display-ready ValueWithUnit values and JourneyViewVal rows for
 * trip data. Each converter first sorts its attribute into a VehicleProperty: valid, no value or
 * invalid. A valid value becomes formatted text with a unit, no value becomes the placeholder from
 * mapToNoValueWithUnit, and any other case becomes null. convertValueWithUnitToViewVal then wraps
 * a non-null result into a labelled row whose state reflects warning or missing values. It returns
 * null for null input, so attributes that convert to null produce no row.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewValState
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.unit.MyCarNoUnit

class TripDataConversionTools(val viewMapper: JourneysViewMapper) {
    /**
     * A null prop gives null instead of a row. Otherwise the label is resolved from labelRes and
     * the text from stringify, both through the shared mapper.
     */
    fun convertValueWithUnitToViewVal(idsForTesting: Pair<Int, Int>,
                                      prop: ValueWithUnit?,
                                      labelRes: Int,
                                      icon: Int,
                                      infoPopup: InfoPopupData? = null) =
            prop?.let {
                JourneyViewVal(
                        idsForTesting = idsForTesting,
                        label = viewMapper.getLabel(labelRes),
                        displayValue = viewMapper.stringify(it),
                        state = mapViewState(it),
                        icon = icon,
                        infoPopup = infoPopup
                )
            }

    private fun mapViewState(prop: ValueWithUnit): JourneyViewValState {
        // The checks run in order, so a value flagged both as a warning and as no value shows as
        // WARNING.
        return when {
            prop.isWarningValue -> JourneyViewValState.WARNING
            prop.isNoValue -> JourneyViewValState.UNKNOWN
            else -> JourneyViewValState.NORMAL
        }

    }

    /**
     * The int is formatted by mapToDurationDisplayValue and tagged with MyCarNoUnit. Any unit held
     * by the attribute is not used.
     */
    fun convertIntWithNoUnitVehicleAttributeToNoUnit(vehicleAttribute: VehicleAttribute<Int, NoUnit>): ValueWithUnit? {
        // Without a unit type every present value counts as ValidNoUnit.
        val property: VehicleProperty<Int, NoUnit> = if (vehicleAttribute.isValid) {
            // A valid attribute whose value is null is still classed Invalid, and the method then
            // returns null.
            if (vehicleAttribute.value != null) {
                VehicleProperty.ValidNoUnit(vehicleAttribute.value!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (vehicleAttribute.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Invalid maps to null, while NoValue still yields the placeholder ValueWithUnit, so a
        // caller can tell a missing reading from an unusable one.
        return when (property) {
            is VehicleProperty.ValidNoUnit -> ValueWithUnit(viewMapper.mapToDurationDisplayValue(property.value), MyCarNoUnit)
            is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
            else -> null
        }
    }

    /**
     * The value is formatted with zero decimal places and always paired with RatioUnit.PERCENT,
     * whatever unit the attribute carries.
     */
    fun convertDoubleWithNoUnitVehicleAttributeToRatio(vehicleAttribute: VehicleAttribute<Double, NoUnit>): ValueWithUnit? {
        // Without a unit type every present value counts as ValidNoUnit.
        val property: VehicleProperty<Double, NoUnit> = if (vehicleAttribute.isValid) {
            if (vehicleAttribute.value != null) {
                VehicleProperty.ValidNoUnit(vehicleAttribute.value!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (vehicleAttribute.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Only ValidNoUnit and NoValue produce a result here; the Invalid case returns null.
        return when (property) {
            is VehicleProperty.ValidNoUnit -> ValueWithUnit(property.value.localisedDisplayValue(decimalPlaces = 0), RatioUnit.PERCENT)
            is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
            else -> null
        }
    }

    /**
     * T must be reified for the T::class comparison with NoUnit, which is why this function is
     * inline.
     */
    internal inline fun <reified T : Enum<*>> convertIntWithUnitVehicleAttribute(vehicleAttribute: VehicleAttribute<Int, T>): ValueWithUnit? {
        val property: VehicleProperty<Int, T> = if (vehicleAttribute.isValid) {
            when {
                // An attribute typed NoUnit is classed ValidNoUnit whatever its unit field holds.
                // Other types need both value and unit to be present.
                vehicleAttribute.value != null && T::class == NoUnit::class -> VehicleProperty.ValidNoUnit(vehicleAttribute.value!!)
                vehicleAttribute.value != null && vehicleAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(vehicleAttribute.value!!, vehicleAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
        } else if (vehicleAttribute.isNoValue) {
            // NoValue is reached only when isValid is false and isNoValue is true.
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return when (property) {
            is VehicleProperty.ValidWithUnit -> ValueWithUnit(property.unit.localisedDisplayValue(), property.unit.displayUnit)
            is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
            else -> null
        }
    }

    /**
     * This applies the same three-way classification as the Int variant to Double attributes,
     * again with T reified for the NoUnit check.
     */
    internal inline fun <reified T : Enum<*>> convertDoubleWithUnitVehicleAttribute(vehicleAttribute: VehicleAttribute<Double, T>): ValueWithUnit? {
        val property: VehicleProperty<Double, T> = if (vehicleAttribute.isValid) {
            when {
                vehicleAttribute.value != null && T::class == NoUnit::class -> VehicleProperty.ValidNoUnit(vehicleAttribute.value!!)
                vehicleAttribute.value != null && vehicleAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(vehicleAttribute.value!!, vehicleAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
        } else if (vehicleAttribute.isNoValue) {
            // As in the Int variant, an attribute that is neither valid nor flagged no-value
            // becomes Invalid and returns null.
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return when (property) {
            is VehicleProperty.ValidWithUnit -> ValueWithUnit(property.unit.localisedDisplayValue(), property.unit.displayUnit)
            is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
            else -> null
        }
    }
}
