package com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation

/**
 * Told the index a loop picker settled on.
 */
interface LoopScrollListener {
    fun onItemSelect(item: Int)
}
