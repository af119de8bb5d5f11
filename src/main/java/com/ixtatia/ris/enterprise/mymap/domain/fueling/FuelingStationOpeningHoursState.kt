package com.ixtatia.ris.enterprise.mymap.domain.fueling

/**
 * Whether a fueling station is open now: always, in an opening slot, closed until a time (epoch
 * milliseconds), closed, or not known.
 */
sealed class FuelingStationOpeningHoursState {

    object Open247 : FuelingStationOpeningHoursState()

    object Open : FuelingStationOpeningHoursState()

    data class ClosedUntil(val dateTime: Long) : FuelingStationOpeningHoursState()

    object Closed : FuelingStationOpeningHoursState()

    object Unknown : FuelingStationOpeningHoursState()
}
