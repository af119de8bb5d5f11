/*
 * Shows the shortcut items in a RecyclerView; ListAdapter diffs each submitted list against the
 * last with DIFF and rebinds only the rows it finds changed.
 */
package com.ixtatia.mycar.screen.hometab.header.shortcuts

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.screen.hometab.header.shortcuts.item.ShortcutItemViewHolder

/** The home header's shortcut grid: one [ShortcutItemViewHolder] per shortcut, the list replaced as a whole. */
class ShortcutsHomeAdapter : ListAdapter<SingleShortcutItem, ShortcutItemViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShortcutItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: ShortcutItemViewHolder, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SingleShortcutItem>() {
            // A row keeps its identity by shortcut type and by isButtonMore, so an isButtonMore
            // item of the same type counts as a different row.
            override fun areItemsTheSame(oldItem: SingleShortcutItem, newItem: SingleShortcutItem) =
                oldItem.type == newItem.type && oldItem.isButtonMore == newItem.isButtonMore

            // A row rebinds only when its old and new items are not equal.
            override fun areContentsTheSame(oldItem: SingleShortcutItem, newItem: SingleShortcutItem) = oldItem == newItem
        }
    }
}
