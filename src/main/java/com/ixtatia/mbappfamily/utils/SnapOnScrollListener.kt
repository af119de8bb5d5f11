/*
 * When scrolling stops, finds the view that the snap helper would snap to and reports its adapter
 * position to the listener. A repeat of the last reported position is not reported again.
 */
package com.ixtatia.mbappfamily.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** Reports the position that [snapHelper] snapped to, once per change, when the list comes to rest. */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper
) : RecyclerView.OnScrollListener() {

    private var onSnapListener: ((Int) -> Unit)? = null
    /**
     * Starts at NO_POSITION, so the first snap to any real position is reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    /**
     * Replaces any earlier listener. A snap that happens before a listener is set still updates
     * snapPosition, and it is not reported later.
     */
    fun setOnSnapListener(listener: (position: Int) -> Unit) {
        onSnapListener = listener
    }

    /**
     * Returns early while the list is dragging or settling, when there is no layout manager, or
     * when no snap view exists, as in an empty list.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapListener?.invoke(position)
        }
    }
}
