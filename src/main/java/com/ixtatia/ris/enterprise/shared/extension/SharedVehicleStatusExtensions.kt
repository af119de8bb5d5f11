/*
 * Derives charging views from a Zev status: the selected charging program, the state-of-charge
 * limit to show, and whether an instant program is active. Each result starts from toProperty,
 * which sorts an attribute into valid-with-unit, valid-no-unit, no-value or invalid, and then maps
 * those cases. maxSocOrSelectedChargeProgramSoc builds on mapToSelectedChargingProgram, and
 * isInstantProgramActivated feeds that same result into isInstantProgram.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.StatusEnum
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DisplayUnitCase
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit

/**
 * A NoValue status yields ChargingProgram.UNKNOWN, while an invalid or unit-bearing result gives
 * null, so callers can tell an empty report from an unusable one.
 */
fun Zev.mapToSelectedChargingProgram(): ChargingProgram? {
    val selectedChargingProgramProperty = selectedChargeProgram.toProperty()
    return when (selectedChargingProgramProperty) {
        is VehicleProperty.ValidNoUnit -> selectedChargingProgramProperty.value
        is VehicleProperty.ValidWithUnit -> null
        is VehicleProperty.NoValue -> ChargingProgram.UNKNOWN
        is VehicleProperty.Invalid -> null
    }
}

fun Zev.maxSocOrSelectedChargeProgramSoc(): VehicleAttribute<Int, RatioUnit> {
    val selectedChargeProgram = mapToSelectedChargingProgram()
    val maxSocProperty = maxSoc.toProperty()
    return when (maxSocProperty) {
        is VehicleProperty.ValidWithUnit -> maxSoc
        // Without a usable max SoC, fall back to the max SoC of the selected charging program
        else -> if (chargingPrograms.isValid && this.selectedChargeProgram.isValid) {
            // If no listed program matches the selection, value and unit become null while the
            // status stays VALID.
            val selectedChargingProgram = chargingPrograms.value?.find { it.chargingProgram == selectedChargeProgram }
            // The built attribute takes its timestamp from the programs list. For example, a
            // matching program with maxSoc 80 yields value 80 and a unit with display value "80"
            // in PERCENT.
            VehicleAttribute(
                StatusEnum.VALID,
                chargingPrograms.lastChanged,
                selectedChargingProgram?.maxSoc,
                selectedChargingProgram?.maxSoc.toRatioUnitAsPercentage()
            )
        } else {
            // When either the programs or the selection is not valid, maxSoc is returned
            // unchanged, even though it was not ValidWithUnit.
            maxSoc
        }
    }
}

/**
 * Null maps to null; 80 becomes a Unit with display value "80", RATIO_UNIT and PERCENT.
 */
fun Int?.toRatioUnitAsPercentage(): VehicleAttribute.Unit<RatioUnit>? =
    this?.let { soc -> VehicleAttribute.Unit(soc.toString(), DisplayUnitCase.RATIO_UNIT, RatioUnit.PERCENT) }

val Zev.isInstantProgramActivated: Boolean
    get() = mapToSelectedChargingProgram().isInstantProgram

/**
 * True only for INSTANT and the range-assist mode; a null program gives false.
 */
val ChargingProgram?.isInstantProgram: Boolean
    get() = listOf(ChargingProgram.INSTANT, ChargingProgram.AC_DC_STANDARD_V1X_RANGE_ASSIST_MODE).contains(this)
