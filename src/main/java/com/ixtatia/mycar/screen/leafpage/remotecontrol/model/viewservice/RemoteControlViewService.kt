package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice

import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the view state of one remote control tile; null while it is not known yet.
 */
interface RemoteControlViewService {
    val remoteControlViewState: StateFlow<RemoteControlViewState?>
}
