package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem

import java.time.LocalTime

import kotlinx.coroutines.CoroutineScope

/**
 * Passes the time of the selected timeslot to the callback.
 */
private suspend fun CoroutineScope.selectTimeslot(
    onTimeSelected: (LocalTime) -> Unit,
    item: TimeslotItem
) {
    // Only the item's time is passed to the callback; nothing else from the item is forwarded.
    onTimeSelected(item.time)
}
