/*
 * Defines nine limitation kinds, each pairing a priority with drawable and string resource ids for
 * an icon, a title and a description. Entries are reached from ChargingRestrictionTypes through
 * toLimitationTypesSet, which folds several restrictions into one entry here.
 */
package com.ixtatia.mycar.leafpage.charginglimitation.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.shared.R

/**
 * Priorities here are distinct, 1 to 9, and ascend in declaration order, so each priority equals
 * the ordinal plus one; inserting an entry mid-list without renumbering breaks that match.
 */
enum class ChargingLimitationTypes(
    val priority: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
) {
    ECO_CHARGING_ACTIVE(
        1,
        R.drawable.ic_limitations_eco,
        R.string.mystar_leafpage_charging_power_limitation_eco_charging_title,
        R.string.mystar_leafpage_charging_power_limitation_eco_charging_description
    ),
    /**
     * Stands for both BATTERY_TEMPERATURE_TOO_LOW and BATTERY_TEMPERATURE_TOO_HIGH, so a set holds
     * at most one temperature entry whichever side applies.
     */
    BATTERY_TEMPERATURE(
        2,
        R.drawable.ic_limitations_bat_temp,
        R.string.mystar_leafpage_charging_power_limitation_battery_temperature_title,
        R.string.mystar_leafpage_charging_power_limitation_battery_temperature_description
    ),
    /**
     * Likewise covers both STATE_OF_CHARGE_TOO_LOW and STATE_OF_CHARGE_TOO_HIGH.
     */
    STATE_OF_CHARGE(
        3,
        R.drawable.ic_limitations_soc,
        R.string.mystar_leafpage_charging_power_limitation_state_of_charge_title,
        R.string.mystar_leafpage_charging_power_limitation_state_of_charge_description
    ),
    REDUCED_DUE_TO_CHARGING_INFRASTRUCTURE(
        4,
        R.drawable.ic_limitations_infra,
        R.string.mystar_leafpage_charging_power_limitation_infrastructure_title,
        R.string.mystar_leafpage_charging_power_limitation_infrastructure_description
    ),
    /**
     * Produced only from the restriction the helper substitutes while AC charging, and in that
     * case it is the only entry.
     */
    AC_CHARGING_ACTIVE(
        5,
        R.drawable.ic_limitations_ac,
        R.string.mystar_leafpage_charging_power_limitation_ac_charging_title,
        R.string.mystar_leafpage_charging_power_limitation_ac_charging_description
    ),

    REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM(
        6,
        R.drawable.ic_limitations_charge_system,
        R.string.mystar_leafpage_charging_power_limitation_charge_system_title,
        R.string.mystar_leafpage_charging_power_limitation_charge_system_description
    ),
    REDUCED_DUE_TO_REMOTE_CONTROL(
        7,
        R.drawable.ic_limitations_charge_control,
        R.string.mystar_leafpage_charging_power_limitation_charge_control_title,
        R.string.mystar_leafpage_charging_power_limitation_charge_control_description
    ),
    REDUCED_DUE_TO_CUSTOMER_SETTINGS(
        8,
        R.drawable.ic_limitations_fast_charging_disabled,
        R.string.mystar_leafpage_charging_power_limitation_fast_charging_disabled_title,
        R.string.mystar_leafpage_charging_power_limitation_fast_charging_disabled_description
    ),
    REDUCED_DUE_TO_CHARGING_STRATEGY(
        9,
        R.drawable.ic_limitations_charge_strategy,
        R.string.mystar_leafpage_charging_power_limitation_charging_strategy_title,
        R.string.mystar_leafpage_charging_power_limitation_charging_strategy_description
    )
}
