package com.ixtatia.mycar.screen.shared.recyclerview

/** Told when an item of a list is clicked. */
interface IRecyclerItemClickListener {
    fun onClick(item: BaseRecyclerItem)
}
