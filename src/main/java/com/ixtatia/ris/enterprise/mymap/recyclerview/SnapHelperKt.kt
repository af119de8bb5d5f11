package com.ixtatia.ris.enterprise.mymap.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * The adapter position of the view the snap helper snaps to, or RecyclerView.NO_POSITION while
 * the list has no layout manager or no view to snap to.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
