/*
 * A drop target for a list's free area, which ignores hovering and acts only on a drop. It accepts
 * only a control tile coming from the other list. It removes the tile from its source, restyles a
 * copy for this list, appends it and tracks the move.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop

import android.view.View
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDraggableItemAdapter
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

/**
 * A list's free area as drop target: a control dropped there from the other list moves to this list's end.
 */
class ListDragDropItem(override val adapter: RemoteControlsDraggableItemAdapter) : DragDropItem {

    /**
     * With no item, such a source is rejected by the cast in either drop target.
     */
    override val baseRecyclerItem: BaseRecyclerItem? = null
    override val rootView: View? = null

    /**
     * No hover feedback is given for the free area.
     */
    override fun onActionDragEntered(sourceDropItem: DragDropItem) {}

    override fun onActionDragExited(sourceDropItem: DragDropItem) {}

    override fun onActionDropped(sourceDropItem: DragDropItem) {
        // Only control tiles can be moved, and any other source ends the drop.
        val sourceItem = sourceDropItem.baseRecyclerItem as? RemoteControlItemViewHolder ?: return
        // A drop on the same list's free area changes nothing.
        if (sourceDropItem.adapter == adapter) return
        val sourceIndex = sourceDropItem.adapter.getIndexOf(sourceItem)
        // A negative index means the source adapter no longer holds the tile, so nothing moves.
        if (sourceIndex < 0) return
        sourceDropItem.adapter.onRemoveItem(sourceIndex)
        // The caption shows only outside the favourites, and the background follows the target
        // list.
        val movedItem = sourceItem.copy(
            showCaption = !adapter.isFavorite,
            background = RemoteControlItemViewHolder.Background.get(adapter.isFavorite)
        )
        adapter.onAddItem(movedItem)
        // The move into favourites is tracked as a drag, and the move out as a removal.
        if (adapter.isFavorite) movedItem.trackDragEvent() else movedItem.trackRemoveEvent()
    }

    override fun onActionDragEnded(sourceDropItem: DragDropItem) {}
}
