/*
 * Shows the start row of a walking route, with an address resolved apart from the waypoint itself.
 * When withAddress is set, init starts a main-dispatcher coroutine that waits 500 ms and then asks
 * addressRepository for the coordinate's address. The callback posts the short text into the
 * address LiveData, which observers such as the row's layout can read. Unlike the destination row,
 * the waypoint itself is left unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items

import androidx.lifecycle.MutableLiveData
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

class WalkingStartItem(
    info: RouteWaypoint,
    clickListener: WaypointItem.ItemClickListener,
    withAddress: Boolean = false,
    private val addressRepository: AddressRepository? = null,
) : WaypointItem(info, false, false, clickListener) {

    /**
     * Starts as an empty string, so observers see a blank address until a lookup succeeds or
     * forever if none is made.
     */
    val address = MutableLiveData<String>("")

    init {
        if (withAddress) {
            createLocationRequest(info.coordinate)
        }
    }

    override val layoutRes: Int get() {
        return R.layout.item_route_walking_start
    }

    // Resolves the address shortly after creation and publishes it through [address]
    private fun createLocationRequest(geoCoordinate: GeoCoordinate): Job = GlobalScope.launch(Dispatchers.Main) {
        delay(500)
        // A null addressRepository makes this a no-op after the delay.
        addressRepository?.getAddress(geoCoordinate, handleAddressResponse())
    }

    private fun handleAddressResponse(): (Any?) -> Unit {
        return { value ->
            when (value) {
                is Address -> address.postValue(value.shortText)
                else -> MyStarLogger.w(TAG, "Cannot load address")
            }
        }
    }

    companion object {
        private const val TAG = "ContentValues"
    }
}
