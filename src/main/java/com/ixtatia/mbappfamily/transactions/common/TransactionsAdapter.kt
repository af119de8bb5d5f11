package com.ixtatia.mbappfamily.transactions.common

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBLiveRecyclerAdapter

/**
 * The adapter of a transactions list: the days of the month ([TransactionDayItem]s). The lists' bindings fill it with
 * their model's items.
 */
class TransactionsAdapter : MBLiveRecyclerAdapter<TransactionDayItem>()

/**
 * Shows a day's transaction rows in the day's own list.
 */
@BindingAdapter("transactionItems")
fun setTransactionItems(view: RecyclerView, items: List<MBBaseRecyclerItem>?) {
    @Suppress("UNCHECKED_CAST")
    val adapter = view.adapter as? MBLiveRecyclerAdapter<MBBaseRecyclerItem>
        ?: MBLiveRecyclerAdapter<MBBaseRecyclerItem>().also {
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = it
        }
    adapter.fillAdapter(items.orEmpty())
}
