/*
 * Binds one section of the shortcuts dialog as a nested grid. The isFavorite flag picks both the
 * inflated layout and which RecyclerView id is looked up, so the two must agree. bind accepts only
 * an exact ShortcutsDialogHomeItem and copies its controls into a list. It adds a More tile
 * according to moreButton, then attaches a ShortcutsDraggableItemAdapter with that list. A span
 * lookup on a six-span grid then sets the width of each tile.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsItem
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsViewHolder
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.adapter.ShortcutsDraggableItemAdapter
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items.MoreShortcutsItem
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items.ShortcutsDialogHomeItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.setItems

import kotlin.collections.IndexedValue

class ShortcutViewHolder(private val isFavorite: Boolean, itemView: View) :
    BaseShortcutsViewHolder(itemView),
    ShortcutViewHolderBinder {

    override fun bind(
        clickListener: IRecyclerItemClickListener,
        saveShortcutsOrderCallback: SaveShortcutsOrderCallback?,
        baseShortcutsItem: BaseShortcutsItem
    ) {
        // Only the exact home item class is handled, subclasses are skipped
        val shortcutsItem = (if (baseShortcutsItem.javaClass == ShortcutsDialogHomeItem::class.java) {
            baseShortcutsItem as ShortcutsDialogHomeItem
        } else {
            null
        }) ?: return
        // The span count passed here is six, so ONE_ITEM_SPAN fills a whole row.
        val layoutManager = GridLayoutManager(itemView.context, ONE_ITEM_SPAN)
        // The controls are copied into a new list, so appending the More tile leaves
        // shortcutsItem.controls unchanged.
        val shortcutItems = mutableListOf<BaseRecyclerItem>().apply { addAll(shortcutsItem.controls) }
        // NORMAL adds an enabled More tile and DISABLED adds a disabled one; any other value adds
        // no More tile.
        if (ShortcutsDialogHomeItem.MoreButton.NORMAL == shortcutsItem.moreButton) {
            shortcutItems.add(MoreShortcutsItem(true))
        } else if (ShortcutsDialogHomeItem.MoreButton.DISABLED == shortcutsItem.moreButton) {
            shortcutItems.add(MoreShortcutsItem(false))
        }
        // Items are grouped by index / 3. For example, six items give group 0 = indices 0..2 and
        // group 1 = indices 3..5.
        val groupedItems = shortcutItems.withIndex().groupBy { it.index / ITEMS_PER_COLUMN }
        recycler.run {
            this.layoutManager = layoutManager
            adapter = ShortcutsDraggableItemAdapter(
                isFavorite,
                shortcutsItem.draggable,
                saveShortcutsOrderCallback,
                clickListener
            )
            setItems(shortcutItems)
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val column = position / ITEMS_PER_COLUMN
                // Only group 0 is sized by its count, and only when a More tile may be present;
                // every other position takes two of six spans, so three tiles fit per row.
                return if (column == 0 && ShortcutsDialogHomeItem.MoreButton.NO_AVAILABLE != shortcutsItem.moreButton) {
                    spanSize(groupedItems[column])
                } else {
                    THREE_ITEM_SPAN
                }
            }

            // Group sizes map as follows: one item takes 6 spans, two take 3 each, three or more
            // take 2 each. For example, one control plus More gives a group of two, so each tile
            // is half a row.
            private fun spanSize(list: List<IndexedValue<BaseRecyclerItem>>?): Int {
                // A missing group falls back to full width.
                list ?: return ONE_ITEM_SPAN
                return when (list.size) {
                    1 -> ONE_ITEM_SPAN
                    2 -> TWO_ITEM_SPAN
                    else -> THREE_ITEM_SPAN
                }
            }
        }
    }

    /**
     * The view is looked up on every access rather than cached, and the id follows isFavorite.
     */
    private val recycler: RecyclerView
        get() {
            return if (isFavorite) {
                itemView.findViewById(R.id.recycler_favorite)
            } else {
                itemView.findViewById(R.id.recycler_no_favorite)
            }
        }

    companion object {
        const val SPAN_COUNT = 6
        const val ONE_ITEM_SPAN = SPAN_COUNT
        const val TWO_ITEM_SPAN = SPAN_COUNT / 2
        const val THREE_ITEM_SPAN = SPAN_COUNT / 3
        const val ITEMS_PER_COLUMN = 3

        fun create(isFavorite: Boolean, parent: ViewGroup): ShortcutViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(getLayoutRes(isFavorite), parent, false)

            return ShortcutViewHolder(isFavorite, itemView)
        }

        @LayoutRes
        private fun getLayoutRes(isFavorite: Boolean): Int =
            if (isFavorite) R.layout.view_holder_vehicle_favorite_shortcuts
            else R.layout.view_holder_shortcuts
    }
}
