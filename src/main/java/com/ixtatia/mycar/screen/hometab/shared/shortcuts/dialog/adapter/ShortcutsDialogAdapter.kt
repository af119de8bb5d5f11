/*
 * Shows the shortcuts dialog as a list that mixes hint rows with shortcut sections, using DiffUtil
 * to apply list updates. Each item gets a view type from its class and its more-button state. That
 * view type decides which holder MainActivityHandler creates and which click listener is passed on
 * bind.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsItem
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsViewHolder
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items.ShortcutsDialogHomeItem
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder.ShortcutViewHolderBinder
import com.ixtatia.mycar.screen.main.MainActivityHandler
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener

class ShortcutsDialogAdapter constructor(
    private val saveShortcutsOrderCallback: SaveShortcutsOrderCallback,
    private val shortcutItemClickListener: IRecyclerItemClickListener,
    private val favShortcutItemClickListener: IRecyclerItemClickListener,
    private val mainActivityHandler: MainActivityHandler
) : ListAdapter<BaseShortcutsItem, BaseShortcutsViewHolder>(object : DiffUtil.ItemCallback<BaseShortcutsItem>() {

    /**
     * Items count as the same when they share a class, so two ShortcutsDialogHomeItem entries
     * always match each other and their differences show as content changes.
     */
    override fun areItemsTheSame(oldItem: BaseShortcutsItem, newItem: BaseShortcutsItem): Boolean {
        return oldItem::class.java.name == newItem::class.java.name
    }

    /**
     * Relies on equals, which for the data class ShortcutsDialogHomeItem compares draggable,
     * controls and moreButton.
     */
    override fun areContentsTheSame(oldItem: BaseShortcutsItem, newItem: BaseShortcutsItem): Boolean {
        return oldItem == newItem
    }
}) {

    companion object {
        const val VIEW_TYPE_DRAG_AND_DROP_HINT = 1
        const val VIEW_TYPE_SHORTCUTS = 2
        const val VIEW_TYPE_SHORTCUTS_FAVORITES = 3
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a ShortcutsDialogHomeItem with NO_AVAILABLE gives 2, one with NORMAL or
        // DISABLED gives 3, and any other item, such as DragAndDropHintShortcutsItem, gives 1.
        return if (getItem(position) is ShortcutsDialogHomeItem) {
            if ((getItem(position) as ShortcutsDialogHomeItem).moreButton ==
                ShortcutsDialogHomeItem.MoreButton.NO_AVAILABLE
            ) {
                VIEW_TYPE_SHORTCUTS
            } else {
                VIEW_TYPE_SHORTCUTS_FAVORITES
            }
        } else {
            VIEW_TYPE_DRAG_AND_DROP_HINT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseShortcutsViewHolder {
        // The else branch covers VIEW_TYPE_SHORTCUTS and any unknown type, creating a non-favorite
        // shortcut holder.
        return when (viewType) {
            VIEW_TYPE_SHORTCUTS_FAVORITES -> {
                mainActivityHandler.createShortcutViewHolder(true, parent)
            }
            VIEW_TYPE_DRAG_AND_DROP_HINT -> {
                mainActivityHandler.createHintViewHolder(parent)
            }
            else -> {
                mainActivityHandler.createShortcutViewHolder(false, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseShortcutsViewHolder, position: Int) {
        val model = getItem(position)

        // Holders that are not ShortcutViewHolderBinder get no bind call here. Type 2 rows get
        // shortcutItemClickListener and every other row gets the favorites listener.
        if (holder is ShortcutViewHolderBinder) {
            val mainShortcutListener = if (getItemViewType(position) ==
                VIEW_TYPE_SHORTCUTS
            ) {
                shortcutItemClickListener
            } else {
                favShortcutItemClickListener
            }
            holder.bind(mainShortcutListener, saveShortcutsOrderCallback, model)
        }
    }
}
