/*
 * Five charging strategies, each carrying its label's string resource id. ChargeLocationsStrategy
 * parcels these by constant name, so renaming a constant breaks reading parcels written earlier.
 */
package com.ixtatia.mycar.charging_experience.domain.model.vehicle

import com.ixtatia.mycar.charging_experience.R

enum class Strategies(val resId: Int) {
    DPOC(R.string.mystar_leafpage_charging_experience_charging_strategy_price_optimized_charging_label),
    PAUSE(R.string.mystar_leafpage_charging_experience_charging_strategy_paused_label),
    TIMERS(R.string.mystar_leafpage_charging_experience_charging_strategy_charging_timer_label),
    IMMEDIATE(R.string.mystar_leafpage_charging_experience_charging_strategy_direct_charging_label),
    UNKNOWN(R.string.mystar_leafpage_charging_experience_charging_strategy_unknown_label)
}
