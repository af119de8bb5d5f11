/*
 * Enumerates departure-time modes, keeping NO_VALUE and UNKNOWN as constants separate from
 * DISABLED.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

enum class DepartureTimeMode {
    DISABLED, SINGLE, WEEKLY, NO_VALUE, UNKNOWN
}
