/*
 * A parking row bound through data binding: it exposes formatted texts and flags to the layout,
 * and forwards clicks to the selection event only when selection is enabled. Observable is
 * delegated to a BaseObservable.
 */
package com.ixtatia.mbappfamily.transactions.parking.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.parking.model.ParkingTransactionSelectionEvent
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction

/**
 * A parking row (item_parking_transaction): the place, its address, the time and the price. A click selects the
 * parking when the app handles selections.
 */
class ParkingTransactionItem(
    private val transaction: ParkingTransaction,
    private val events: ParkingTransactionSelectionEvent,
    val title: String?,
    val subTitle: String?,
    val time: String,
    val price: String,
    val isTransactionFailed: Boolean,
    val isSelectionCallbackAvailable: Boolean
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    override fun getLayoutRes(): Int = R.layout.item_parking_transaction

    /**
     * The binding variable that receives this item, so the layout refers to it as model.
     */
    override fun getModelId(): Int = BR.model

    /**
     * When isSelectionCallbackAvailable is false, a click is dropped and the event is never
     * called.
     */
    fun onItemClicked() {
        if (isSelectionCallbackAvailable) {
            events.onTransactionSelected(transaction)
        }
    }
}
