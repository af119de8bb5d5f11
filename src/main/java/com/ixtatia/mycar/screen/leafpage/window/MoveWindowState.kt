/*
 * Sealed set of three window targets, each fixing a position value: closed 0, ventilated 10, fully
 * open 100.
 */
package com.ixtatia.mycar.screen.leafpage.window

sealed class MoveWindowState(val position: Int) {

    companion object {
        const val OPEN_POS = 100
        const val VENTILATE_POS = 10
        const val CLOSED_POS = 0
    }

    data object FullyOpen : MoveWindowState(OPEN_POS)
    data object Ventilated : MoveWindowState(VENTILATE_POS)
    data object FullyClosed : MoveWindowState(CLOSED_POS)
}
