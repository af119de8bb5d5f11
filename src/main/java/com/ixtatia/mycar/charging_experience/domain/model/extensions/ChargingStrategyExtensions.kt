package com.ixtatia.mycar.charging_experience.domain.model.extensions

import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargeLocationsStrategy
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingPreferences
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTimerSettings
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.Strategies

/**
 * The first active strategy of the preferences; an inactive UNKNOWN strategy when none is active.
 */
fun ChargingPreferences.getFirstActiveStrategy(): ChargeLocationsStrategy =
    strategies.firstOrNull { it.isActive } ?: ChargeLocationsStrategy(false, Strategies.UNKNOWN, emptyList())

/**
 * The strategy's first active timer, or null when it has none.
 */
fun ChargeLocationsStrategy.getActiveTimerSettings(): ChargingTimerSettings? =
    settings.firstOrNull { it.isActive }?.let {
        ChargingTimerSettings(it.startTime, it.endTime, it.weekdays, it.isActive)
    }
