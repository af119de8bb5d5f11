package com.ixtatia.mycar.screen.leafpage.remotecontrol

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * Told the new order of the favourite or the other remote controls after a drag and drop.
 */
interface RemoteControlsOrderCallback {
    fun saveControlsPositions(isFavorite: Boolean, list: List<RemoteControl>)
}
