/*
 * Keeps one shared, mutable route as an ordered waypoint list: index 0 is the start, the last
 * entry is the destination, and any entries between are stops. Callers build or replace the list
 * with reset, setFromTo, setTo or changeRouteWaypoints. They then fill placeholder entries, which
 * sit at GeoCoordinate(0.0, 0.0), with chosen places through addPlaceToFirstEmptyWayPoint or
 * addWayPointAt. getStartPosition tries the vehicle position, then the device position, and
 * otherwise uses a placeholder. For a real position it requests the address asynchronously and
 * writes it into the first waypoint only while that waypoint is still the same start.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.content.Context
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

object CurrentRoute : KoinComponent {

    // Lazy Injection
    private val vehicleDataProvider: VehicleDataProvider by lazy {
        // Resolved on first access; the Koin-provided VehicleStatusDelegate is cast, so a
        // registered instance that is not a VehicleDataProvider throws ClassCastException there.
        get<VehicleStatusDelegate>() as VehicleDataProvider
    }
    private val locationProvider: LocationProvider by inject()
    private val addressRepository: AddressRepository by inject()

    /**
     * Picks the default title and icon in createWayPoint; DESTINATION and WAYPOINT produce the
     * same title and icon.
     */
    enum class WayPointType {
        DEVICE,
        VEHICLE,
        DESTINATION,
        WAYPOINT
    }

    /**
     * Placeholders use coordinate (0.0, 0.0), so addPlaceToFirstEmptyWayPoint finds them through
     * isOrigin().
     */
    val waypoints = arrayListOf<RouteWaypoint>()

    /**
     * Set from the argument by setFromTo and setTo, and cleared by every other list edit except
     * the placeholder fills.
     */
    var isWalkingRoute = false

    /**
     * Set to true by update and never cleared here, so readers must reset it themselves.
     */
    var isNewSourceOrDestination = false

    /**
     * Always leaves exactly two entries; with keepStartPosition the same start object is reused,
     * and an empty list falls back to getStartPosition.
     */
    fun reset(context: Context, keepStartPosition: Boolean = false) {
        // Captured before clear(), which would otherwise discard the start to keep.
        val existingStartPosition = waypoints.firstOrNull()
        isWalkingRoute = false
        waypoints.clear()
        val start = if (keepStartPosition && existingStartPosition != null) {
            existingStartPosition
        } else {
            getStartPosition(context)
        }
        waypoints.addAll(
            listOf(
                start,
                RouteWaypoint(
                    title = context.getString(R.string.enter_destination),
                    coordinate = GeoCoordinate(0.0, 0.0),
                    icon = R.drawable.ic_waypoint_destination
                )
            )
        )
    }

    /**
     * Appends a placeholder, so the former destination becomes the last stop.
     */
    fun addNewDestination(context: Context) {
        isWalkingRoute = false
        waypoints.add(
            RouteWaypoint(
                title = context.getString(R.string.enter_destination),
                coordinate = GeoCoordinate(0.0, 0.0),
                icon = R.drawable.ic_waypoint_destination
            )
        )
    }

    fun removeLastPoint() {
        isWalkingRoute = false
        // Throws NoSuchElementException on an empty list.
        waypoints.removeLast()
    }

    fun setFromTo(
        context: Context,
        from: GeoCoordinate?,
        fromType: WayPointType = WayPointType.DEVICE,
        fromTitle: String? = null,
        fromAddress: String? = null,
        to: GeoCoordinate?,
        toType: WayPointType = WayPointType.DESTINATION,
        toTitle: String? = null,
        toAddress: String? = null,
        isWalkingRoute: Boolean = false
    ) {
        // Leaves the list and isWalkingRoute untouched when either end is missing.
        if (from == null || to == null) {
            return
        }

        this.isWalkingRoute = isWalkingRoute

        // Unlike setTo, no address is fetched; the start keeps the given title and address.
        waypoints.clear()

        waypoints.addAll(
            listOf(
                createWayPoint(context, from, fromType, fromTitle, fromAddress),
                createWayPoint(context, to, toType, toTitle, toAddress)
            )
        )
    }

    /**
     * The listener is only called later, when the start address arrives.
     */
    fun setTo(
        context: Context,
        to: GeoCoordinate,
        toType: WayPointType = WayPointType.DESTINATION,
        toTitle: String? = null,
        toAddress: String? = null,
        isWalkingRoute: Boolean = false,
        waypointsUpdateListener: WaypointsUpdateListener? = null
    ) {
        this.isWalkingRoute = isWalkingRoute

        waypoints.clear()

        waypoints.addAll(
            listOf(
                getStartPosition(context, waypointsUpdateListener),
                createWayPoint(
                    context = context,
                    geoCoordinate = to,
                    type = toType,
                    title = toTitle,
                    address = toAddress
                )
            )
        )
    }

    /**
     * Example: with no valid vehicle position but a valid device one, the start is a DEVICE
     * waypoint titled my_location; the final placeholder triggers no address request.
     */
    private fun getStartPosition(
        context: Context,
        waypointsUpdateListener: WaypointsUpdateListener? = null
    ) =
        vehicleDataProvider.positionIfValid?.let {
            val waypoint = createWayPoint(context, it, WayPointType.VEHICLE)
            fetchStartAddress(waypoint, it, waypointsUpdateListener)
            waypoint
        } ?: locationProvider.getPositionIfValid()?.let {
            val waypoint = createWayPoint(context, it, WayPointType.DEVICE)
            fetchStartAddress(waypoint, it, waypointsUpdateListener)
            waypoint
        } ?: RouteWaypoint(
            title = context.getString(R.string.enter_start_location),
            coordinate = GeoCoordinate(0.0, 0.0),
            icon = R.drawable.ic_location_pin_no_shadow
        )

    private fun fetchStartAddress(
        waypoint: RouteWaypoint,
        position: GeoCoordinate,
        waypointsUpdateListener: WaypointsUpdateListener?
    ) {
        // update assigns a new coordinate object, so this reference identity check detects a start
        // that was replaced meanwhile.
        val coordinate = waypoint.coordinate
        // The address arrives later and is written only if this waypoint is still the start
        // at this position (a start the user picked meanwhile keeps its own address).
        addressRepository.getAddress(position, { data ->
            if (waypoints.firstOrNull() === waypoint && waypoint.coordinate === coordinate) handleAddressResponse(waypointsUpdateListener)(data)
        })
    }

    /**
     * Non-Address responses are ignored; the listener is the only notice of the new address.
     */
    private fun handleAddressResponse(waypointsUpdateListener: WaypointsUpdateListener?): (Any?) -> Unit {
        return { data ->
            when (data) {
                is Address -> {
                    waypoints.firstOrNull()?.address = data.getFormatted()
                    waypointsUpdateListener?.updateWaypoints()
                }

                else -> {}
            }
        }
    }

    fun createWayPoint(
        context: Context,
        geoCoordinate: GeoCoordinate,
        type: WayPointType,
        title: String? = null,
        address: String? = null,
        fetchAddressId: String? = null
    ) =
        RouteWaypoint(
            title = title ?: when (type) {
                WayPointType.DEVICE -> context.getString(R.string.my_location)
                WayPointType.VEHICLE -> context.getString(R.string.vehicle_location)
                WayPointType.DESTINATION -> context.getString(R.string.mycar_route_last_mile_destination_default_title)
                WayPointType.WAYPOINT -> context.getString(R.string.mycar_route_last_mile_destination_default_title)
            },
            address = address,
            coordinate = geoCoordinate.copy(),
            icon = when (type) {
                WayPointType.DEVICE -> R.drawable.ic_my_location
                WayPointType.VEHICLE -> R.drawable.ic_svg_car_front
                WayPointType.DESTINATION -> R.drawable.ic_waypoint_destination
                WayPointType.WAYPOINT -> R.drawable.ic_waypoint_destination
            },
            fetchAddressId = fetchAddressId
        )

    /**
     * Only the first placeholder is filled, e.g. [start, empty, empty] fills index 1; with none,
     * nothing changes.
     */
    fun addPlaceToFirstEmptyWayPoint(place: RouteWaypoint) {
        waypoints.find { it.coordinate.isOrigin() }?.let { update(it, place) }
    }

    fun addWayPointAt(index: Int, place: RouteWaypoint) {
        // An index out of range is ignored.
        waypoints.getOrNull(index)?.let { update(it, place) }
    }

    /**
     * Copies fields into the existing object so bound views keep the same instance; only title,
     * address and icon raise change notifications.
     */
    private fun update(target: RouteWaypoint, place: RouteWaypoint) {
        isNewSourceOrDestination = true

        target.title = place.title
        target.notifyPropertyChanged(BR.title)

        target.address = place.address
        target.notifyPropertyChanged(BR.address)

        // The new coordinate reference makes a pending fetchStartAddress callback skip this
        // waypoint.
        target.coordinate = place.coordinate.copy()

        target.icon = place.icon
        target.fetchAddressId = place.fetchAddressId
        target.notifyPropertyChanged(BR.icon)
    }

    /**
     * Example: four waypoints give indices 1 and 2; the result is a view over waypoints, invalid
     * after structural changes.
     */
    val stops: List<RouteWaypoint>
        get() {
            if (waypoints.size <= 2) return emptyList()
            return waypoints.subList(1, waypoints.size - 1)
        }

    fun removeWaypoint(index: Int) {
        isWalkingRoute = false
        // Throws IndexOutOfBoundsException for a bad index, unlike addWayPointAt.
        waypoints.removeAt(index)
    }

    fun changeRouteWaypoints(route: List<RouteWaypoint>) {
        isWalkingRoute = false
        waypoints.clear()
        waypoints.addAll(route)
    }
}
