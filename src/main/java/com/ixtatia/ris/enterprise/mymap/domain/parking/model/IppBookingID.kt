package com.ixtatia.ris.enterprise.mymap.domain.parking.model

import org.koin.core.component.KoinComponent

object IppBookingID : KoinComponent {

    /**
     * Identifies a booking by its transactionId when one is present,
     * otherwise falls back to the externalBookingId.
     * */
    val ParkingTransaction.ippBookingID: String?
        get() =
            if (transactionId.isNullOrEmpty()) {
                // An empty transactionId counts as absent, so the result is null when
                // externalBookingId is also null.
                externalBookingId
            } else {
                transactionId.toString()
            }
}
