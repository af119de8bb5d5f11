/*
 * Wraps one remote control item as a drag target and reacts to the drag events that reach its
 * view. A drag entering from the same adapter reorders the list through the mover. A drop from a
 * different adapter exchanges the two items between the lists, restyling each copy for its new
 * list. Exit and end cancel any pending move and clear the hover tint.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop

import android.view.View
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDraggableItemAdapter
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

class RemoteControlDragDropItem(
    override val adapter: RemoteControlsDraggableItemAdapter,
    override val baseRecyclerItem: BaseRecyclerItem,
    override val rootView: View,
    private val dragItemMover: DragDropItemMover = DragDropItemMover()
) : DragDropItem {

    override fun onActionDragEntered(sourceDropItem: DragDropItem) {
        // The hover tint is switched on only for a drag coming from another adapter. Within one
        // adapter, the item is moved instead and the tint stays off.
        if (adapter == sourceDropItem.adapter) {
            // The block moves the source item onto this item's index and rebinds the visible rows
            // so every listener wraps its new position.
            dragItemMover.onMoveAttempt {
                sourceDropItem.baseRecyclerItem?.let {
                    sourceDropItem.adapter.onSwap(it, baseRecyclerItem)
                }
                adapter.updateDragAndDropData()
            }
            (baseRecyclerItem as? RemoteControlItemViewHolder)?.setControlHoverTint(rootView, false)
        } else {
            (baseRecyclerItem as? RemoteControlItemViewHolder)?.setControlHoverTint(rootView, true)
        }
    }

    override fun onActionDragExited(sourceDropItem: DragDropItem) {
        resetDragItemState()
    }

    override fun onActionDropped(sourceDropItem: DragDropItem) {
        val sourceItem = sourceDropItem.baseRecyclerItem
        // A drop with a null source item, or one within the same adapter, only cancels the mover.
        if (sourceItem != null && adapter != sourceDropItem.adapter) {
            val sourceControlIndex = sourceDropItem.adapter.getIndexOf(sourceItem)
            sourceDropItem.adapter.onRemoveItem(sourceControlIndex)

            // The source index is read before its removal and reused for reinsertion. The target
            // index is read after that removal, which is unaffected because it belongs to the
            // other list.
            val targetIndex = adapter.getIndexOf(baseRecyclerItem)
            adapter.onRemoveItem(targetIndex)
            (sourceItem as? RemoteControlItemViewHolder)?.let {
                // The copy takes the receiving list's style. Dropping a favorite into a
                // non-favorite list at index 3 gives showCaption true, reinserts it at 3 and
                // tracks a remove event. The displaced item goes to the favorites at the source's
                // old index without a caption and tracks a drag event.
                val viewHolder = it.copy(
                    showCaption = !adapter.isFavorite,
                    background = RemoteControlItemViewHolder.Background.get(adapter.isFavorite)
                )
                adapter.onAddItem(viewHolder, targetIndex)
                if (adapter.isFavorite) {
                    viewHolder.trackDragEvent()
                } else {
                    viewHolder.trackRemoveEvent()
                }
            }

            (baseRecyclerItem as? RemoteControlItemViewHolder)?.let {
                val viewHolder = it.copy(
                    showCaption = !sourceDropItem.adapter.isFavorite,
                    background = RemoteControlItemViewHolder.Background.get(sourceDropItem.adapter.isFavorite)
                )
                sourceDropItem.adapter.onAddItem(viewHolder, sourceControlIndex)
                if (sourceDropItem.adapter.isFavorite) {
                    viewHolder.trackDragEvent()
                } else {
                    viewHolder.trackRemoveEvent()
                }
            }
        } else {
            // This ensures a move still pending from an earlier drag-enter does not run after the
            // drop.
            dragItemMover.cancelAttempt()
        }
        (baseRecyclerItem as? RemoteControlItemViewHolder)?.setControlHoverTint(rootView, false)
    }

    override fun onActionDragEnded(sourceDropItem: DragDropItem) {
        resetDragItemState()
    }

    private fun resetDragItemState() {
        dragItemMover.cancelAttempt()
        (baseRecyclerItem as? RemoteControlItemViewHolder)?.setControlHoverTint(rootView, false)
    }
}
