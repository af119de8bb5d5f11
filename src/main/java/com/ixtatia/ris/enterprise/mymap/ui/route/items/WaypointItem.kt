/*
 * A bindable list item for one route waypoint that exposes the waypoint, an empty flag and the
 * reorder and delete switches as LiveData. It forwards click and remove events to an optional
 * listener. StartItem and DestinationItem change only the layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

open class WaypointItem(info: RouteWaypoint,
						canReoder : Boolean = false,
						canDelete : Boolean = false,
						private val clickListener : ItemClickListener? = null) : MultipleRecyclerItem() {

	val info: MutableLiveData<RouteWaypoint> = MutableLiveData(info)
	/**
	 * isEmpty is computed once from isReady at construction, and later changes to info do not
	 * update it.
	 */
	val isEmpty: MutableLiveData<Boolean> = MutableLiveData(!info.isReady())
	val reoderEnabled = NonNullableLiveData(canReoder)
	val deleteEnabled = NonNullableLiveData(canDelete)

	@get:LayoutRes override val layoutRes: Int
		get() = R.layout.item_route_select_intermediate_destination

	override val modelId = BR.item

	fun onClicked() {
		// With no listener, both events are dropped without effect.
		clickListener?.onWaypointItemClicked(this)
	}

	fun onRemoved() {
		clickListener?.onWaypointRemoved(this)
	}
	
	interface ItemClickListener {
		fun onWaypointItemClicked(item : WaypointItem)
		fun onWaypointRemoved(item : WaypointItem)
	}
}
