package com.ixtatia.ris.enterprise.mymap.ui.route.drag

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ixtatia.ris.enterprise.mymap.recyclerview.BindableViewHolder
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItemListAdapter
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerViewHolder

/**
 * The route's waypoints (start, stops, destination) as a list that the user reorders by dragging: touching a
 * row's reorder handle starts the drag, and each step of the drag moves the row by one place.
 */
class WaypointDragAdapter(private val dragListener: WaypointDragListener) :
    MultipleRecyclerItemListAdapter<WaypointItem>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MultipleRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is BindableViewHolder) {
            holder.binding.root.findViewById<View?>(R.id.root_reorder_icon)?.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(holder)
                false
            }
        }
    }

    /** Moves the waypoint at fromPosition to toPosition. */
    fun moveWayPoint(fromPosition: Int, toPosition: Int) {
        if (fromPosition !in currentList.indices || toPosition !in currentList.indices) return
        val list = currentList.toMutableList()
        list.add(toPosition, list.removeAt(fromPosition))
        submitList(list)
    }
}
