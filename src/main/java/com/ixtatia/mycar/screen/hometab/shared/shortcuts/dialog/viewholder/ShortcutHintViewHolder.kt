/*
 * Inflates the shortcut hint layout into a view holder for the shortcuts dialog list.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsViewHolder

class ShortcutHintViewHolder(itemView: View) : BaseShortcutsViewHolder(itemView) {

    companion object {
        /**
         * Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
         * parent still supplies layout params.
         */
        fun create(parent: ViewGroup): ShortcutHintViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_shortcuts_hint, parent, false)

            return ShortcutHintViewHolder(itemView)
        }
    }
}
