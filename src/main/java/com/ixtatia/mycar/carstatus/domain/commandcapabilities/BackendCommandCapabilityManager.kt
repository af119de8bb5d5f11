/*
 * Keeps a state flow holding the command capabilities of whichever vehicle the vehicle info flow
 * currently reports, and emits null when that vehicle info is null. Each new vehicle info cancels
 * the previous capability collection and starts a new one through a freshly created interactor. A
 * separate scope listens for SDK dependency recycling, cancels every coroutine in the main scope
 * and restarts the vehicle info collection. Both collections start in init, so they run as soon as
 * the manager is constructed.
 */
package com.ixtatia.mycar.carstatus.domain.commandcapabilities

import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractor
import com.ixtatia.mycar.carstatus.domain.SdkDependencyRecycler
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BackendCommandCapabilityManager(
    private val commandCapabilitiesInteractorFactory: () -> CommandCapabilitiesInteractor,
    private val vehicleInfoManager: VehicleInfoManager,
    private val sdkLifecycleManager: SdkDependencyRecycler,
    private val mutableFlow: MutableStateFlow<CommandCapabilitiesStatus?> = MutableStateFlow(null),
    private val commandCapabilityStatusFactory: CommandCapabilityStatusFactory,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    private val recycleCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
) : CommandCapabilityManager {

    /**
     * Exposes the same mutable instance that was injected, so any holder of this property can also
     * write to it.
     */
    override val commandCapabilitiesFlow: MutableStateFlow<CommandCapabilitiesStatus?> =
        mutableFlow

    /**
     * Written and read from collector coroutines on the Default dispatcher, so it is volatile.
     */
    @Volatile
    private var commandCapabilitiesJob: Job? = null

    init {
        collectVehicleInfoAndCommandCapabilities()
        collectSDKDependencyRecycle()
    }

    private fun collectSDKDependencyRecycle() {
        // Runs in its own scope so that cancelling the children of coroutineScope below does not
        // stop this listener.
        recycleCoroutineScope.launch {
            sdkLifecycleManager.dependenciesRecycledFlow
                .collect {
                    // SDK dependencies were recreated, so restart collection with fresh instances
                    coroutineScope.coroutineContext.cancelChildren()
                    collectVehicleInfoAndCommandCapabilities()
                }
        }
    }

    private fun collectVehicleInfoAndCommandCapabilities() {
        vehicleInfoManager.vehicleInfoFlow
            .onEach { vehicleInfo ->
                commandCapabilitiesJob?.cancel()
                if (vehicleInfo != null) {
                    MyStarLogger.d(
                        "VehicleInfo changed reloading CommandCapabilities Flow for ${vehicleInfo.finOrVin}",
                        TAG
                    )
                    collectCommandCapabilities(vehicleInfo.finOrVin)
                } else {
                    MyStarLogger.d("VehicleInfo null", TAG)
                    emit(null)
                }
            }
            .launchIn(coroutineScope)
    }

    private fun collectCommandCapabilities(finOrVin: String) {
        commandCapabilitiesJob = coroutineScope.launch {
            MyStarLogger.d("Start collecting CommandCapability for $finOrVin", TAG)
            // The factory runs on every launch, so collection after a recycle uses a new
            // interactor.
            commandCapabilitiesInteractorFactory()
                .getCommandCapabilities(finOrVin)
                .collect { result ->
                    emit(commandCapabilityStatusFactory.create(finOrVin, result))
                }
        }
    }

    /**
     * A StateFlow skips values equal to its current one, so an identical status emitted twice
     * reaches collectors only once.
     */
    private suspend fun emit(value: CommandCapabilitiesStatus?) = mutableFlow.emit(value)

    companion object {
        private const val TAG = "CommandCapabilityManager"
    }
}
