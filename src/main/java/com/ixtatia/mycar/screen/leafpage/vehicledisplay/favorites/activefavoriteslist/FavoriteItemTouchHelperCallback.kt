/*
 * Drives drag-to-reorder of the active favourites through ItemTouchHelper. Each drag step moves
 * the row at once through the adapter's onItemMove. The first start position and the last target
 * of the whole gesture are kept in two fields and reported once, through onItemDropped, when the
 * view is cleared. Both fields are then reset for the next drag.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.screen.shared.recyclerview.SimpleItemTouchHelperCallback

/**
 * Lets the active favourites be reordered by dragging their handles (no long press, no swipe); the adapter moves the
 * rows and is told where a drag ended.
 */
class FavoriteItemTouchHelperCallback(
    private val adapter: SimpleItemTouchHelperCallback.ItemTouchHelperAdapter
) : ItemTouchHelper.Callback() {

    /**
     * Set only on the first onMove of a gesture, so later steps keep it; a drag from 2 through 3
     * to 4 leaves dragFrom 2 and dragTo 4, and the drop reports (2, 4).
     */
    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    /**
     * With long press off, a drag begins only when ItemTouchHelper.startDrag is called for a view
     * holder.
     */
    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (dragFrom == RecyclerView.NO_POSITION) dragFrom = from
        dragTo = to
        adapter.onItemMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? SimpleItemTouchHelperCallback.ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? SimpleItemTouchHelperCallback.ItemTouchHelperViewHolder)?.onItemClear()
        // A handle that is grabbed but never moved leaves both fields at NO_POSITION, so no drop
        // is reported.
        if (dragFrom != RecyclerView.NO_POSITION && dragTo != RecyclerView.NO_POSITION) {
            adapter.onItemDropped(dragFrom, dragTo)
        }
        dragFrom = RecyclerView.NO_POSITION
        dragTo = RecyclerView.NO_POSITION
    }
}
