/*
 * Because it is a fun interface, callers can pass a lambda as a row's selection handler.
 */
package com.ixtatia.mbappfamily.transactions.charging.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction

/**
 * A charging row was selected.
 */
fun interface ChargingTransactionSelectionEvent {
    fun onTransactionSelected(transaction: ChargingTransaction)
}
