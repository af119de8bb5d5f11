/*
 * A drop target for an empty favourite slot that tints while a control hovers over it and clears
 * the tint on exit, on drop and at drag end. A drop from the same list swaps the control and the
 * slot. A drop from the other list replaces the slot with a restyled copy of the control, so the
 * target list keeps its length.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop

import android.view.View
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDraggableItemAdapter
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlPlaceholderItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

/**
 * A free favourite slot as drop target: a control dropped on it takes the slot.
 */
class PlaceholderDragDropItem(
    override val adapter: RemoteControlsDraggableItemAdapter,
    private val placeholderItem: RemoteControlPlaceholderItem,
    override val rootView: View
) : DragDropItem {

    /**
     * The placeholder itself is the item, so getIndexOf can locate this slot.
     */
    override val baseRecyclerItem: BaseRecyclerItem = placeholderItem

    override fun onActionDragEntered(sourceDropItem: DragDropItem) {
        placeholderItem.setControlHoverTint(rootView, true)
    }

    override fun onActionDragExited(sourceDropItem: DragDropItem) {
        placeholderItem.setControlHoverTint(rootView, false)
    }

    /**
     * The tint is cleared first, so it is also cleared when the drop is rejected below.
     */
    override fun onActionDropped(sourceDropItem: DragDropItem) {
        placeholderItem.setControlHoverTint(rootView, false)
        val sourceItem = sourceDropItem.baseRecyclerItem as? RemoteControlItemViewHolder ?: return
        // Both indexes are read before any removal shifts positions.
        val targetIndex = adapter.getIndexOf(placeholderItem)
        val sourceIndex = sourceDropItem.adapter.getIndexOf(sourceItem)
        if (targetIndex < 0 || sourceIndex < 0) return
        sourceDropItem.adapter.onRemoveItem(sourceIndex)
        if (sourceDropItem.adapter == adapter) {
            // Within one list the control moves onto the slot and the slot goes to its old place.
            adapter.onRemoveItem(adapter.getIndexOf(placeholderItem))
            // Forward example: in [A, P, B], dragging A onto P leaves [B]. P is added at 0 to give
            // [P, B], then A is added at 1 to give [P, A, B].
            if (targetIndex > sourceIndex) adapter.onAddItem(placeholderItem, sourceIndex)
            // minOf keeps the insert index within the list's current size.
            adapter.onAddItem(sourceItem, minOf(targetIndex, adapter.itemCount))
            // Backward example: in [P, A, B], dragging B onto P leaves [A]. B is added at 0, then
            // P at 2, giving [B, A, P].
            if (targetIndex < sourceIndex) adapter.onAddItem(placeholderItem, sourceIndex)
            return
        }
        // Across lists the slot is removed and the copy takes its index.
        adapter.onRemoveItem(targetIndex)
        val movedItem = sourceItem.copy(
            showCaption = !adapter.isFavorite,
            background = RemoteControlItemViewHolder.Background.get(adapter.isFavorite)
        )
        adapter.onAddItem(movedItem, targetIndex)
        // Tracked after the move: a drag into favourites, or a removal from them.
        if (adapter.isFavorite) movedItem.trackDragEvent() else movedItem.trackRemoveEvent()
    }

    /**
     * This also clears the tint when the drag ends outside any target.
     */
    override fun onActionDragEnded(sourceDropItem: DragDropItem) {
        placeholderItem.setControlHoverTint(rootView, false)
    }
}
