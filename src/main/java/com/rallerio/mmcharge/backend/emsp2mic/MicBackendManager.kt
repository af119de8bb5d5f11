/*
 * Wraps each MicApi call so that its error answers pass through mapChargingApiErrors, and builds
 * each request body from the arguments. Every method returns a Single from Retrofit's RxJava
 * adapter, so nothing is sent until it is subscribed, and each new subscription sends the request
 * again.
 */
package com.rallerio.mmcharge.backend.emsp2mic

import com.rallerio.mmcharge.backend.emspshared.mapChargingApiErrors
import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStation
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions
import io.reactivex.Single

/**
 * Adds, lists, changes and removes the charging stations of the user; a new station gets its id from
 * the service.
 */
class MicBackendManager(private val backend: MicBackend) {

    /**
     * Sends the arguments as one station in the POST body. The Single emits the station that the
     * service answers with, so callers should keep that one rather than what they passed in.
     */
    fun addUserSpecificChargingStation(
        address: Address,
        geoLocation: Location,
        name: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UserSpecificChargingStation> = backend.api.add(
        UserSpecificChargingStation(StationId(""), address, geoLocation, name, connector, visibility)
    ).mapChargingApiErrors()

    /**
     * Emits the whole list in one answer, with no paging.
     */
    fun fetchUserSpecificChargingStations(): Single<List<UserSpecificChargingStation>> =
        backend.api.fetchAll().mapChargingApiErrors()

    /**
     * The same id goes into the path and into the body, so the two always match.
     */
    fun updateUserSpecificChargingStation(
        chargingStationId: StationId,
        address: Address,
        geoLocation: Location,
        names: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UserSpecificChargingStation> = backend.api.update(
        chargingStationId.id,
        UserSpecificChargingStation(chargingStationId, address, geoLocation, names, connector, visibility)
    ).mapChargingApiErrors()

    /**
     * Emits true only when the answer maps deleted to true. For example, {"deleted": true} gives
     * true, while {"deleted": false} or {} gives false.
     */
    fun deleteUserSpecificChargingStation(chargingStationId: StationId): Single<Boolean> =
        backend.api.delete(chargingStationId.id).map { it["deleted"] == true }.mapChargingApiErrors()
}
