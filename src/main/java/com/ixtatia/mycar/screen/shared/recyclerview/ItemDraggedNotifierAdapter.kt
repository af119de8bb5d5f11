/*
 * Extends BaseAdapter so that drops reported by the item-touch callback reach every registered
 * ItemDroppedListener. Listeners are kept in a set, so adding the same one twice registers it
 * once.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

open class ItemDraggedNotifierAdapter(
    clickListener: IRecyclerItemClickListener
): BaseAdapter(clickListener) {

    private val itemDroppedListeners = mutableSetOf<ItemDroppedListener>()

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        itemDroppedListeners.forEach { it.onDropped(fromPosition, toPosition) }
    }

    fun addItemDroppedListener(listener: ItemDroppedListener) {
        itemDroppedListeners.add(listener)
    }

    fun removeItemDroppedListener(listener: ItemDroppedListener) {
        itemDroppedListeners.remove(listener)
    }
}
