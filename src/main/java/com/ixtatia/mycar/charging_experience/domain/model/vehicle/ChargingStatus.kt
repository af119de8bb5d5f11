/*
 * Eight vehicle charging states, each paired through chargeStatusRes with the string resource used
 * as its display label.
 */
package com.ixtatia.mycar.charging_experience.domain.model.vehicle

import com.ixtatia.mycar.charging_experience.R

/**
 * chargeStatusRes is an Android resource id, not text, so it must be resolved through Context or
 * Resources before it can be shown; the ids are generated at build time and should not be
 * persisted.
 */
enum class ChargingStatus(val chargeStatusRes: Int) {
    CHARGING(
        R.string.mystar_leafpage_charging_experience_charging_status_charging_label
    ),
    END_OF_CHARGE(
        R.string.mystar_leafpage_charging_experience_charging_status_end_of_charge_label
    ),
    CHARGE_BREAK(
        R.string.mystar_leafpage_charging_experience_charging_status_charge_break_label
    ),
    CHARGING_CABLE_UNPLUGGED(
        R.string.mystar_leafpage_charging_experience_charging_status_charging_cable_unplugged_label
    ),
    CHARGING_ERROR(
        R.string.mystar_leafpage_charging_experience_charging_status_charging_error_label
    ),
    DISCHARGING(
        R.string.mystar_leafpage_charging_experience_charging_status_discharging_label
    ),
    NO_CHARGING(
        R.string.mystar_leafpage_charging_experience_charging_status_no_charging_label
    ),
    UNKNOWN(
        R.string.mystar_leafpage_charging_experience_charging_status_unknown_label
    )
}
