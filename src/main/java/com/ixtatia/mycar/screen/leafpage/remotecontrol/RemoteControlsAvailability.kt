package com.ixtatia.mycar.screen.leafpage.remotecontrol

/**
 * Whether a remote control is offered for the selected vehicle, and the services it needs.
 */
interface RemoteControlsAvailability {
    fun isAvailable(): Boolean
    fun getRelatedServiceIds(): List<Int>
}
