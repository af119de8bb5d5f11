/*
 * Builds the analytics event sent when an option is chosen on the transactions options screen,
 * pairing that option's link name with a fixed screen name under a fixed tag.
 */
package com.ixtatia.mbappfamily.transactions.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

class TransactionsOptionsTrackingEvent(val option: Option) : TrackingEvent(mapOf("link_name" to option.linkName, "screen" to SCREEN_TRANSACTION_OPTIONS), TAG_TRANSACTIONS_OPTIONS_OPTION, true) {

    /**
     * Each constant's linkName becomes the event's link_name value; for example, SHOP_TRANSACTIONS
     * sends shop_transactions.
     */
    enum class Option(val linkName : String) {
        CHARGING_TRANSACTIONS("charging_transactions"),
        PARKING_TRANSACTIONS("parking_transactions"),
        SHOP_TRANSACTIONS("shop_transactions"),
        FUEL_AND_PAY_TRANSACTIONS("fuel_and_pay_transactions")
    }

    /**
     * The object is private, so the screen and tag values are read only by this event's
     * constructor call.
     */
    private companion object {
        @Deprecated("avoid hardcoding this value in any tracking, use TrackingConstants instead")
        const val SCREEN_TRANSACTION_OPTIONS = "my_transactions"

        @Deprecated("avoid hardcoding this value in any tracking, use TrackingConstants instead")
        const val TAG_TRANSACTIONS_OPTIONS_OPTION = "transactions_navigation"
    }
}
