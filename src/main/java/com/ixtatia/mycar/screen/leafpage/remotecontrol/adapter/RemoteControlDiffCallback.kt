package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

/**
 * Remote control tiles are the same item when they show the same control; other rows when they are equal.
 */
class RemoteControlDiffCallback : DiffUtil.ItemCallback<BaseRecyclerItem>() {

    override fun areItemsTheSame(oldItem: BaseRecyclerItem, newItem: BaseRecyclerItem): Boolean =
        if (oldItem is RemoteControlItemViewHolder && newItem is RemoteControlItemViewHolder) {
            oldItem.viewState.type == newItem.viewState.type
        } else {
            oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: BaseRecyclerItem, newItem: BaseRecyclerItem): Boolean = oldItem == newItem
}
