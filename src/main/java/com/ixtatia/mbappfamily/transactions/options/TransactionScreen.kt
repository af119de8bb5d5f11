/*
 * Closed set of singleton navigation targets, so a when can match every case.
 */
package com.ixtatia.mbappfamily.transactions.options

/**
 * Used for navigation events
 */
sealed class TransactionScreen {

    object Options : TransactionScreen()
    object Charging : TransactionScreen()
    object Parking : TransactionScreen()
    object Shop : TransactionScreen()
    object FuelAndPay : TransactionScreen()
}
