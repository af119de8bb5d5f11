/*
 * Holds the immutable state for the wash tickets screen: display texts, loading and action-button
 * flags, and lists of available and previous tickets.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets

import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailViewState

/**
 * Only isLoading and the two ticket lists have defaults, and those lists default to null, not to
 * an empty list.
 */
data class WashTicketsViewState(
    val isLoading: Boolean = false,
    val emptyText: String,
    val yourTicketsText: String,
    val showActionButton: Boolean,
    val needToActivateService: Boolean,
    val buttonActionText: String,
    val buttonActionExplanationText: String,
    val previousTicketsText: String,
    val availableTicketsText: String,
    val availableTickets: List<WashTicketItemDetailViewState>?=null,
    val previousTickets: List<WashTicketPreviousViewState>?=null
)
