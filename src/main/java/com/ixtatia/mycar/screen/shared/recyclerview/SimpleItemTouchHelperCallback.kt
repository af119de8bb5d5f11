package com.ixtatia.mycar.screen.shared.recyclerview

/**
 * The contracts between a drag-and-drop touch helper callback and the list it reorders.
 */
object SimpleItemTouchHelperCallback {

    /**
     * The adapter of a reorderable list: told when an item is moved and when it is dropped.
     */
    interface ItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int)

        fun onItemDropped(fromPosition: Int, toPosition: Int)
    }

    /**
     * A view holder that shows when it is picked up for dragging and when it is let go.
     */
    interface ItemTouchHelperViewHolder {
        fun onItemSelected()

        fun onItemClear()
    }
}
