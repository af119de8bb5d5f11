/*
 * RecyclerView holder base that offers a checked cast of dialog items.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseShortcutsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Matches the exact runtime class only, so an instance of a subclass of T yields null.
     */
    inline fun <reified T> getDataOrNull(baseShortcutsItem: BaseShortcutsItem): T? =
        if (T::class.java != baseShortcutsItem::class.java) null else baseShortcutsItem as T
}
