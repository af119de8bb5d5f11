package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerViewHolder

/**
 * An adapter whose rows are data-bound items: the view type is the item's layout, the item is bound under its
 * model id, and each holder is the lifecycle owner of its row until the adapter leaves its list.
 */
interface BindableAdapter<T : MultipleRecyclerItem> {

    /** The holders made so far, so that they can be destroyed together. */
    val viewHolderList: MutableList<MultipleRecyclerViewHolder>

    fun getItem(position: Int): T

    fun bindableViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return BindableViewHolder(binding).also { viewHolderList.add(it) }
    }

    fun bindViewHolder(position: Int, holder: BindableViewHolder) {
        val item = getItem(position)
        holder.binding.setVariable(item.modelId, item)
        holder.binding.lifecycleOwner = holder
        holder.binding.executePendingBindings()
    }

    /** Ends the lifecycle of every holder, which removes the LiveData observers of their bindings. */
    fun markAllViewHolderDestroyed() {
        viewHolderList.forEach { it.markDestroyed() }
        viewHolderList.clear()
    }
}
