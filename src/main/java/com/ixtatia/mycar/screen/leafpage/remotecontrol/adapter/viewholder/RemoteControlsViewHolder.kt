/*
 * Hosts a nested grid of remote controls inside one outer list row. bind does its work only when
 * the item's exact class is RemoteControlsItem. For such an item it creates a four-column grid, a
 * draggable adapter over a copy of the controls, and a drag listener wrapping that same adapter.
 * Every bind installs a new layout manager, adapter and drag listener on the inner RecyclerView,
 * replacing the earlier ones.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsOrderCallback
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlItemClickListener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDraggableItemAdapter
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.ListDragDropItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.RemoteControlsDragListener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.BaseRemoteControlsItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsItem

class RemoteControlsViewHolder(itemView: View) : BaseRemoteControlsViewHolder(itemView) {
    companion object {
        /**
         * With four columns, six controls fill two rows: four in the first and two in the second.
         */
        const val SPAN_COUNT = 4

        fun create(parent: ViewGroup): RemoteControlsViewHolder =
            RemoteControlsViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false))

        @LayoutRes
        private fun getLayoutRes() = R.layout.view_holder_remote_controls
    }

    fun bind(
        saveRemoteControlOrderCallback: RemoteControlsOrderCallback?,
        remoteControlItemClickListener: RemoteControlItemClickListener,
        baseShortcutsItem: BaseRemoteControlsItem) {
        // This checks the exact runtime class, so a subclass of RemoteControlsItem maps to null.
        // Then nothing is rebound, and the inner list keeps its previous adapter.
        val shortcuts = when(baseShortcutsItem.javaClass) {
            RemoteControlsItem::class.java -> baseShortcutsItem as RemoteControlsItem
            else -> null
        }
        shortcuts?.let {
            val layoutManager =
                GridLayoutManager(itemView.context, SPAN_COUNT)
            // The adapter gets a separate mutable copy, so drag reordering changes that copy and
            // not the item's controls list.
            val remoteControls = it.controls.toMutableList()
            getRecycler().let { recyclerView ->
                recyclerView.layoutManager = layoutManager
                val adapter =
                    RemoteControlsDraggableItemAdapter(
                        remoteControls,
                        false,
                        saveRemoteControlOrderCallback,
                        remoteControlItemClickListener,
                        recyclerView
                    )
                // The drag listener wraps the same adapter instance that is attached next, so
                // drops act on the list on screen.
                recyclerView.setOnDragListener(RemoteControlsDragListener(ListDragDropItem(adapter)))
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * The view is looked up with findViewById on every call rather than cached.
     */
    private fun getRecycler(): RecyclerView {
        return itemView.findViewById(R.id.recycler_remote_control)
    }
}
