package com.ixtatia.mycar.screen.shared.recyclerview

/**
 * An item of a [BaseAdapter] list that the user can reorder; the adapter tells it before binding
 * whether the list is in its reorder mode.
 */
abstract class BaseDraggableRecyclerItem : BaseRecyclerItem() {

    var dragEnabled: Boolean = false
        private set

    fun setDraggable(draggable: Boolean) {
        dragEnabled = draggable
    }
}
