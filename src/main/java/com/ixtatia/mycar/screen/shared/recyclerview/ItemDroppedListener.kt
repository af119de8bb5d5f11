/*
 * Callback that receives an item's old and new positions after a drag ends.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

abstract class ItemDroppedListener {
    abstract fun onDropped(oldPos: Int, newPos: Int)
}
