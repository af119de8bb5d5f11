package com.ixtatia.mbuikit.menu

/**
 * Told when the user taps a menu item.
 */
interface MBMenuItemListener {
    fun onMenuItemClicked(item: MBMenuItem)
}
