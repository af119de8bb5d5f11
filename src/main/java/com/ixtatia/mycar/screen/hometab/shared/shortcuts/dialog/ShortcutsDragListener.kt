/*
 * Handles drag-and-drop of shortcut views within or between RecyclerViews whose adapters are
 * ShortcutsDraggableItemAdapter, previewing a swap while a view is hovered and committing it on
 * drop. onDrag resolves the hovered view and the dragged view, which arrives as the event's local
 * state, then routes each drag action to a handler. Each handler finds a view's item through its
 * parent RecyclerView's adapter and the Int position stored in the view's tag. The isDropped flag
 * links ACTION_DROP to the later ACTION_DRAG_ENDED, so holders are rebound at drag end only after
 * a drop. Adapter notifications for a drop are posted to the main looper after the item lists have
 * been changed.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog

import android.os.Handler
import android.view.DragEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.adapter.ShortcutsDraggableItemAdapter
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder.ShortcutItemViewHolder
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

class ShortcutsDragListener : View.OnDragListener {

    /**
     * Set on ACTION_DROP and read and cleared by handleDragEnded, which clears it only when the
     * ended event reaches a shortcut item view.
     */
    private var isDropped = false

    /**
     * Returns false for entered, exited, drop and ended events when either view has no parent, and
     * true otherwise, including for actions not handled here.
     */
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val targetView = getValidViewTarget(view)
        // A view counts as valid only while it is attached to a parent; a detached view resolves
        // to null here.
        val viewSource = getValidViewSource(event)

        when (event.action) {
            // The dragged view is hidden at drag start whether or not the hovered view resolved.
            DragEvent.ACTION_DRAG_STARTED -> showOrHideSourceView(false, event)
            DragEvent.ACTION_DRAG_ENTERED -> if (targetView != null && viewSource != null) {
                handleDragEntered(event, viewSource, targetView)
            } else {
                return false
            }
            DragEvent.ACTION_DRAG_EXITED -> if (targetView != null && viewSource != null) {
                handleDragExited(event, targetView, viewSource)
            } else {
                return false
            }
            DragEvent.ACTION_DROP -> {
                // Raised before the view check, so the flag is set even when this drop is
                // rejected.
                isDropped = true
                if (targetView != null && viewSource != null) {
                    handleDroppedItem(viewSource, targetView)
                } else {
                    return false
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // Both views are made visible again on every ended event, undoing any hiding done
                // by the started and entered handlers.
                showOrHideSourceView(true, event)
                targetView?.visibility = View.VISIBLE
                if (targetView != null && viewSource != null) {
                    handleDragEnded(targetView, event, viewSource)
                } else {
                    return false
                }
            }
        }
        return true
    }

    /**
     * After a drop, rebinds the hovered view and the dragged view each to the holder found at its
     * own tag position, so both views reflect the changed lists.
     */
    private fun handleDragEnded(
        targetView: View,
        event: DragEvent,
        viewSource: View
    ) {
        if (isDropped && targetView.id == R.id.shortcuts_item_id) {
            val targetViewHolder = getTargetItem(targetView)
            targetViewHolder?.bind(targetView)

            val sourceViewHolder = getSourceItem(event)
            sourceViewHolder?.bind(viewSource)

            isDropped = false
        }
    }

    // Previews the drop by showing the dragged item in place of the hovered one
    private fun handleDragEntered(
        event: DragEvent,
        viewSource: View,
        targetView: View
    ) {
        // Skips non-shortcut views and the dragged view hovering over itself, which would
        // otherwise hide the view being dragged.
        if (targetView.id == R.id.shortcuts_item_id && targetView != viewSource) {
            // The dragged view, hidden since drag start, is shown at its own slot and bound to the
            // hovered item's holder, while the hovered view itself is hidden.
            showOrHideSourceView(true, event)
            AnimationUtils.fadeInView(viewSource)
            val targetViewHolder = getTargetItem(targetView)
            targetViewHolder?.bind(viewSource)
            targetView.visibility = View.GONE
        }
    }

    /**
     * Reverses handleDragEntered: the dragged view is hidden again, each view is rebound to the
     * holder at its own tag position, and the hovered view is shown.
     */
    private fun handleDragExited(
        event: DragEvent,
        targetView: View,
        viewSource: View
    ) {
        if (targetView.id == R.id.shortcuts_item_id && targetView != viewSource) {
            showOrHideSourceView(false, event)
            val targetViewHolder = getTargetItem(targetView)
            targetViewHolder?.bind(targetView)
            val sourceViewHolder = getSourceItem(event)
            sourceViewHolder?.bind(viewSource)
            targetView.visibility = View.VISIBLE
        }
    }

    /**
     * Commits the drop by changing the item lists, scheduling the adapter notifications and
     * binding the holder now at the target position to the dragged view.
     */
    private fun handleDroppedItem(viewSource: View, targetView: View) {
        if (targetView.id == R.id.shortcuts_item_id) {
            val viewSourceAdapter =
                (viewSource.parent as RecyclerView).adapter as ShortcutsDraggableItemAdapter
            val targetAdapter =
                (targetView.parent as RecyclerView).adapter as ShortcutsDraggableItemAdapter
            // Both tags must hold Int positions into their adapters' item lists; the casts throw
            // otherwise.
            val positionSource = viewSource.tag as Int
            val positionTarget = targetView.tag as Int


            onItemsSwap(viewSourceAdapter, targetAdapter, positionSource, positionTarget)
            // Posted to the main looper, so the notifications run after this drop callback returns
            // and after the lists have changed.
            notifyOrderChange(
                Handler(targetView.context.mainLooper),
                viewSourceAdapter,
                targetAdapter
            )
            targetView.visibility = View.VISIBLE

            // Read after onItemsSwap, so this is whatever item now sits at the target position.
            val targetViewHolder = getTargetItem(targetView)
            targetViewHolder?.bind(viewSource)
        }
    }

    /**
     * Resolves the dragged view from the event's local state, treating a view without a parent as
     * absent.
     */
    private fun getValidViewSource(event: DragEvent): View? {
        val viewSource = event.localState as View?
        return if (viewSource?.parent == null) {
            null
        } else {
            viewSource
        }
    }

    private fun getValidViewTarget(view: View?): View? {
        return if (view?.parent == null) {
            null
        } else {
            view
        }
    }

    /**
     * Looks up the dragged view's item by its tag position in the adapter of its parent
     * RecyclerView.
     */
    private fun getSourceItem(event: DragEvent): ShortcutItemViewHolder? {
        val viewSource = getValidViewSource(event)
        if (viewSource != null) {
            val viewSourceAdapter =
                (viewSource.parent as RecyclerView).adapter as ShortcutsDraggableItemAdapter
            val positionSource = viewSource.tag as Int
            return viewSourceAdapter.items.getOrNull(positionSource) as ShortcutItemViewHolder
        }
        return null
    }

    /**
     * Looks up the hovered view's item by its tag position in the adapter of its parent
     * RecyclerView.
     */
    private fun getTargetItem(view: View?): ShortcutItemViewHolder? {
        val targetView = getValidViewTarget(view)
        if (targetView != null) {
            val targetAdapter =
                (targetView.parent as RecyclerView).adapter as ShortcutsDraggableItemAdapter
            val posTarget = targetView.tag as Int
            return targetAdapter.items.getOrNull(posTarget) as ShortcutItemViewHolder
        }
        return null
    }

    /**
     * The visibility change is posted to the view's queue rather than applied inside the drag
     * callback, so it takes effect on a later pass.
     */
    private fun showOrHideSourceView(show: Boolean, dragEvent: DragEvent) {
        getValidViewSource(dragEvent)?.let { viewSource ->
            viewSource.post {
                viewSource.visibility =
                    if (show) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * A single adapter shared by both views is notified once, two distinct adapters are each
     * notified, and only the source adapter then receives onRefreshData.
     */
    private fun notifyOrderChange(
        mainHandler: Handler,
        viewSourceAdapter: ShortcutsDraggableItemAdapter,
        targetAdapter: ShortcutsDraggableItemAdapter
    ) {
        mainHandler.post {
            if (viewSourceAdapter == targetAdapter) {
                viewSourceAdapter.onItemDraggedOver()
            } else {
                viewSourceAdapter.onItemDraggedOver()
                targetAdapter.onItemDraggedOver()
            }
            viewSourceAdapter.onRefreshData()
        }
    }

    /**
     * Does nothing if either position has no item. Example: dropping item X from position 1 of
     * list A onto item Y at position 3 of list B removes X from A and inserts Y at 1, then removes
     * Y from B and inserts X at 3.
     */
    private fun onItemsSwap(
        viewSourceAdapter: ShortcutsDraggableItemAdapter,
        targetAdapter: ShortcutsDraggableItemAdapter,
        positionSource: Int,
        positionTarget: Int
    ) {
        val dragSourceItem =
            viewSourceAdapter.items.getOrNull(positionSource) as BaseRecyclerItem?
        val dropTargetItem = targetAdapter.items.getOrNull(positionTarget) as BaseRecyclerItem?

        if (dragSourceItem != null && dropTargetItem != null) {
            // Within one list the adapter exchanges the two positions itself.
            if (viewSourceAdapter == targetAdapter) {
                viewSourceAdapter.onSwapItems(positionSource, positionTarget)
            } else {
                // Items from different lists are exchanged by removing and re-inserting them
                viewSourceAdapter.onRemoveItem(dragSourceItem)
                viewSourceAdapter.onAddItem(dropTargetItem, positionSource)

                targetAdapter.onRemoveItem(dropTargetItem)
                targetAdapter.onAddItem(dragSourceItem, positionTarget)

            }
        }
    }
}
