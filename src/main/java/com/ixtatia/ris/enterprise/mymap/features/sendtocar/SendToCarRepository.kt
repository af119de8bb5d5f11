/*
 * Declares how the map finds out which vehicles can receive places and how it sends places or
 * routes to them. Capability loading is started through loadCapabilities in a scope the caller
 * supplies. Its outcome is exposed as NonNullableLiveData, while the suspend getters return Result
 * values. Sharing works either as a direct sendRoute call or through a share sheet built from
 * ShareableSendToCarWaypoint objects that createSendToCarWaypoint makes.
 */
package com.ixtatia.ris.enterprise.mymap.features.sendtocar

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.RouteType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The user's vehicles with what they can be sent (single place, route, over Bluetooth or the backend), and sending places to them.
 */
interface SendToCarRepository {

    /**
     * A non-nullable LiveData, so observers always receive a Boolean and never null.
     */
    val sendToCarEnableEvent: NonNullableLiveData<Boolean>

    /**
     * Maps a String key to whether that entry can receive routes.
     */
    val canReceiveRoutes: NonNullableLiveData<Map<String, Boolean>>

    /**
     * Does not suspend; it takes the caller's CoroutineScope instead. force defaults to false.
     */
    fun loadCapabilities(force: Boolean = false, scope: CoroutineScope)

    /**
     * The outer Result covers the whole list. Each vehicle carries its own inner Result, so one
     * vehicle's capabilities can fail while the others succeed.
     */
    suspend fun getCarsWithCapabilities(): Result<List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>>

    /**
     * Returns the same pair shape as one element of getCarsWithCapabilities.
     */
    suspend fun loadVehicleCapabilities(vehicleInfo: VehicleInfo): Pair<VehicleInfo, Result<VehicleWithCapabilities>>

    /** Sends a route of [routeType] through [waypoints] to the vehicle's navigation over the backend. */
    suspend fun sendRoute(finOrVin: String, waypoints: List<SendToCarWaypoint>, routeType: RouteType, title: String): Result<Unit>

    /**
     * The feature label is optional here but required for routes.
     */
    fun openSendToCarShareSheetForSinglePoi(shareableSendToCarWaypoint: ShareableSendToCarWaypoint, feature: String? = null)

    fun openSendToCarShareSheetForRoute(shareableSendToCarWaypoints: List<ShareableSendToCarWaypoint>, routeType: RouteType, routeTitle: String, feature: String)

    /**
     * The address may be null; the title and coordinate may not.
     */
    fun createSendToCarWaypoint(title: String, coordinate: GeoCoordinate, address: Address?): ShareableSendToCarWaypoint

    /**
     * This getter and the setter below form a pair, and the setter takes no argument.
     */
    fun wasRouteCanDifferDoNotShowAgainRequested(): Boolean

    fun setRouteCanDifferDoNotShowAgainRequested()
}
