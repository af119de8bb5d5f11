package com.ixtatia.mycar.screen.leafpage.remotecontrol

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * The remote controls available for the selected vehicle.
 */
interface RemoteControlsProviderFactory {
    fun getAvailableRemoteControls(): List<RemoteControl>
}
