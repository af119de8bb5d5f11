package com.ixtatia.mycar.screen.leafpage.remotecontrol

/**
 * Told that the hint about remote control services running out was tapped.
 */
interface RemoteControlsExpireSoonCallback {
    fun onExpireSoonClicked()
}
