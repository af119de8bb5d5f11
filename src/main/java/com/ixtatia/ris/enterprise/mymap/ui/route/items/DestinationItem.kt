/*
 * A waypoint list item for the destination that inherits all WaypointItem state and callbacks and
 * only swaps in its own layout; reordering and deleting default to off.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import androidx.annotation.LayoutRes

import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.route.R

class DestinationItem(info: RouteWaypoint,
					  canReorder : Boolean = false,
					  canDelete : Boolean = false,
					  clickListener : WaypointItem.ItemClickListener)
	: WaypointItem(info, canReorder, canDelete, clickListener) {
	
	@get:LayoutRes
	override val layoutRes: Int
		get() = R.layout.item_route_select_destination
}
