package com.ixtatia.mbappfamily.transactions.charging.items

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingTransactionSelectionEvent
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction

/**
 * A charging row (item_charging_transactions): the charged amount, the kind's icon, the time, the CO2 saved with green
 * energy (null without), the station and its address, and the price. A click selects the charging.
 */
class ChargingTransactionItem(
    private val transaction: ChargingTransaction,
    private val events: ChargingTransactionSelectionEvent,
    val kWhUnits: String?,
    @DrawableRes val chargingImageResId: Int,
    val time: String,
    val savedCO2: String?,
    val name: String?,
    val address: String?,
    val price: String
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    override fun getLayoutRes(): Int = R.layout.item_charging_transactions

    override fun getModelId(): Int = BR.model

    fun onItemClicked() {
        events.onTransactionSelected(transaction)
    }
}
