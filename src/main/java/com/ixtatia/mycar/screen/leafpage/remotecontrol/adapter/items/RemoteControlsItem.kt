/*
 * Holds a list of control items and a flag saying whether they can be dragged.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items

import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

data class RemoteControlsItem(val draggable: Boolean = false, val controls: List<BaseRecyclerItem>) : BaseRemoteControlsItem()
