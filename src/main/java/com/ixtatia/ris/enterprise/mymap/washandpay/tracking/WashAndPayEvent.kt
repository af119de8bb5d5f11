/*
 * Defines the tracking payloads for the wash-and-pay flow as a sealed hierarchy over MyStarEvent.
 * Every subtype shown sends the tag "wash_and_pay" with isAction set to true and differs only in
 * its values map. Payloads that never change are data objects. Those that take a control or screen
 * are classes built anew on each call. They carry the control under "link_name" and the screen
 * under either "leaf_name" or "screen". The companion constants are the link names that
 * WashAndPayTracker feeds in.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * values defaults to an empty map, though each subtype shown passes its own.
 */
sealed class WashAndPayEvent(tag: String, isAction: Boolean, values: Map<String, String> = emptyMap())
    : MyStarEvent(tag, isAction, values) {

    data object PurchaseAgainClicked : WashAndPayEvent(
        EVENT_NAME_WASH_AND_PAY,
        isAction = true,
        values = mapOf(
            "link_name" to LINK_PURCHASE_AGAIN_CLICKED,
            "leaf_name" to "wash_and_pay_ticket_details"
        )
    )

    /**
     * The screen key here is fixed to "map", so only the control varies.
     */
    class WashAndPayProgramControlClickedEvent(control: String) : WashAndPayEvent(
        EVENT_NAME_WASH_AND_PAY, isAction = true,
        values = mapOf("link_name" to control, "screen" to "map")
    )

    data object WashAndPayConfirmAndPayClickedEvent : WashAndPayEvent(
        tag = EVENT_NAME_WASH_AND_PAY,
        isAction = true,
        values = mapOf(
            "link_name" to PARAM_CONFIRM_AND_PAY,
            "leaf_name" to "wash_and_pay_order"
        )
    )

    class WashAndPayConfirmationControlClickedEvent(control: String, screen: String) : WashAndPayEvent(
        EVENT_NAME_WASH_AND_PAY, isAction = true,
        values = mapOf("link_name" to control, "leaf_name" to screen)
    )

    class WashAndPayRedeemControlClickedEvent(control: String, screen: String) : WashAndPayEvent(
        EVENT_NAME_WASH_AND_PAY, isAction = true,
        values = mapOf("link_name" to control, "leaf_name" to screen)
    )

    class WashAndPayPoiControlClickedEvent(control: String, screen: String) : WashAndPayEvent(
        EVENT_NAME_WASH_AND_PAY, isAction = true,
        values = mapOf("link_name" to control, "leaf_name" to screen)
    )

    /**
     * Uses the "screen" key rather than "leaf_name", fixed to the tickets overview.
     */
    class WashAndPayTicketsOverviewEvent(control: String) : WashAndPayEvent(
        EVENT_NAME_WASH_AND_PAY, isAction = true,
        values = mapOf("link_name" to control, "screen" to "wash_tickets_overview")
    )

    /**
     * Each PARAM_ or LINK_ value ends up as the "link_name" entry of an event's values map.
     */
    companion object {
        const val EVENT_NAME_WASH_AND_PAY = "wash_and_pay"
        const val PARAM_SELECT_PROGRAM = "select_programm"
        const val PARAM_CHECKOUT = "proceed_to_checkout"
        const val PARAM_GO_TO_MY_TICKETS = "go_to_my_tickets"
        const val PARAM_MY_CAR_TICKETS = "my_car_wash_tickets"
        const val PARAM_SHARE = "share_code"
        const val PARAM_MARK_REDEEM = "mark_as_redeemed"
        const val PARAM_REDEEM = "confirm_redeem"
        const val PARAM_CANCEL = "cancel_redeem"
        const val PARAM_SEND_TO_CAR = "send_to_car"
        const val PARAM_ROUTE = "route"
        const val PARAM_TICKET_DETAILS = "view_ticket_details"
        const val PARAM_FIND_WASH_STATION = "find_wash_station"
        const val PARAM_CONFIRM_AND_PAY = "confirm_and_pay"
        const val LINK_PURCHASE_AGAIN_CLICKED = "purchase_again"
    }
}
