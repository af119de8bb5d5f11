/*
 * Holds the conversions that both user mappers share. It turns a pin status name into a domain
 * status and replaces missing communication preferences and adaption values with defaults. Unit
 * preferences are mapped one unit at a time with when expressions over the API enums. Each when is
 * used as a value, so it must cover every API constant, and a new constant needs a domain
 * counterpart before the code compiles.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAdaptionValues
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommunicationPreferenceResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus

/**
 * The parts that the user responses of the BFF have in common.
 */
internal object UserApiMapping {

    /**
     * Accepts more spellings than UserPinStatus.fromName: "NOTSET" gives NOT_SET and "BLOCKED"
     * gives LOCKED. Null or any other text gives UNKNOWN.
     */
    fun pinStatus(name: String?): UserPinStatus = when (name) {
        "SET" -> UserPinStatus.SET
        "NOT_SET", "NOTSET" -> UserPinStatus.NOT_SET
        "LOCKED", "BLOCKED" -> UserPinStatus.LOCKED
        else -> UserPinStatus.UNKNOWN
    }

    /**
     * A null response gives the default CommunicationPreference(); the API's contactedByEmail
     * fills the mail flag, in the order phone, letter, mail, sms.
     */
    fun communicationPreference(input: ApiCommunicationPreferenceResponse?) = input?.let {
        CommunicationPreference(it.contactedByPhone, it.contactedByLetter, it.contactedByEmail, it.contactedBySms)
    } ?: CommunicationPreference()

    /**
     * A null response gives UserAdaptionValues() with its defaults; otherwise body height,
     * pre-adjustment and alias are copied in that order.
     */
    fun adaptionValues(input: ApiAdaptionValues?) = input?.let {
        UserAdaptionValues(it.bodyHeight, it.preAdjustment, it.alias)
    } ?: UserAdaptionValues()

    /**
     * Maps each API unit to exactly one domain unit. userLengthUnit fills unitOfLength, and each
     * relevant consumption option becomes its value string.
     */
    fun unitPreferences(input: ApiUnitPreferences): UnitPreferences = UnitPreferences(
        clockHours = when (input.clockHours) {
            // 24-hour time gives TYPE_24H, and 12-hour time with AM/PM gives TYPE_12H.
            ApiUnitPreferences.ClockHours._24H -> UnitPreferences.ClockHoursUnits.TYPE_24H
            ApiUnitPreferences.ClockHours._12H_LEFT_PARENTHESIS_AM_SLASH_PM_RIGHT_PARENTHESIS -> UnitPreferences.ClockHoursUnits.TYPE_12H
        },
        speedDistance = when (input.speedDistance) {
            // The metric pair of km/h and km gives KILOMETERS, and the pair of mph and miles gives
            // MILES.
            ApiUnitPreferences.SpeedDistance.KM_SLASH_H_COMMA_KM -> UnitPreferences.SpeedDistanceUnits.KILOMETERS
            ApiUnitPreferences.SpeedDistance.MPH_COMMA_MI -> UnitPreferences.SpeedDistanceUnits.MILES
        },
        consumptionCo = when (input.consumptionCo) {
            // Combustion consumption keeps the UK and US gallon variants apart, so MPG (UK) gives
            // MILES_PER_GALLON_UK.
            ApiUnitPreferences.ConsumptionCo.L_SLASH100KM -> UnitPreferences.ConsumptionCoUnits.LITERS_PER_100_KILOMETERS
            ApiUnitPreferences.ConsumptionCo.KM_SLASH_L -> UnitPreferences.ConsumptionCoUnits.KILOMETERS_PER_LITER
            ApiUnitPreferences.ConsumptionCo.MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS -> UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_UK
            ApiUnitPreferences.ConsumptionCo.MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS -> UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_US
        },
        consumptionEv = when (input.consumptionEv) {
            // Electric consumption has five API choices, each with its own domain constant, MPGE
            // included.
            ApiUnitPreferences.ConsumptionEv.K_WH_SLASH100KM -> UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS
            ApiUnitPreferences.ConsumptionEv.KM_SLASH_KWH -> UnitPreferences.ConsumptionEvUnits.KILOMETERS_PER_KILOWATT_HOUR
            ApiUnitPreferences.ConsumptionEv.K_WH_SLASH100MI -> UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_MILES
            ApiUnitPreferences.ConsumptionEv.MPK_WH -> UnitPreferences.ConsumptionEvUnits.MILES_PER_KILOWATT_HOUR
            ApiUnitPreferences.ConsumptionEv.MPGE -> UnitPreferences.ConsumptionEvUnits.MILES_PER_GALLON_GASOLINE_EQUIVALENT
        },
        consumptionGas = when (input.consumptionGas) {
            // Gas consumption covers kg/100 km, km/kg and miles per kg.
            ApiUnitPreferences.ConsumptionGas.KG_SLASH100KM -> UnitPreferences.ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS
            ApiUnitPreferences.ConsumptionGas.KM_SLASH_KG -> UnitPreferences.ConsumptionGasUnits.KILOMETERS_PER_KILOGRAM
            ApiUnitPreferences.ConsumptionGas.MPKG -> UnitPreferences.ConsumptionGasUnits.MILES_PER_KILOGRAM
        },
        tirePressure = when (input.tirePressure) {
            // Tire pressure maps kPa, bar and psi one to one.
            ApiUnitPreferences.TirePressure.K_PA -> UnitPreferences.TirePressureUnits.KILOPASCAL
            ApiUnitPreferences.TirePressure.BAR -> UnitPreferences.TirePressureUnits.BAR
            ApiUnitPreferences.TirePressure.PSI -> UnitPreferences.TirePressureUnits.POUNDS_PER_SQUARE_INCH
        },
        temperature = when (input.temperature) {
            ApiUnitPreferences.Temperature.CELSIUS -> UnitPreferences.TemperatureUnits.CELSIUS
            ApiUnitPreferences.Temperature.FAHRENHEIT -> UnitPreferences.TemperatureUnits.FAHRENHEIT
        },
        unitOfLength = when (input.userLengthUnit) {
            // Body length supports only centimetres and inches.
            ApiUnitPreferences.UserLengthUnit.CM -> UnitPreferences.LengthUnit.CM
            ApiUnitPreferences.UserLengthUnit.INCH -> UnitPreferences.LengthUnit.INCH
        },
        consumptionUnitOptions = input.relevantConsumptionUnitOptions.map { it.value }
    )
}
