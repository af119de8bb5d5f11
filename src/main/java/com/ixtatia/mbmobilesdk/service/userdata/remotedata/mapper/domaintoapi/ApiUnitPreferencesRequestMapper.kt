/*
 * Translates each domain unit preference into the matching enum of the unit preferences request,
 * using one exhaustive when per setting. The object holds no state, so one instance serves every
 * caller.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUnitPreferencesRequest
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences

internal object ApiUnitPreferencesRequestMapper {
    /**
     * Every when lists all domain constants without an else, so adding a constant to a domain enum
     * breaks compilation here until its API value is chosen.
     */
    fun mapToApi(unitPreferences: UnitPreferences) = with(unitPreferences) {
        ApiUnitPreferencesRequest(
            clockHours = when (clockHours) {
                UnitPreferences.ClockHoursUnits.TYPE_24H -> ApiUnitPreferencesRequest.ClockHours._24H
                // The 12-hour setting maps to the API constant spelled out as 12h (am/pm).
                UnitPreferences.ClockHoursUnits.TYPE_12H -> ApiUnitPreferencesRequest.ClockHours._12H_LEFT_PARENTHESIS_AM_SLASH_PM_RIGHT_PARENTHESIS
            },
            speedDistance = when (speedDistance) {
                // One setting covers both speed and distance: kilometers means km/h with km, and
                // miles means mph with mi.
                UnitPreferences.SpeedDistanceUnits.KILOMETERS -> ApiUnitPreferencesRequest.SpeedDistance.KM_SLASH_H_COMMA_KM
                UnitPreferences.SpeedDistanceUnits.MILES -> ApiUnitPreferencesRequest.SpeedDistance.MPH_COMMA_MI
            },
            consumptionCo = when (consumptionCo) {
                UnitPreferences.ConsumptionCoUnits.LITERS_PER_100_KILOMETERS -> ApiUnitPreferencesRequest.ConsumptionCo.L_SLASH100KM
                UnitPreferences.ConsumptionCoUnits.KILOMETERS_PER_LITER -> ApiUnitPreferencesRequest.ConsumptionCo.KM_SLASH_L
                // UK and US gallons differ in size, so the two miles-per-gallon settings stay
                // separate values.
                UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_UK -> ApiUnitPreferencesRequest.ConsumptionCo.MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS
                UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_US -> ApiUnitPreferencesRequest.ConsumptionCo.MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS
            },
            consumptionEv = when (consumptionEv) {
                // Electric consumption offers five options: energy per distance and distance per
                // energy, each for kilometers and for miles, plus MPGe.
                UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS -> ApiUnitPreferencesRequest.ConsumptionEv.K_WH_SLASH100KM
                UnitPreferences.ConsumptionEvUnits.KILOMETERS_PER_KILOWATT_HOUR -> ApiUnitPreferencesRequest.ConsumptionEv.KM_SLASH_KWH
                UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_MILES -> ApiUnitPreferencesRequest.ConsumptionEv.K_WH_SLASH100MI
                UnitPreferences.ConsumptionEvUnits.MILES_PER_KILOWATT_HOUR -> ApiUnitPreferencesRequest.ConsumptionEv.MPK_WH
                UnitPreferences.ConsumptionEvUnits.MILES_PER_GALLON_GASOLINE_EQUIVALENT -> ApiUnitPreferencesRequest.ConsumptionEv.MPGE
            },
            consumptionGas = when (consumptionGas) {
                // The gas consumption choices are all mass-based: kilograms per 100 km, or
                // kilometers or miles per kilogram.
                UnitPreferences.ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS -> ApiUnitPreferencesRequest.ConsumptionGas.KG_SLASH100KM
                UnitPreferences.ConsumptionGasUnits.KILOMETERS_PER_KILOGRAM -> ApiUnitPreferencesRequest.ConsumptionGas.KM_SLASH_KG
                UnitPreferences.ConsumptionGasUnits.MILES_PER_KILOGRAM -> ApiUnitPreferencesRequest.ConsumptionGas.MPKG
            },
            tirePressure = when (tirePressure) {
                // Tire pressure maps one to one onto three API units.
                UnitPreferences.TirePressureUnits.KILOPASCAL -> ApiUnitPreferencesRequest.TirePressure.K_PA
                UnitPreferences.TirePressureUnits.BAR -> ApiUnitPreferencesRequest.TirePressure.BAR
                UnitPreferences.TirePressureUnits.POUNDS_PER_SQUARE_INCH -> ApiUnitPreferencesRequest.TirePressure.PSI
            },
            temperature = when (temperature) {
                // Temperature names match on both sides.
                UnitPreferences.TemperatureUnits.CELSIUS -> ApiUnitPreferencesRequest.Temperature.CELSIUS
                UnitPreferences.TemperatureUnits.FAHRENHEIT -> ApiUnitPreferencesRequest.Temperature.FAHRENHEIT
            },
            userLengthUnit = when (unitOfLength) {
                // unitOfLength fills userLengthUnit. ApiAdaptionValuesMapper uses the same unit to
                // decide whether a body height is converted from inches.
                UnitPreferences.LengthUnit.CM -> ApiUnitPreferencesRequest.UserLengthUnit.CM
                UnitPreferences.LengthUnit.INCH -> ApiUnitPreferencesRequest.UserLengthUnit.INCH
            }
        )
    }
}
