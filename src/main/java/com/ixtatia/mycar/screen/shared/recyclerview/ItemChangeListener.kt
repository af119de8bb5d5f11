/*
 * Contract to signal item changes and expose an inner-state hash.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

interface ItemChangeListener {
    fun notifyItemChange(): Unit

    fun innerStateHash(): Int
}
