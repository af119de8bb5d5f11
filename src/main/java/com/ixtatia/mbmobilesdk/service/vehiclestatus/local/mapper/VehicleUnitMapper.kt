/*
 * Turns one VehicleAttributeStatus into a VehicleAttribute.Unit that holds the display value, the
 * kind of unit that is set, and the unit enum itself. displayUnitCase finds the kind by testing
 * the unit fields in a fixed order, and the first non-null field wins. mapToDomain then passes
 * that same field's value to the matching unit type's valueOf. When no unit field is set, it uses
 * NoUnit.NO_UNIT. The caller picks R, and the result is cast to it without a runtime check.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.CombustionConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DisplayUnitCase
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ElectricityConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.GasConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.PressureUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit

/**
 * R is the unit enum type the caller expects to read back; because generics are erased, a wrong R
 * is not caught at the cast and fails only where the unit is later used as R.
 */
class VehicleUnitMapper<R : Enum<*>>: DomainMapper<VehicleAttributeStatus, VehicleAttribute.Unit<R>> {
    override fun mapToDomain(input: VehicleAttributeStatus): VehicleAttribute.Unit<R> {
        val displayUnitCase = displayUnitCase(input)
        val displayValue = input.display_value
        // Each branch reads the field that displayUnitCase found non-null, so the chosen enum
        // always matches displayUnitCase; else covers DISPLAYUNIT_NOT_SET.
        val displayUnit: Enum<*>? = when (displayUnitCase) {
            DisplayUnitCase.CLOCK_HOUR_UNIT -> {ClockHourUnit.valueOf(input.clock_hour_unit?.value)}
            DisplayUnitCase.COMBUSTION_CONSUMPTION_UNIT -> {CombustionConsumptionUnit.valueOf(input.combustion_consumption_unit?.value)}
            DisplayUnitCase.ELECTRICITY_CONSUMPTION_UNIT -> {ElectricityConsumptionUnit.valueOf(input.electricity_consumption_unit?.value)}
            DisplayUnitCase.GAS_CONSUMPTION_UNIT -> {GasConsumptionUnit.valueOf(input.gas_consumption_unit?.value)}
            DisplayUnitCase.PRESSURE_UNIT -> {PressureUnit.valueOf(input.pressure_unit?.value)}
            DisplayUnitCase.RATIO_UNIT -> {RatioUnit.valueOf(input.ratio_unit?.value)}
            DisplayUnitCase.SPEED_UNIT -> {SpeedUnit.valueOf(input.speed_unit?.value)}
            DisplayUnitCase.DISTANCE_UNIT -> {DistanceUnit.valueOf(input.distance_unit?.value)}
            DisplayUnitCase.TEMPERATURE_UNIT -> {TemperatureUnit.valueOf(input.temperature_unit?.value)}
            else -> { NoUnit.NO_UNIT }
        }
        // The cast to R is unchecked, so for the no-unit case a caller with a specific R receives
        // NoUnit.NO_UNIT typed as R.
        return VehicleAttribute.Unit(displayValue,displayUnitCase,displayUnit as R)
    }

    /**
     * The order of the tests is the priority: if both pressure_unit and speed_unit are set, the
     * result is PRESSURE_UNIT, because pressure is tested first. A new unit kind must be added
     * both here and in the when of mapToDomain.
     */
    private fun displayUnitCase(attributeStatus: VehicleAttributeStatus):DisplayUnitCase{
        return if(attributeStatus.clock_hour_unit != null){
            DisplayUnitCase.CLOCK_HOUR_UNIT
        } else if(attributeStatus.combustion_consumption_unit != null){
            DisplayUnitCase.COMBUSTION_CONSUMPTION_UNIT
        } else if(attributeStatus.electricity_consumption_unit != null){
            DisplayUnitCase.ELECTRICITY_CONSUMPTION_UNIT
        } else if(attributeStatus.gas_consumption_unit != null){
            DisplayUnitCase.GAS_CONSUMPTION_UNIT
        } else if(attributeStatus.pressure_unit != null){
            DisplayUnitCase.PRESSURE_UNIT
        } else if(attributeStatus.ratio_unit != null){
            DisplayUnitCase.RATIO_UNIT
        } else if(attributeStatus.speed_unit != null){
            DisplayUnitCase.SPEED_UNIT
        } else if(attributeStatus.distance_unit != null){
            DisplayUnitCase.DISTANCE_UNIT
        } else if(attributeStatus.temperature_unit != null){
            DisplayUnitCase.TEMPERATURE_UNIT
        } else {
            // Reached only when every unit field is null; mapToDomain then falls to its else
            // branch.
            DisplayUnitCase.DISPLAYUNIT_NOT_SET
        }
    }
}
