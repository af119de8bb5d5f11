package com.ixtatia.mbappfamily.transactions.fuelandpay.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.fuelandpay.model.FuelAndPayTransactionSelectionEvent
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransaction

/**
 * A fuelling row (item_fuel_and_pay_transaction): the station's brand and address, the time, the price and the
 * volume with its unit price. A click selects the fuelling.
 */
class FuelAndPayTransactionItem(
    private val transaction: FuelAndPayTransaction,
    private val events: FuelAndPayTransactionSelectionEvent,
    val brand: String?,
    val address: String?,
    val time: String?,
    val price: String,
    val volumeAndAvgPrice: String
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    override fun getLayoutRes(): Int = R.layout.item_fuel_and_pay_transaction

    override fun getModelId(): Int = BR.model

    fun onItemClicked() = events.onTransactionSelected(transaction)
}
