/*
 * Turns UI clicks in the wash-and-pay flow into WashAndPayEvent instances and fires each one
 * through trackEvent, with one method per control. Each method pairs a fixed link-name constant
 * with a screen. The screen is either a literal or the trackingScreen passed by the caller, so the
 * same control can be reported from different screens. The class holds no state, so its methods
 * may be called in any order.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.tracking

class WashAndPayTracker {

    fun trackOnPurchaseAgainClicked() {
        WashAndPayEvent.PurchaseAgainClicked.trackEvent()
    }

    /**
     * This and the checkout method share one event type and differ only in the control. Both
     * report the screen as "map".
     */
    fun trackWashAndPayProgramControlClickedEvent() {
        val control = WashAndPayEvent.PARAM_SELECT_PROGRAM
        WashAndPayEvent.WashAndPayProgramControlClickedEvent(control).trackEvent()
    }

    fun trackWashAndPayProgramCheckoutClickedEvent() {
        val control = WashAndPayEvent.PARAM_CHECKOUT
        WashAndPayEvent.WashAndPayProgramControlClickedEvent(control).trackEvent()
    }

    fun trackConfirmAndPayClicked() {
        WashAndPayEvent.WashAndPayConfirmAndPayClickedEvent.trackEvent()
    }

    fun trackGoToMyTicketsClicked() {
        val control = WashAndPayEvent.PARAM_GO_TO_MY_TICKETS
        // Both confirmation-screen methods hard-code this screen name. The share and redeem
        // methods take the screen from the caller instead.
        val screen = "wash_and_pay_order_confirmation"
        WashAndPayEvent.WashAndPayConfirmationControlClickedEvent(control, screen).trackEvent()
    }

    fun trackMyCarTicketsClicked() {
        val control = WashAndPayEvent.PARAM_MY_CAR_TICKETS
        val screen = "wash_and_pay_order_confirmation"
        WashAndPayEvent.WashAndPayConfirmationControlClickedEvent(control, screen).trackEvent()
    }

    fun trackShareCodeClicked(trackingScreen: String) {
        val control = WashAndPayEvent.PARAM_SHARE
        WashAndPayEvent.WashAndPayConfirmationControlClickedEvent(control, trackingScreen).trackEvent()
    }

    /**
     * Goes through the confirmation event class, whose values map has the same keys as the redeem
     * class used by the two methods below, so the recorded shape is the same.
     */
    fun trackRedeemButtonClicked(trackingScreen: String) {
        val control = WashAndPayEvent.PARAM_MARK_REDEEM
        WashAndPayEvent.WashAndPayConfirmationControlClickedEvent(control, trackingScreen).trackEvent()
    }

    fun trackRedeemPositiveButtonClicked(trackingScreen: String) {
        val control = WashAndPayEvent.PARAM_REDEEM
        WashAndPayEvent.WashAndPayRedeemControlClickedEvent(control, trackingScreen).trackEvent()
    }

    fun trackRedeemNegativeButtonClicked(trackingScreen: String) {
        val control = WashAndPayEvent.PARAM_CANCEL
        WashAndPayEvent.WashAndPayRedeemControlClickedEvent(control, trackingScreen).trackEvent()
    }

    fun trackSendToCarClicked(trackingScreen: String) {
        val control = WashAndPayEvent.PARAM_SEND_TO_CAR
        WashAndPayEvent.WashAndPayPoiControlClickedEvent(control, trackingScreen).trackEvent()
    }

    fun trackRouteClicked(trackingScreen: String) {
        val control = WashAndPayEvent.PARAM_ROUTE
        WashAndPayEvent.WashAndPayPoiControlClickedEvent(control, trackingScreen).trackEvent()
    }

    fun trackViewTicketDetailsClicked() {
        val control = WashAndPayEvent.PARAM_TICKET_DETAILS
        WashAndPayEvent.WashAndPayTicketsOverviewEvent(control).trackEvent()
    }

    fun trackFindWashStationClicked() {
        val control = WashAndPayEvent.PARAM_FIND_WASH_STATION
        WashAndPayEvent.WashAndPayTicketsOverviewEvent(control).trackEvent()
    }
}
