/*
 * Routes drag-and-drop events between remote control tiles. Each listener holds an optional
 * drop-target DragDropItem, and the dragged item arrives as the DragEvent's local state. Events
 * are ignored unless both items exist and hold different recycler items. When the drag starts, the
 * dragged view is hidden. Enter, exit and drop events are passed to the target, and a drop also
 * refreshes the adapters involved. When the drag ends, the hidden view fades back in.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop

import android.view.DragEvent
import android.view.DragEvent.ACTION_DRAG_ENDED
import android.view.DragEvent.ACTION_DRAG_ENTERED
import android.view.DragEvent.ACTION_DRAG_EXITED
import android.view.DragEvent.ACTION_DRAG_STARTED
import android.view.DragEvent.ACTION_DROP
import android.view.View

import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDraggableItemAdapter
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

class RemoteControlsDragListener(private val dragDropItem: DragDropItem? = null) : View.OnDragListener {

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val viewSourceDragAndDropData = getViewSourceDragAndDropData(event)
        if (dragDropItem != null && viewSourceDragAndDropData != null) {
            // A view never reacts to a drag of its own item, so only other tiles get the enter,
            // exit and drop callbacks.
            if (dragDropItem.baseRecyclerItem != viewSourceDragAndDropData.baseRecyclerItem) {
                when (event.action) {
                    ACTION_DRAG_STARTED -> viewSourceDragAndDropData.rootView?.setVisibility(View.GONE)
                    ACTION_DRAG_ENTERED -> dragDropItem.onActionDragEntered(viewSourceDragAndDropData)
                    ACTION_DRAG_EXITED -> dragDropItem.onActionDragExited(viewSourceDragAndDropData)
                    ACTION_DROP -> {
                        dragDropItem.onActionDropped(viewSourceDragAndDropData)
                        notifyAdapter(dragDropItem.adapter, viewSourceDragAndDropData.adapter)
                    }
                    // Post queues the fade-in on the view's message queue instead of running it
                    // inside the drag callback.
                    ACTION_DRAG_ENDED -> viewSourceDragAndDropData.rootView?.post {
                        AnimationUtils.fadeInView(
                            viewSourceDragAndDropData.rootView
                        )
                    }
                    else -> return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Receives the target's adapter first and the dragged item's adapter second. If they are
     * equal, one refresh is enough; otherwise both reload their data before either is notified.
     */
    private fun notifyAdapter(sourceAdapter: RemoteControlsDraggableItemAdapter, targetAdapter: RemoteControlsDraggableItemAdapter) {
        if (sourceAdapter == targetAdapter) {
            sourceAdapter.updateDragAndDropData()
            sourceAdapter.onItemDraggedOver()
        } else {
            sourceAdapter.updateDragAndDropData()
            targetAdapter.updateDragAndDropData()
            sourceAdapter.onItemDraggedOver()
            targetAdapter.onItemDraggedOver()
        }
    }

    private fun getViewSourceDragAndDropData(event: DragEvent): DragDropItem? {
        // A null local state gives null, but a non-null object of another type makes the cast
        // throw ClassCastException.
        return event.localState as DragDropItem?
    }
}
