/*
 * Turns raw vehicle statuses from the socket service into MappedVehicleStatus values and holds the
 * latest one in a StateFlow. The init block subscribes immediately on the given scope, so updates
 * flow from construction onward. Each non-null status is mapped through VehicleStatusFactory,
 * while null is passed through to mean no vehicle is selected.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.socket.SocketConnectionService
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.VehicleStatusFactory
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Maps vehicle status messages coming from the backend socket and exposes the latest one,
 * emitting null while no vehicle is selected.
 */
class BackendVehicleStatusManager(
    socketConnectionService: SocketConnectionService,
    private val mutableFlow: MutableStateFlow<MappedVehicleStatus?> = MutableStateFlow(null),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val vehicleStatusFactory: VehicleStatusFactory,
) : VehicleStatusManager {

    /**
     * This is a read-only view of the same mutableFlow. If a caller injects its own
     * MutableStateFlow, writes to it also appear here.
     */
    override val vehicleStatusFlow: StateFlow<MappedVehicleStatus?> = mutableFlow

    companion object {
        private const val TAG = "VehicleStatusManager"
    }

    init {
        // Because a StateFlow skips values equal to the current one, repeated equal mapped
        // statuses or repeated nulls do not reach collectors.
        val flow = socketConnectionService.vehicleStatusFlow
            .onEach { vehicleStatus: VehicleStatus? ->
                if (vehicleStatus != null) {
                    MyStarLogger.v("Emitting vehicle status $vehicleStatus", TAG)
                    emit(vehicleStatusFactory.create(vehicleStatus))
                } else {
                    MyStarLogger.i("Emitting null, there is no vehicle selected", TAG)
                    emit(null)
                }
            }

        // Collection runs for as long as coroutineScope lives. The default scope on
        // Dispatchers.Default is not cancelled anywhere in this class.
        flow.launchIn(coroutineScope)
    }

    /**
     * Emitting into a MutableStateFlow does not suspend; it just replaces the current value.
     */
    private suspend fun emit(cachedVehicleStatus: MappedVehicleStatus?) {
        mutableFlow.emit(cachedVehicleStatus)
    }
}
