/*
 * Builds the text and warning flag of one tire's TireLabel. create checks the disabled flag first.
 * It then converts the pressure attribute into a VehicleProperty and branches on its kind: a value
 * with a unit gives the formatted pressure, a missing value gives the placeholder, and anything
 * else gives the invalid text. For a valid reading, the warning flag comes from the tire's own
 * warning level, read through the same conversion.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tire
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireMarkerState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.PressureUnit
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureViewState.TireLabel
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty.NoValue
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty.ValidNoUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty.ValidWithUnit

class TireLabelFactory(private val viewMapper: TirePressureViewMapper) {

    fun create(
        tire: Tire?,
        disabled: Boolean, isWarning: Boolean

    ): TireLabel =
        if (disabled) {
            this.getTireConfigForUnknown(isWarning)
        } else {
            // A null tire or attribute leaves this null, which matches no typed branch and yields
            // the invalid label.
            val pressureProperty = tire?.pressureKpa?.toVehicleProperty<Double, PressureUnit>()

            // tire!! holds because a ValidWithUnit result can only come from a non-null tire.
            when (pressureProperty) {
                is ValidWithUnit<Double, *> ->
                    this.getTireConfigForValid(
                        pressureProperty as ValidWithUnit<Double, Enum<*>>,
                        tire!!
                    )
                is NoValue<*, *> -> this.getTireConfigForNoValue()
                else -> this.getTireConfigForInvalid()
            }
        }

    private fun getTireConfigForNoValue(): TireLabel =
        TireLabel(
            text = viewMapper.mapToTireStateNoValue(),
            isWarning = false
        )

    private fun getTireConfigForInvalid(): TireLabel =
        TireLabel(
            text = viewMapper.mapToTireStateInvalid(),
            isWarning = false
        )

    private fun getTireConfigForUnknown(isWarning: Boolean = false): TireLabel =
        TireLabel(
            text = viewMapper.mapToTireStateUnknown(),
            isWarning = isWarning
        )

    private fun getTireConfigForValid(
        pressureProperty: ValidWithUnit<Double, Enum<*>>,
        tire: Tire
    ): TireLabel =
        TireLabel(
            text = viewMapper.mapValueUnit(pressureProperty.unit),
            isWarning = tire.hasWarning()
        )

    private fun Tire.hasWarning(): Boolean {
        val warningLevel = this.warningLevel.toVehicleProperty<TireMarkerState, NoUnit>()

        // Example: a valid level other than NO_WARNING or UNKNOWN gives true; a NoValue or Invalid
        // level gives false.
        return warningLevel is ValidNoUnit<TireMarkerState, *> && (warningLevel.value !in listOf(
            TireMarkerState.NO_WARNING,
            TireMarkerState.UNKNOWN
        ))
    }

    // Attributes without a unit become ValidNoUnit, others need both value and unit to be valid
    private inline fun <T, reified U : Enum<U>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, *> =
        when {
            isValid -> {
                val attributeValue = value
                val attributeUnit = unit
                when {
                    // The reified U makes this runtime type check possible; NoUnit attributes need
                    // only a value, and their unit is not read.
                    attributeValue != null && U::class == NoUnit::class -> ValidNoUnit(attributeValue)
                    attributeValue != null && attributeUnit != null -> ValidWithUnit(attributeValue, attributeUnit)
                    else -> VehicleProperty.Invalid()
                }
            }
            isNoValue -> NoValue()
            else -> VehicleProperty.Invalid()
        }
}
