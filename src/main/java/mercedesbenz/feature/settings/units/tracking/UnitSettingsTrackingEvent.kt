/*
 * Builds analytics events for the unit settings screen. Each event sends a settings menu point and
 * the unit chosen for it as a fixed parameter map, always tagged "settings_config" with screen
 * "settings". Companion functions translate each `UnitPreferences` unit enum into the
 * `ConfigOption` whose `optionName` becomes "config_name". The caller supplies the matching
 * `SettingsOption` separately. The `when` expressions list every enum value with no else branch,
 * so a new unit value added to `UnitPreferences` will not compile until it is mapped here.
 */
package mercedesbenz.feature.settings.units.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences

/**
 * `toggleChecked` becomes "status": the default true sends "1", and false sends "0".
 */
internal class UnitSettingsTrackingEvent(
    settingOption: SettingsOption,
    configOption: ConfigOption,
    toggleChecked: Boolean = true
) : TrackingEvent(
    mapOf(
        "setting_name" to settingOption.optionName,
        "config_name" to configOption.optionName,
        "status" to if (toggleChecked) "1" else "0",
        "screen" to SCREEN_SETTINGS
    ),
    TAG_SETTINGS_CONFIG,
    true
) {

    companion object {
        /**
         * Fixed values for every event's "screen" parameter and for the tag passed to
         * `TrackingEvent`.
         */
        private const val SCREEN_SETTINGS: String = "settings"
        private const val TAG_SETTINGS_CONFIG: String = "settings_config"

        /**
         * Get [ConfigOption] by [UnitPreferences.SpeedDistanceUnits]
         */
        fun getConfigOptionForSpeedDistanceUnit(unit: UnitPreferences.SpeedDistanceUnits): ConfigOption {
            // One speed and distance preference covers both quantities. For example, `MILES` maps
            // to `ConfigOption.MILES`, whose `optionName` "mi,mph" carries both units in one
            // string.
            return when (unit) {
                UnitPreferences.SpeedDistanceUnits.KILOMETERS -> ConfigOption.KM
                UnitPreferences.SpeedDistanceUnits.MILES -> ConfigOption.MILES
            }
        }

        /**
         * Get [ConfigOption] by [UnitPreferences.ConsumptionCoUnits]
         */
        fun getConfigOptionForConsumptionCoUnit(unit: UnitPreferences.ConsumptionCoUnits): ConfigOption {
            return when (unit) {
                // Four fuel consumption units map one to one. For example, `MILES_PER_GALLON_UK`
                // is reported as "mpg(UK)", kept apart from the US gallon value "mpg(US)".
                UnitPreferences.ConsumptionCoUnits.LITERS_PER_100_KILOMETERS -> ConfigOption.L_PER_100_KM
                UnitPreferences.ConsumptionCoUnits.KILOMETERS_PER_LITER -> ConfigOption.KM_PER_L
                UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_UK -> ConfigOption.MI_PER_G_UK
                UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_US -> ConfigOption.MI_PER_G_US
            }
        }

        /**
         * Get [ConfigOption] by [UnitPreferences.ConsumptionEvUnits]
         */
        fun getConfigOptionForConsumptionEvUnit(unit: UnitPreferences.ConsumptionEvUnits): ConfigOption {
            return when (unit) {
                // Five electric consumption units map one to one.
                // `MILES_PER_GALLON_GASOLINE_EQUIVALENT` is reported under the short string
                // "mpge".
                UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS -> ConfigOption.KWH_PER_100_KM
                UnitPreferences.ConsumptionEvUnits.KILOMETERS_PER_KILOWATT_HOUR -> ConfigOption.KM_PER_KWH
                UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_MILES -> ConfigOption.KWH_PER_100_MI
                UnitPreferences.ConsumptionEvUnits.MILES_PER_KILOWATT_HOUR -> ConfigOption.MI_PER_KWH
                UnitPreferences.ConsumptionEvUnits.MILES_PER_GALLON_GASOLINE_EQUIVALENT -> ConfigOption.MI_PER_G_GAS_EQUIVALENT
            }
        }

        /**
         * Get [ConfigOption] by [UnitPreferences.ConsumptionGasUnits]
         */
        fun getConfigOptionForConsumptionGasUnit(unit: UnitPreferences.ConsumptionGasUnits): ConfigOption {
            return when (unit) {
                // Three gas consumption units, each a distance-per-kilogram or
                // kilogram-per-distance value, e.g. `KILOMETERS_PER_KILOGRAM` becomes "km/kg".
                UnitPreferences.ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS -> ConfigOption.KG_PER_100_KM
                UnitPreferences.ConsumptionGasUnits.KILOMETERS_PER_KILOGRAM -> ConfigOption.KM_PER_KG
                UnitPreferences.ConsumptionGasUnits.MILES_PER_KILOGRAM -> ConfigOption.MI_PER_KG
            }
        }

        /**
         * Get [ConfigOption] by [UnitPreferences.TirePressureUnits]
         */
        fun getConfigOptionForTirePressureUnit(unit: UnitPreferences.TirePressureUnits): ConfigOption {
            return when (unit) {
                // Tire pressure units map by abbreviation, e.g. `POUNDS_PER_SQUARE_INCH` becomes
                // "psi".
                UnitPreferences.TirePressureUnits.KILOPASCAL -> ConfigOption.KPA
                UnitPreferences.TirePressureUnits.BAR -> ConfigOption.BAR
                UnitPreferences.TirePressureUnits.POUNDS_PER_SQUARE_INCH -> ConfigOption.PSI
            }
        }

        /**
         * Get [ConfigOption] by [UnitPreferences.ClockHoursUnits]
         */
        fun getConfigOptionForTimeUnit(unit: UnitPreferences.ClockHoursUnits): ConfigOption {
            return when (unit) {
                // The 12-hour clock is reported as "12h(AM/PM)" and the 24-hour clock as "24h".
                UnitPreferences.ClockHoursUnits.TYPE_12H -> ConfigOption.TWELVE_HOURS
                UnitPreferences.ClockHoursUnits.TYPE_24H -> ConfigOption.TWENTY_FOUR_HOURS
            }
        }

        /**
         * Get [ConfigOption] by [UnitPreferences.TemperatureUnits]
         */
        fun getConfigOptionForTemperatureUnit(unit: UnitPreferences.TemperatureUnits): ConfigOption {
            return when (unit) {
                // Temperature units are reported as full lowercase words, "celsius" or
                // "fahrenheit".
                UnitPreferences.TemperatureUnits.CELSIUS -> ConfigOption.CELSIUS
                UnitPreferences.TemperatureUnits.FAHRENHEIT -> ConfigOption.FAHRENHEIT
            }
        }

        /**
         * Get [ConfigOption] by [UnitPreferences.LengthUnit]
         */
        fun getConfigOptionForLengthUnit(unit: UnitPreferences.LengthUnit): ConfigOption {
            return when (unit) {
                // Length units are reported as "cm" or "inch".
                UnitPreferences.LengthUnit.CM -> ConfigOption.CM
                UnitPreferences.LengthUnit.INCH -> ConfigOption.INCH
            }
        }
    }

    /**
     * Enum class that defines the OptionName of the settings menu points
     */
    internal enum class SettingsOption(val optionName: String) {
        /**
         * Each `optionName` is sent verbatim as "setting_name", so changing one of these strings
         * changes the value recorded for that menu point.
         */
        SPEED_AND_DISTANCE("speed_and_distance"),
        CONSUMPTION_PETROL("consumption_petrol"),
        CONSUMPTION_ELECTRIC("consumption_electric"),
        CONSUMPTION_GAS("consumption_gas"),
        TYRE_PRESSURE("tyre_pressure"),
        TEMPERATURE("temperature"),
        TIME("time"),
        MEASUREMENT("measurement")
    }

    /**
     * Enum class that defines the OptionName of the selectable unit configs
     */
    internal enum class ConfigOption(val optionName: String) {
        /**
         * Each `optionName` is sent verbatim as "config_name". Several entries contain characters
         * such as "/", "(" and ",", which pass through unchanged.
         */
        KM("km,km/h"),
        MILES("mi,mph"),
        L_PER_100_KM("l/100km"),
        KM_PER_L("km/l"),
        MI_PER_G_UK("mpg(UK)"),
        MI_PER_G_US("mpg(US)"),
        KWH_PER_100_KM("kWh/100km"),
        KM_PER_KWH("km/kWh"),
        KWH_PER_100_MI("kWh/100mi"),
        MI_PER_KWH("mi/kWh"),
        MI_PER_G_GAS_EQUIVALENT("mpge"),
        KG_PER_100_KM("kg/100km"),
        KM_PER_KG("km/kg"),
        MI_PER_KG("mi/kg"),
        KPA("kPa"),
        BAR("bar"),
        PSI("psi"),
        TWELVE_HOURS("12h(AM/PM)"),
        TWENTY_FOUR_HOURS("24h"),
        CELSIUS("celsius"),
        FAHRENHEIT("fahrenheit"),
        CM("cm"),
        INCH("inch")
    }
}
