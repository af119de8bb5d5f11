package com.ixtatia.mycar.screen.shared.recyclerview

import androidx.recyclerview.widget.RecyclerView

/** Lays the list out with [layoutManager] and shows its items through a [BaseAdapter]. */
fun RecyclerView.setBaseAdapter(
    layoutManager: RecyclerView.LayoutManager,
    clickListener: IRecyclerItemClickListener
) {
    this.layoutManager = layoutManager
    adapter = BaseAdapter(clickListener)
}

/** Replaces the items of the list's [BaseAdapter]; a list with another adapter is left as it is. */
fun RecyclerView.setItems(items: List<BaseRecyclerItem>) {
    (adapter as? BaseAdapter)?.setItems(items)
}
