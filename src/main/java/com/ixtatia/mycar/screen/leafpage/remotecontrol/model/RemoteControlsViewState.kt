package com.ixtatia.mycar.screen.leafpage.remotecontrol.model

import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.BaseRemoteControlsItem

/**
 * The sections of the remote controls leaf page.
 */
data class RemoteControlsViewState(
    val items: List<BaseRemoteControlsItem>
)
