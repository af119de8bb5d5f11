/*
 * A waypoint list item for the route start that inherits all WaypointItem state and callbacks and
 * only replaces the layout; reordering and deleting default to disabled.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import androidx.annotation.LayoutRes

import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.route.R

class StartItem(info: RouteWaypoint,
				reoderEnabled : Boolean = false,
				deleteEnable : Boolean = false,
				clickListener : WaypointItem.ItemClickListener)
	: WaypointItem(info, reoderEnabled, deleteEnable, clickListener) {
	
	@get:LayoutRes
	override val layoutRes: Int
		get() = R.layout.item_route_select_start
}
