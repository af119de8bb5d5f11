package com.ixtatia.mbappfamily.transactions

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction

/**
 * The app's handler of a transaction the user selects in the transaction lists (set through
 * CustomAppConfig.TransactionSelectionCallback); a kind the app doesn't handle is ignored.
 */
interface TransactionSelectionCallback {
    fun onChargingTransactionItemSelected(transaction: ChargingTransaction) {}
    fun onParkingTransactionItemSelected(transaction: ParkingTransaction) {}
    fun onFuelAndPayTransactionItemSelected(transaction: FuelAndPayTransaction) {}
}
