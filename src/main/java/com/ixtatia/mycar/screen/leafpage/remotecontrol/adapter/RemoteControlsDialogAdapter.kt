/*
 * A ListAdapter over the page's section items, each drawn by one of three view holders chosen by
 * the item's class. getItemViewType maps the item to a number, onCreateViewHolder maps that number
 * to a holder, and onBindViewHolder hands each holder only the callbacks it uses. Submitted lists
 * are diffed by the callback passed to the base class.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsExpireSoonCallback
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsOrderCallback
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.BaseRemoteControlsItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsExpiringSoonItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsSelectedItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.BaseRemoteControlsViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlsExpiringSoonViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlsViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.SelectedRemoteControlsViewHolder

/**
 * The sections of the remote controls leaf page: the favourites, the other controls and the hint about services
 * running out.
 */
class RemoteControlsDialogAdapter(
    private val remoteControlsOrderCallback: RemoteControlsOrderCallback,
    private val remoteControlItemClickListener: RemoteControlItemClickListener,
    private val remoteControlsExpireSoonCallback: RemoteControlsExpireSoonCallback
) : ListAdapter<BaseRemoteControlsItem, BaseRemoteControlsViewHolder>(object : DiffUtil.ItemCallback<BaseRemoteControlsItem>() {
    /**
     * A section is recognised by its class alone, so a new item of the same class updates the
     * existing row instead of animating a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: BaseRemoteControlsItem, newItem: BaseRemoteControlsItem) =
        oldItem.javaClass == newItem.javaClass

    /**
     * Equal items are not rebound, and RemoteControlsExpiringSoonItem is a single object, so it
     * always equals itself.
     */
    override fun areContentsTheSame(oldItem: BaseRemoteControlsItem, newItem: BaseRemoteControlsItem) = oldItem == newItem
}) {

    // Any item that is neither of the two named classes is treated as the controls section.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RemoteControlsSelectedItem -> TYPE_SELECTED
        is RemoteControlsExpiringSoonItem -> TYPE_EXPIRING_SOON
        else -> TYPE_CONTROLS
    }

    // The else branch also covers TYPE_CONTROLS.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRemoteControlsViewHolder = when (viewType) {
        TYPE_SELECTED -> SelectedRemoteControlsViewHolder.create(parent)
        TYPE_EXPIRING_SOON -> RemoteControlsExpiringSoonViewHolder.create(parent)
        else -> RemoteControlsViewHolder.create(parent)
    }

    // Both control holders get the same order and click callbacks plus the raw item and read it in
    // their own bind.
    override fun onBindViewHolder(holder: BaseRemoteControlsViewHolder, position: Int) {
        // There is no else branch, so a holder of any other type is left unbound.
        when (holder) {
            is SelectedRemoteControlsViewHolder ->
                holder.bind(remoteControlsOrderCallback, remoteControlItemClickListener, getItem(position))
            is RemoteControlsViewHolder ->
                holder.bind(remoteControlsOrderCallback, remoteControlItemClickListener, getItem(position))
            is RemoteControlsExpiringSoonViewHolder -> holder.bind(remoteControlsExpireSoonCallback)
        }
    }

    // The type numbers only need to be distinct within this adapter.
    private companion object {
        const val TYPE_SELECTED = 0
        const val TYPE_CONTROLS = 1
        const val TYPE_EXPIRING_SOON = 2
    }
}
