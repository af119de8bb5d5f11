package com.ixtatia.mm.bluetooth

import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One way of reaching the car's head unit over Bluetooth (classic or Low Energy): its connection, its state, and
 * sending a destination to the car.
 */
interface BluetoothContextProvider {
    fun init()

    fun connect()

    fun disconnect()

    fun isConnectedToHeadUnit(vin: String?): Boolean

    /** Whether this provider serves head units of the given type. */
    fun isProviderSuitable(headUnitType: CapabilityHeadUnitType): Boolean

    suspend fun sendPoi(finOrVin: String?, location: SendToCarWaypoint): MBPoiResult

    fun getConnectionStatusFlow(): MutableStateFlow<ConnectionState>
}
