package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row of the charging history list; rows without content (the load footer) bind nothing.
 */
open class NewChinaWallBoxCustomViewHolder<T>(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    open fun onBind(data: T, position: Int) {}
}
