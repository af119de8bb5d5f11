package com.ixtatia.mbappfamily.transactions

import java.util.Date

/**
 * The host of a transactions list (TransactionsActivity): the list sets the toolbar's title and the month picker's
 * date bounds through it.
 */
interface TransactionsOverviewCallback {
    fun onSetToolbarTitle(title: String)
    fun onSetMinimumDate(date: Date?)
    fun onSetMaximumDate(date: Date?)
}
