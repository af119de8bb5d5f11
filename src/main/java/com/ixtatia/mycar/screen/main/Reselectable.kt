package com.ixtatia.mycar.screen.main

/**
 * A tab page that reacts when its tab is selected again while it shows (e.g. scrolls to its top).
 */
interface Reselectable {
    fun onReselected()
}
