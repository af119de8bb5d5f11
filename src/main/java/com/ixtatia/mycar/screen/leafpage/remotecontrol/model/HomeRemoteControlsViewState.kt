package com.ixtatia.mycar.screen.leafpage.remotecontrol.model

import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

/**
 * The remote controls of the home tab: the favourite tiles and placeholders, and whether the list can be customised.
 */
data class HomeRemoteControlsViewState(
    val controls: List<BaseRecyclerItem>,
    val isListCustomizable: Boolean
)
