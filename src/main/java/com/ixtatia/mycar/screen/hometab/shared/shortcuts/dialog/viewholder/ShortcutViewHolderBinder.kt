/*
 * Gives shortcuts view holders one bind entry point that takes the click listener, an optional
 * order-saving callback and the item to show.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder

import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsItem
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener

interface ShortcutViewHolderBinder {
    fun bind(
        clickListener: IRecyclerItemClickListener,
        saveShortcutsOrderCallback: SaveShortcutsOrderCallback?,
        baseShortcutsItem: BaseShortcutsItem
    )
}
