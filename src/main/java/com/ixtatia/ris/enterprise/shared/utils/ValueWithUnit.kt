/*
 * Turns a value string and a vehicle status unit into display text. The generic valueWithUnit and
 * the ratio and consumption helpers all use the private unitSymbol lookup, which gives a symbol
 * for the listed constants and null for any other; a null symbol leaves the value as it is.
 * distanceValueUnit uses string resources for kilometres and miles and falls back to the generic
 * join for any other unit. The overloads that take the context as a parameter are for Java
 * callers.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.CombustionConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ElectricityConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.GasConsumptionUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.PressureUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.VehicleConsumptionUnitElectric
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.VehicleConsumptionUnitLiquid
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit

/**
 * The value followed by the symbol of its vehicle status unit ("12 km", "80 %", "21 °C"); a value
 * without a unit (or of an unspecified unit) stands alone.
 */
fun Context.valueWithUnit(value: String, unit: Enum<*>?): String =
    unitSymbol(unit)?.let { "$value $it" } ?: value

/**
 * The extension and this function compile to the same JVM signature (Context, String, Enum), so
 * the JvmName is needed to avoid a platform declaration clash.
 */
@JvmName("valueWithUnitOf")
fun valueWithUnit(context: Context, value: String, unit: Enum<*>?): String = context.valueWithUnit(value, unit)

/**
 * A distance in kilometres or miles, in the app's distance texts.
 */
fun Context.distanceValueUnit(value: String, unit: Enum<*>?): String = when (unit) {
    // Kilometres and miles use localized string resources with the value as the format argument,
    // so the translation decides spacing and wording; every other unit, null included, gets the
    // plain join.
    DistanceUnit.KILOMETERS -> getString(R.string.mycar_common_value_unit_distance_km, value)
    DistanceUnit.MILES -> getString(R.string.mycar_common_value_unit_distance_mi, value)
    else -> valueWithUnit(value, unit)
}

/**
 * Same JvmName reason as valueWithUnitOf: without it, this would clash with the extension's JVM
 * signature.
 */
@JvmName("distanceValueUnitOf")
fun distanceValueUnit(context: Context, value: String, unit: Enum<*>?): String = context.distanceValueUnit(value, unit)

/** A ratio (e.g. a state of charge in percent) with its unit. */
fun ratioValueUnit(context: Context, value: String, unit: Enum<*>?): String = context.valueWithUnit(value, unit)

/** An electric consumption with its unit. */
fun electricityConsumptionValueUnit(context: Context, value: String, unit: Enum<*>?): String =
    context.valueWithUnit(value, unit)

/** A fuel consumption with its unit. */
fun combustionConsumptionValueUnit(context: Context, value: String, unit: Enum<*>?): String =
    context.valueWithUnit(value, unit)

/** The symbol of a fuel consumption unit alone; empty for an unknown unit. */
@Suppress("UNUSED_PARAMETER")
fun combustionConsumptionUnit(context: Context, unit: Enum<*>?): String = unitSymbol(unit).orEmpty()

/**
 * The parameter is Enum<*>, so each branch is an equality check against one constant, and any
 * constant of an enum type that is not listed falls through to else and gives null. The two
 * vehicle consumption enums use each constant's own key as the symbol, except for UNKNOWN, which
 * gives null. For example, RatioUnit.PERCENT gives "%", so valueWithUnit("80", PERCENT) yields "80
 * %", while valueWithUnit("80", null) yields "80".
 */
private fun unitSymbol(unit: Enum<*>?): String? = when (unit) {
    DistanceUnit.KILOMETERS -> "km"
    DistanceUnit.MILES -> "mi"
    RatioUnit.PERCENT -> "%"
    TemperatureUnit.CELSIUS -> "°C"
    TemperatureUnit.FAHRENHEIT -> "°F"
    SpeedUnit.KM_PER_H -> "km/h"
    SpeedUnit.M_PER_H -> "mph"
    PressureUnit.KPA -> "kPa"
    PressureUnit.BAR -> "bar"
    PressureUnit.PSI -> "psi"
    CombustionConsumptionUnit.LITER_PER_100KM -> "l/100 km"
    CombustionConsumptionUnit.KM_PER_LITER -> "km/l"
    // UK and US miles per gallon share the symbol "mpg", so the text does not tell them apart.
    CombustionConsumptionUnit.MPG_UK, CombustionConsumptionUnit.MPG_US -> "mpg"
    ElectricityConsumptionUnit.KWH_PER_100KM -> "kWh/100 km"
    ElectricityConsumptionUnit.KM_PER_KWH -> "km/kWh"
    ElectricityConsumptionUnit.KWH_PER_100MI -> "kWh/100 mi"
    ElectricityConsumptionUnit.M_PER_KWH -> "mi/kWh"
    ElectricityConsumptionUnit.MPGE -> "MPGe"
    GasConsumptionUnit.KG_PER_100KM -> "kg/100 km"
    GasConsumptionUnit.KM_PER_KG -> "km/kg"
    GasConsumptionUnit.M_PER_KG -> "mi/kg"
    // The 12 and 24 hour clock units both give "h".
    ClockHourUnit.T12H, ClockHourUnit.T24H -> "h"
    is VehicleConsumptionUnitElectric -> unit.key.takeIf { unit != VehicleConsumptionUnitElectric.UNKNOWN }
    is VehicleConsumptionUnitLiquid -> unit.key.takeIf { unit != VehicleConsumptionUnitLiquid.UNKNOWN }
    MyCarPowerUnit.KILOWATT -> "kW"
    MyCarPowerUnit.KWH -> "kWh"
    else -> null
}
