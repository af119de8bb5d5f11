/*
 * Wraps a date label as a list header row whose observable header field is set once from date and
 * bound into the item_inbox_header layout.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter

import androidx.databinding.ObservableField
import com.ixtatia.mbreachmekit.BR
import com.ixtatia.mbreachmekit.R

class InboxHeaderItem(val date: String) : MBBaseRecyclerItem() {

    val header: ObservableField<String> = ObservableField()

    init {
        header.set(date)
    }

    override fun getLayoutRes(): Int = R.layout.item_inbox_header

    override fun getModelId(): Int = BR.item
}
