/*
 * Binds a selected-controls list item into a nested, vertically scrolling grid of four columns
 * whose adapter supports drag-and-drop reordering. Callers build the holder with create() and then
 * call bind() for each item. Binding builds a new layout manager, adapter and drag listener on
 * every call, all sharing one mutable copy of the item's controls.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsOrderCallback
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlItemClickListener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDraggableItemAdapter
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.ListDragDropItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.RemoteControlsDragListener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.BaseRemoteControlsItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlsSelectedItem

/**
 * Expects its view to contain the nested recycler with id recycler_remote_control, as inflated by
 * create().
 */
internal class SelectedRemoteControlsViewHolder(
    itemView: View
) : BaseRemoteControlsViewHolder(itemView) {
    fun bind(
        saveRemoteControlOrderCallback: RemoteControlsOrderCallback?,
        remoteControlItemClickListener: RemoteControlItemClickListener,
        baseShortcutsItem: BaseRemoteControlsItem
    ) {
        // Only the exact selected-item type is handled, not subclasses
        val selectedItem =
            if (baseShortcutsItem.javaClass == RemoteControlsSelectedItem::class.java) {
                // The type check above guarantees this cast cannot fail.
                baseShortcutsItem as RemoteControlsSelectedItem
            } else {
                // For any other item type, bind leaves the nested recycler untouched, keeping
                // whatever adapter it had before.
                null
            }
        selectedItem?.apply {
            // toMutableList makes a new list, so reordering in the adapter never changes the
            // item's own controls.
            val mutableControls = controls.toMutableList()
            getRecycler().run {
                layoutManager = GridLayoutManager(itemView.context, 4, RecyclerView.VERTICAL, false)
                // Inside run, this refers to the nested RecyclerView, so the adapter is handed the
                // recycler it is attached to.
                val adapter =
                    RemoteControlsDraggableItemAdapter(
                        mutableControls,
                        true,
                        saveRemoteControlOrderCallback,
                        remoteControlItemClickListener,
                        this,
                    )
                // The drag listener wraps the same adapter instance, so drops act on the same list
                // the grid shows.
                setOnDragListener(
                    RemoteControlsDragListener(
                        ListDragDropItem(
                            adapter
                        )
                    )
                )
                // this.adapter is needed because the local adapter value shadows the RecyclerView
                // property.
                this.adapter = adapter
            }
        }
    }

    private fun getRecycler(): RecyclerView = itemView.findViewById(R.id.recycler_remote_control)

    companion object {
        private val layoutRes = R.layout.view_holder_selected_remote_controls

        fun create(parent: ViewGroup): SelectedRemoteControlsViewHolder {
            // attachToRoot is false because the RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return SelectedRemoteControlsViewHolder(view)
        }
    }
}
