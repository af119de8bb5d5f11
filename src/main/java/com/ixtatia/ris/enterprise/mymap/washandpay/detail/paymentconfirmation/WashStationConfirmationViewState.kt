/*
 * Bundles, as one immutable value, everything a wash-station payment-confirmation view needs:
 * display texts (one a styled AnnotatedString), the nested ticket, location and order view states,
 * a share-code action, a redeem-in-progress flag and the click callbacks. The view reads data from
 * it and reports user taps back through the stored lambdas.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation

import androidx.compose.ui.text.AnnotatedString
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiViewState

/**
 * Because the callbacks are constructor properties, the generated equals and copy include them, so
 * a state rebuilt with new lambda instances may compare unequal to an otherwise identical one.
 */
data class WashStationConfirmationViewState(
    val leafPageTitle: String,
    val feedbackTitle: String,
    val feedbackDescription: AnnotatedString,
    val feedbackNote: String,
    val ticketViewState: WashTicketItemDetailViewState,
    val actionShareCode: Action,
    val poiViewState: WashTicketDetailPoiViewState,
    val orderViewState: WashTicketDetailOrderViewState,
    val buttonRedeemedText: String,
    val buttonGoToTicketsText: String,
    val onRedeemTicketClicked: () -> Unit,
    val redeemLoading: Boolean,
    val onGoToMyTicketsClicked: () -> Unit,
    val myCarWashTicketsClicked: () -> Unit,
)
