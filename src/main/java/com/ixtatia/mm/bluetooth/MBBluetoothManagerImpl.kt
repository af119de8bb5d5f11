/*
 * Puts a list of Bluetooth context providers behind one manager, with permission checks handed to
 * the given checker. Init, connect and disconnect go to every provider in list order. Sending a
 * POI first tries the first provider that suits the head unit type. If no provider suits it or
 * that provider gives a null result, the POI goes to the first provider connected to the given
 * vehicle, and otherwise NotConnectedToHeadUnit is returned. The combined state is the first
 * provider status that is connected or connecting, else disconnected.
 */
package com.ixtatia.mm.bluetooth

import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MBBluetoothManagerImpl(
    private val btContextProviderList: List<BluetoothContextProvider>,
    private val bluetoothPermissionChecker: PermissionChecker
) : MBBluetoothManagerAbstraction,
    PermissionChecker by bluetoothPermissionChecker {

    // Re-emits the combined state of all providers whenever the first provider's status changes.
    override val connectionStateFlow: Flow<ConnectionState> = flow {
            // With an empty provider list this flow completes without emitting anything.
            btContextProviderList.firstOrNull()?.getConnectionStatusFlow()?.collect {
                // Emits the getter's combined value, not the collected item.
                emit(connectionState)
            }
        }

    override fun init() {
        btContextProviderList.forEach { it.init() }
    }

    override fun connect() {
        btContextProviderList.forEach { it.connect() }
    }

    override fun disconnect() {
        MyStarLogger.v("Disconnect", TAG)
        btContextProviderList.forEach { it.disconnect() }
    }

    override suspend fun sendPoi(
        finOrVin: String,
        headUnitType: CapabilityHeadUnitType,
        location: SendToCarWaypoint
    ): MBPoiResult {
        // The early return skips the fallback only when a suitable provider returns a non-null
        // result.
        getSuitableProvider(headUnitType)?.sendPoi(finOrVin, location)?.let { return it }
        return sendToAvailableService(finOrVin, location)
    }

    override fun isConnectedToHeadUnit(finOrVin: String): Boolean = getConnectedService(finOrVin) != null

    /**
     * List order sets priority: if the first provider is CONNECTING and the second CONNECTED, the
     * result is CONNECTING.
     */
    override val connectionState: ConnectionState get() = btContextProviderList
        .map { it.getConnectionStatusFlow().value }
        .firstOrNull { it is ConnectionState.CONNECTED || it is ConnectionState.CONNECTING } ?: ConnectionState.DISCONNECTED

    private suspend fun sendToAvailableService(finOrVin: String, location: SendToCarWaypoint) =
        getConnectedService(finOrVin)?.sendPoi(finOrVin, location) ?: MBPoiResult.NotConnectedToHeadUnit

    /**
     * Picks the first match in list order.
     */
    private fun getConnectedService(finOrVin: String) = btContextProviderList
        .firstOrNull { it.isConnectedToHeadUnit(finOrVin) }

    private fun getSuitableProvider(headUnitType: CapabilityHeadUnitType) = btContextProviderList
        .firstOrNull { it.isProviderSuitable(headUnitType) }

    companion object {
        private const val TAG = "MBBluetoothManager"
    }
}
