package com.ixtatia.ris.enterprise.mymap.domain.fueling

import java.io.Serializable

/**
 * The opening hours of a fueling station on one day ("monday" ... "sunday", "holiday"), as
 * "HH:mm" texts.
 */
data class FuelingStationOpeningTime(
    val day: String,
    val openOn: String,
    val closeOn: String
) : Serializable {

    val weekday: String get() = day
    val from: String get() = openOn
    val to: String get() = closeOn
}
