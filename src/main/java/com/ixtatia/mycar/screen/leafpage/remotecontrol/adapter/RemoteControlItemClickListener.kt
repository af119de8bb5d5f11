package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter

/**
 * Told that a remote control tile of the list was tapped.
 */
interface RemoteControlItemClickListener {
    fun onRemoteControlItemClick()
}
