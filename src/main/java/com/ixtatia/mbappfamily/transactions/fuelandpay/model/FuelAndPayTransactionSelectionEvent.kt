package com.ixtatia.mbappfamily.transactions.fuelandpay.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransaction

/**
 * A fuel and pay row was selected.
 */
fun interface FuelAndPayTransactionSelectionEvent {
    fun onTransactionSelected(transaction: FuelAndPayTransaction)
}
