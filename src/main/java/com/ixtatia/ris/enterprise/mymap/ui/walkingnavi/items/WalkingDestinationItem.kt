/*
 * Shows the destination row of a walking route and can swap the waypoint's title for a resolved
 * address. When the constructor is called with withAddress set, init starts a coroutine on the
 * main dispatcher that waits 500 ms and then asks addressRepository for the coordinate's address.
 * The callback from handleAddressResponse writes the result into the waiting waypoint.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalkingDestinationItem(
    info: RouteWaypoint,
    clickListener: WaypointItem.ItemClickListener,
    withAddress: Boolean = false,
    private val addressRepository: AddressRepository? = null,
) : WaypointItem(info, false, false, clickListener) {


    init {
        // With a null addressRepository the coroutine still runs, but the safe call skips the
        // request, so the title never changes.
        if (withAddress) {
            createLocationRequest(info.coordinate)
        }
    }

    override val layoutRes: Int get() {
        return R.layout.item_route_walking_navi_destination
    }

    // Resolves the address shortly after creation and replaces the waypoint's title with it
    private fun createLocationRequest(geoCoordinate: GeoCoordinate): Job = GlobalScope.launch(Dispatchers.Main) {
        delay(500)
        addressRepository?.getAddress(geoCoordinate, handleAddressResponse())
    }

    private fun handleAddressResponse(): (Any?) -> Unit {
        // Any value that is not an Address, null included, only logs a warning. An Address
        // rewrites info.value through copy. If info.value is null, it stays null.
        return { value ->
            when (value) {
                is Address -> info.value = info.value?.copy(value.shortText)
                else -> MyStarLogger.w(TAG, "Cannot load address")
            }
        }
    }

    companion object {
        private const val TAG = "ContentValues"
    }
}
