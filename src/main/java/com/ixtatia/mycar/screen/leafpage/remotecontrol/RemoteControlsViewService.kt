package com.ixtatia.mycar.screen.leafpage.remotecontrol

import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControlsViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The sections of the remote controls leaf page; null until they are known.
 */
interface RemoteControlsViewService {
    val remoteControlsViewState: StateFlow<RemoteControlsViewState?>
}
