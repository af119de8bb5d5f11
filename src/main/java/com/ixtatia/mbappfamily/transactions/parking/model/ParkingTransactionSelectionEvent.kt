/*
 * Callback through which a clicked parking row hands its transaction to the screen.
 */
package com.ixtatia.mbappfamily.transactions.parking.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction

/**
 * A parking row was selected.
 */
fun interface ParkingTransactionSelectionEvent {
    fun onTransactionSelected(transaction: ParkingTransaction)
}
