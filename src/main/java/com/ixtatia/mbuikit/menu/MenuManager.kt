package com.ixtatia.mbuikit.menu

/**
 * Receives the taps on every menu item that a [MenuProvider] shows and hands them on to [listener],
 * the screen that shows the menu.
 */
object MenuManager : MBMenuItemListener {

    var listener: MBMenuItemListener? = null

    fun attachListenerTo(item: MBMenuItem) {
        item.listener = this
    }

    fun detachListenerFrom(item: MBMenuItem) {
        item.listener = null
    }

    override fun onMenuItemClicked(item: MBMenuItem) {
        listener?.onMenuItemClicked(item)
    }
}
