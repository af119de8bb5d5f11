package com.ixtatia.ris.enterprise.mymap.ui.route.drag

import androidx.recyclerview.widget.RecyclerView

/** Told when the user grabs a waypoint row by its reorder handle. */
interface WaypointDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
