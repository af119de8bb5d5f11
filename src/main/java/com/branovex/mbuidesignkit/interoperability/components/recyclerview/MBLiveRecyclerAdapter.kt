/*
 * Shows a list of MBBaseRecyclerItems using the ViewHolder of MBListAdapter. fillAdapter copies
 * the given list and redraws everything. Each item's layout resource also serves as its view type,
 * so onCreateViewHolder inflates that layout with data binding. Holders get their item on bind,
 * drop it when recycled, and are told when they attach to or detach from the window.
 */
package com.branovex.mbuidesignkit.interoperability.components.recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of [MBBaseRecyclerItem]s that shows the list last filled in, as a whole.
 */
open class MBLiveRecyclerAdapter<T : MBBaseRecyclerItem> : RecyclerView.Adapter<MBListAdapter.ViewHolder>() {

    /**
     * This is a copy, so later changes to the caller's list are not shown until fillAdapter runs
     * again.
     */
    protected val items = mutableListOf<T>()

    @SuppressLint("NotifyDataSetChanged")
    open fun fillAdapter(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Items with the same layout share view types and therefore reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int = items[position].getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MBListAdapter.ViewHolder =
        MBListAdapter.ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: MBListAdapter.ViewHolder, position: Int) {
        holder.model = items[position]
    }

    override fun onViewRecycled(holder: MBListAdapter.ViewHolder) {
        super.onViewRecycled(holder)
        holder.model = null
    }

    override fun onViewAttachedToWindow(holder: MBListAdapter.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: MBListAdapter.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }
}
