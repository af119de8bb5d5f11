package com.ixtatia.mm.bluetooth

import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import kotlinx.coroutines.flow.Flow

/**
 * The app's Bluetooth link to the car's head unit over all its providers: connecting, the connection state, and
 * sending a destination to the car.
 */
interface MBBluetoothManagerAbstraction {
    val connectionStateFlow: Flow<ConnectionState>

    val connectionState: ConnectionState

    fun init()

    fun connect()

    fun disconnect()

    fun isConnectedToHeadUnit(finOrVin: String): Boolean

    suspend fun sendPoi(finOrVin: String, headUnitType: CapabilityHeadUnitType, location: SendToCarWaypoint): MBPoiResult
}
