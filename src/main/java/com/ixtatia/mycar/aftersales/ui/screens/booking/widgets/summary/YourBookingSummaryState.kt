/*
 * Holds what the booking summary shows: the selected services, an optional mobility option,
 * timeslot and dealer, a preformatted date, a calendar flag and a customer message. Every field
 * has a default, so an empty state needs no arguments.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary

import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant

data class YourBookingSummaryState(
    val servicesList: List<ServicesSummary> = emptyList(),
    val mobilityOption: MobilityOptionSummary? = null,
    val timeslot: TimeslotItem? = null,
    val formattedDate: String = "",
    val dealer: Merchant? = null,
    val showAddToCalendar: Boolean = false,
    val customerMessage: String? = null
)
