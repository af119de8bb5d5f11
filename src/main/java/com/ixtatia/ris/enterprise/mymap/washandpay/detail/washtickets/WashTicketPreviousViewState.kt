/*
 * Data-class equality compares all five fields, and the action is non-null, unlike the station
 * state's actions.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets

import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action

data class WashTicketPreviousViewState(
    val badgeText: String,
    val programName: String,
    val programDescription: List<String>,
    val totalPriceWithUnit: String,
    val action: Action
)
