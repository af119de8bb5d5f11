/*
 * Holds the selected control items and a flag saying whether they can be dragged.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items

import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

data class RemoteControlsSelectedItem(val draggable: Boolean = false, val controls: List<BaseRecyclerItem>) : BaseRemoteControlsItem()
