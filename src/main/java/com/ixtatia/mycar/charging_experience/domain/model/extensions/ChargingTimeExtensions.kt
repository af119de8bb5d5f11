package com.ixtatia.mycar.charging_experience.domain.model.extensions

import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTime

/**
 * The time as "HH:mm", e.g. 8:30 gives "08:30".
 */
fun ChargingTime.toFormattedTime(): String = "%02d:%02d".format(hour, minute)
