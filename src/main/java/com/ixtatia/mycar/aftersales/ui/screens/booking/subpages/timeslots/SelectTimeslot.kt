/*
 * Reports only the chosen slot's time of day, dropping the rest of the timeslot item, through the
 * callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import java.time.LocalTime

private suspend fun selectTimeslot(onTimeSelected: (LocalTime) -> Unit, item: TimeslotItem) {
    onTimeSelected(item.time)
}
