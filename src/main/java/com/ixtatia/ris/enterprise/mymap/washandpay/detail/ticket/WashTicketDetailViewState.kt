/*
 * Immutable state for the wash ticket detail screen, combining the ticket card state with
 * point-of-interest and order sub-states, text labels and button actions.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiViewState

/**
 * Share-code and redeem actions are nullable so either can be left out, while the purchase-again
 * action is required by its type.
 */
data class WashTicketDetailViewState(
    val leafPageTitle: String,
    val localConditionText: String,
    val ticketViewState: WashTicketItemDetailViewState,
    val actionShareCode: Action?,
    val poiViewState: WashTicketDetailPoiViewState,
    val orderViewState: WashTicketDetailOrderViewState,
    val showHowToSection: Boolean,
    val buttonGoToTicketsText: String,
    val onRedeemTicketAction: ButtonAction?,
    val onPurchaseAgainTicketAction: ButtonAction
)
