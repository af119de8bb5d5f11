/*
 * Defines the send-to-car operations. They load vehicle capabilities, list vehicles with their
 * capability results, build a waypoint from a title, coordinate and optional address, open a share
 * sheet for it, and expose whether sending is enabled. Each vehicle carries its own Result inside
 * the list's Result, so one vehicle failing can leave the rest usable.
 */
package com.ixtatia.ris.enterprise.mymap.features.senttocar

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.VehicleWithCapabilities
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import kotlinx.coroutines.CoroutineScope

interface SendToCarRepository {

    /**
     * force defaults to false, so callers can ask for a reload explicitly.
     */
    fun loadCapabilities(force: Boolean = false): Unit

    /**
     * Delivers through a callback rather than a return value; the outer Result covers the whole
     * list, the inner one each vehicle.
     */
    fun getCarsWithCapabilities(
        scope: CoroutineScope,
        callback: (Result<List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>>) -> Unit
    ): Unit

    /**
     * Returns the vehicle with its result so concurrent loads can still be matched to their
     * vehicle.
     */
    suspend fun loadVehicleCapabilities(token: String, vehicleInfo: VehicleInfo): Pair<VehicleInfo, Result<VehicleWithCapabilities>>

    fun createSendToCarWaypoint(
        title: String, coordinate: GeoCoordinate,
        address: Address?
    ): SendToCarWaypoint

    fun openSendToCarShareSheet(sendToCarWayPoint: SendToCarWaypoint)

    fun getSend2CarEnableEvent(): NonNullableLiveData<Boolean>
}
