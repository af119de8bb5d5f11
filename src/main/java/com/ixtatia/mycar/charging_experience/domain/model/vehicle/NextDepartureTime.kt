package com.ixtatia.mycar.charging_experience.domain.model.vehicle

import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTime

/**
 * The vehicle's next departure: the day (1 Monday to 7 Sunday) and the time.
 */
data class NextDepartureTime(
    val weekday: Int?,
    val time: ChargingTime
)
