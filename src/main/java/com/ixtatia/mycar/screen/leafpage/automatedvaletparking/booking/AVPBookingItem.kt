/*
 * A sealed model for booking list rows, where each subtype supplies the id the adapter's diff uses
 * to match old and new rows.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import com.ixtatia.ris.enterprise.mymap.domain.avp.AVPTransactions

sealed class AVPBookingItem {
    abstract val id: Long?

    data class BookingHeaderItem(val title: String) : AVPBookingItem() {
        override val id = Long.MIN_VALUE
    }

    data class BookingContentItem(val avpTransactions: AVPTransactions) : AVPBookingItem() {
        /**
         * Null when the parking space or garage id is missing. Bookings in the same garage share
         * an id.
         */
        override val id: Long? = avpTransactions.parkingSpace?.garageId?.toLong()
    }

    data class NoBookingItem(val info: String) : AVPBookingItem() {
        override val id: Long = Long.MIN_VALUE
    }
}
