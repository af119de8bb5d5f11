/*
 * Holds a mutable list of shortcut items that can be reordered by drag and drop, and passes the
 * resulting order to an optional save callback. When draggable, each shortcut row gets a
 * ShortcutsDragListener, and a long press starts a system drag. The swap, add and remove methods
 * change items and redraw the whole list. The order is saved as favorite or non-favorite depending
 * on isFavorite.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.ShortcutsDragListener
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder.ShortcutItemViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.BaseAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.view.BaseViewHolder
import java.util.Collections

class ShortcutsDraggableItemAdapter(
    private val isFavorite: Boolean,
    private val isDraggable: Boolean,
    private val saveShortcutsOrderCallback: SaveShortcutsOrderCallback?,
    clickListener: IRecyclerItemClickListener
) : BaseAdapter(clickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (isDraggable) {
            // Each new holder pushes the current order; with a null callback nothing is saved.
            saveShortcutsOrder()
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Only items that are ShortcutItemViewHolder get the drag and long-press listeners.
        if (isDraggable && items[position] is ShortcutItemViewHolder) {
            holder.itemView.setOnDragListener(ShortcutsDragListener())
            // Passes the dragged view as local state, with an empty clip and flags 0. The long
            // click is consumed only if the drag starts.
            holder.itemView.setOnLongClickListener { v ->
                v.startDragAndDrop(
                    ClipData.newPlainText("", ""),
                    View.DragShadowBuilder(v),
                    v,
                    0
                )
            }
        }
    }

    fun onSwapItems(from: Int, to: Int) {
        // Both indices must be inside items, or Collections.swap throws IndexOutOfBoundsException.
        Collections.swap(items, from, to)
        notifyDataSetChanged()
    }

    fun onAddItem(item: BaseRecyclerItem, position: Int) {
        // Works on a copy and assigns it back; position may equal the size to append.
        val newItems = items.toMutableList()
        newItems.add(position, item)
        items = newItems
        notifyDataSetChanged()
    }

    fun onRemoveItem(item: BaseRecyclerItem) {
        val newItems = items.toMutableList()
        // Removes only the first equal item, and the list is unchanged if none matches.
        newItems.remove(item)
        items = newItems
        notifyDataSetChanged()
    }

    fun onItemDraggedOver() {
        saveShortcutsOrder()
    }

    private fun saveShortcutsOrder() {
        // Keeps list order. For example, [X, A, B] with only A and B being ShortcutItemViewHolder
        // gives [A.type, B.type].
        val shortcutList = items.mapNotNull {
            when (it) {
                is ShortcutItemViewHolder -> it.type
                else -> null
            }
        }
        if (isFavorite) {
            saveShortcutsOrderCallback?.saveFavoriteShortcutsOrder(shortcutList)
        } else {
            saveShortcutsOrderCallback?.saveNoFavoriteShortcutsOrder(shortcutList)
        }
    }

    fun onRefreshData() {
        saveShortcutsOrderCallback?.onShortcutsSaved()
    }
}
