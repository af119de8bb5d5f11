/*
 * Mirrors the vehicle's reported charging-power restrictions, pairing each with a priority and an
 * explanation string resource. It also adds AC_CHARGING_ACTIVE, which the helper creates itself
 * when AC charging.
 */
package com.ixtatia.mycar.leafpage.charginglimitation.domain

import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.shared.R

/**
 * Unlike the limitation priorities, these repeat and don't follow declaration order: AC and eco
 * share 0, vehicle system and remote control share 3, and each low/high pair shares a value.
 */
enum class ChargingRestrictionTypes(val priority: Int, @StringRes val explanation: Int) {
    AC_CHARGING_ACTIVE(0, R.string.empty_string),
    ECO_CHARGING_ACTIVE(
        0,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_eco_charging
    ),
    REDUCED_DUE_TO_CUSTOMER_SETTINGS(
        2,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_customer_settings
    ),
    REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM(
        3,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_charging_system
    ),
    REDUCED_DUE_TO_REMOTE_CONTROL(
        3,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_remote_controls
    ),
    REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE(
        1,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_charging_infrastructure
    ),
    REDUCED_DUE_TO_CHARGING_STRATEGY(
        4,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_charging_strategy
    ),
    /**
     * The low/high pairs are separate here but collapse into a single ChargingLimitationTypes
     * entry once mapped.
     */
    STATE_OF_CHARGE_TOO_LOW(
        6,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_soc_too_low
    ),
    STATE_OF_CHARGE_TOO_HIGH(
        6,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_soc_too_high
    ),
    BATTERY_TEMPERATURE_TOO_LOW(
        5,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_battery_temperature_too_low
    ),
    BATTERY_TEMPERATURE_TOO_HIGH(
        5,
        R.string.mystar_leafpage_vehiclebattery_charging_restriction_battery_temperature_too_high
    )
}
