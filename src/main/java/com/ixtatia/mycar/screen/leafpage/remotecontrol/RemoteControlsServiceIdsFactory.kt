package com.ixtatia.mycar.screen.leafpage.remotecontrol

/**
 * The services on which the remote controls depend.
 */
interface RemoteControlsServiceIdsFactory {
    fun getRelatedServiceIds(): List<Int>
}
