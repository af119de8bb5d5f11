/*
 * Merges the selected vehicle's info, status, capabilities, command capabilities and service-id
 * status into one nullable CarStatus state flow. At construction it starts one collector per
 * source on the given scope. A new value from any source triggers emit. emit ignores the
 * triggering value and reads the current value of every source, so one snapshot always combines
 * the latest of all five. It publishes null until both vehicle info and vehicle status are
 * present, and it publishes nothing when the combined result equals the one already held.
 */
package com.ixtatia.mycar.carstatus.domain.carstatus

import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilitiesStatus
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The collectors live as long as the given coroutineScope, so the caller can pick their dispatcher
 * and lifetime by passing its own scope.
 */
internal class CarStatusManagerImpl(
    private val vehicleInfoManager: VehicleInfoManager,
    private val vehicleStatusManager: VehicleStatusManager,
    private val capabilitiesManager: CapabilityManager,
    private val commandCapabilityManager: CommandCapabilityManager,
    private val serviceIdStatusManager: ServiceIdStatusManager,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val mutableCarStatusFlow: MutableStateFlow<CarStatus?> = MutableStateFlow(null),
) : CarStatusManager {

    companion object {
        private const val TAG = "CarStatusManagerImpl"
    }

    /**
     * Read-only view of the backing flow; it starts at null, so subscribers see null until a
     * snapshot with both vehicle status and info has been built.
     */
    override val carStatusFlow: StateFlow<CarStatus?> = mutableCarStatusFlow

    /**
     * The five collectors run in parallel on the scope's threads: each reads all sources and then
     * emits, under this lock, so a collector that read the sources before another one's newer
     * value cannot emit its older car status after that one.
     */
    private val emitLock = Mutex()

    /**
     * The value each collector receives is only logged. The result depends only on what emit reads
     * from the sources, not on which flow fired.
     */
    init {
        vehicleStatusManager.vehicleStatusFlow.onEach {
            MyStarLogger.v("New VehicleStatus $it", TAG)
            emit()
        }.launchIn(coroutineScope)

        capabilitiesManager.capabilitiesFlow.onEach {
            MyStarLogger.v("New Capabilities $it", TAG)
            emit()
        }.launchIn(coroutineScope)

        commandCapabilityManager.commandCapabilitiesFlow.onEach {
            MyStarLogger.v("New CommandCapabilities $it", TAG)
            emit()
        }.launchIn(coroutineScope)

        serviceIdStatusManager.serviceStatusFlow.onEach {
            MyStarLogger.v("New ServiceStatus $it ", TAG)
            emit()
        }.launchIn(coroutineScope)

        vehicleInfoManager.vehicleInfoFlow.onEach {
            MyStarLogger.i("Vehicle selected changed to $it", TAG)
            emit()
        }.launchIn(coroutineScope)
    }

    // Combines the latest values of all sources; emits null while vehicle status or info is missing.
    private suspend fun emit() = emitLock.withLock {
        val currentVehicleInfo = vehicleInfoManager.vehicleInfoFlow.value
        val currentVehicleStatus = vehicleStatusManager.vehicleStatusFlow.value
        val currentCapabilities = capabilitiesManager.capabilitiesFlow.value
        val currentCommandCapabilities = commandCapabilityManager.commandCapabilitiesFlow.value
        val currentServiceIdStatus = serviceIdStatusManager.serviceStatusFlow.value

        // Example: if vehicle info becomes null while a status is still held, the flow drops back
        // to null. Repeated nulls do not notify subscribers again, because a MutableStateFlow
        // ignores a value equal to its current one.
        if (currentVehicleStatus == null || currentVehicleInfo == null) {
            MyStarLogger.i("Emitting null car status. $currentVehicleInfo, $currentVehicleStatus", TAG)
            mutableCarStatusFlow.emit(null)
            return@withLock
        }

        val currentCarStatus = CarStatus(
            vehicleStatus = currentVehicleStatus,
            vehicleInfo = currentVehicleInfo,
            capabilities = currentCapabilities,
            commandCapabilities = currentCommandCapabilities,
            serviceIdStatus = currentServiceIdStatus
        )

        // Relies on CarStatus equality. A state flow would already ignore an equal value, so this
        // early return mainly keeps the change log below from printing for unchanged snapshots.
        if (mutableCarStatusFlow.value == currentCarStatus) {
            return@withLock
        }

        // Emitting to a MutableStateFlow does not suspend, so the logging runs straight after the
        // new value is set, still under the lock.
        mutableCarStatusFlow.emit(currentCarStatus)
        MyStarLogger.i("CarStatus changed -----------", TAG)
        MyStarLogger.i("CarStatus changed ${currentCarStatus.vehicleStatus} ", TAG)
        MyStarLogger.i("CarStatus changed ${currentCarStatus.vehicleInfo} ", TAG)
        MyStarLogger.i("CarStatus changed ${currentCarStatus.capabilities} ", TAG)
        MyStarLogger.i("CarStatus changed ${currentCarStatus.commandCapabilities} ", TAG)
        MyStarLogger.i("CarStatus changed ${currentCarStatus.serviceIdStatus} ", TAG)
        MyStarLogger.i("CarStatus changed end -----------", TAG)
    }
}
