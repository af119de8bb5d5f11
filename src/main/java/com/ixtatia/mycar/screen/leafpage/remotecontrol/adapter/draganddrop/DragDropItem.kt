package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop

import android.view.View
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDraggableItemAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

/**
 * A drag source or drop target of the remote controls lists: a control, a placeholder or a list itself.
 */
interface DragDropItem {
    val adapter: RemoteControlsDraggableItemAdapter
    val baseRecyclerItem: BaseRecyclerItem?
    val rootView: View?

    fun onActionDragEntered(sourceDropItem: DragDropItem)
    fun onActionDragExited(sourceDropItem: DragDropItem)
    fun onActionDropped(sourceDropItem: DragDropItem)
    fun onActionDragEnded(sourceDropItem: DragDropItem)
}
