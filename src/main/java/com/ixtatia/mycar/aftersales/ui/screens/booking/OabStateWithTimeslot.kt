/*
 * Gives booking states holding a chosen, non-null timeslot one shared property.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem

internal sealed interface OabStateWithTimeslot {
    val timeslot: TimeslotItem
}
