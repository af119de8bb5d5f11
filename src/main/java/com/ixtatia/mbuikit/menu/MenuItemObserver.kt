package com.ixtatia.mbuikit.menu

/**
 * Told when the visibility of a [MenuProvider]'s items changes; gets all items, hidden ones too.
 */
interface MenuItemObserver {
    fun onMenuItemsChanged(items: List<MBMenuItem>)
}
