package com.ixtatia.mbappfamily.transactions.options

/**
 * The host of [MBTransactionOptionsFragment]: opens the transactions list the user picked.
 */
interface TransactionOptionsNavigator {
    fun onShowChargingTransactions()
    fun onShowParkingTransactions()
    fun onShowShopTransactions()
    fun onShowFuelAndPayTransactions()
}
