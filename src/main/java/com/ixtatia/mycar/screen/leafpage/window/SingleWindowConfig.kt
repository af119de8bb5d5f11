/*
 * One window's settings: its WindowState, a selection callback, and flags; isSelected defaults to
 * false when omitted.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState

data class SingleWindowConfig(
    val windowState: WindowState,
    val onWindowIndividualWindowSelected : () -> Unit ,
    val isSelected : Boolean = false,
    val enabled : Boolean,
    val isBlocking : Boolean
)
