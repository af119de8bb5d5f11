package com.ixtatia.mbappfamily.transactions.common

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R

/**
 * A day of a transaction list (charging, parking, fuel and pay): the day's title and its transaction rows.
 */
class TransactionDayItem(
    val transactionItems: List<MBBaseRecyclerItem>,
    val title: String?
) : MBBaseRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_transaction_day

    override fun getModelId(): Int = BR.model
}
