package com.ixtatia.mbappfamily.picker.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.picker.interactor.FilterableValue

/**
 * A row of the search and pick list: a value (shown) with its key. A click picks it, or drops the pick when it is
 * the picked one; [Events] hears it.
 */
class SearchAndPickItem(
    val key: String,
    override val value: String,
    private val events: Events
) : MBBaseRecyclerItem(), FilterableValue, Observable by BaseObservable() {

    val selected = ObservableBoolean(false)

    override fun getLayoutRes(): Int = R.layout.item_search_and_pick

    override fun getModelId(): Int = BR.model

    fun onItemClicked() = events.onSelectionChanged(key, value, !selected.get())

    fun select() = selected.set(true)

    fun deselect() = selected.set(false)

    interface Events {
        fun onSelectionChanged(key: String, value: String, selected: Boolean)
    }
}
