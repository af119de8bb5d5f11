/*
 * Keeps a state flow of the selected vehicle's capabilities filled from the SDK's capability
 * stream, turning each result into a mapped Capabilities value or null. Construction starts one
 * collection on the main scope and a watcher on a separate scope for SDK dependency recycling.
 * Each recycle cancels the running collection and starts a new one, calling the interactor factory
 * again. Readers see only the read-only flow, which starts as null.
 */
package com.ixtatia.mycar.carstatus.domain.capabilities

import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mycar.carstatus.domain.SdkDependencyRecycler
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.mapCapabilities
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BackendCapabilityManager(
    private val vehicleCapabilitiesInteractorFactory: () -> VehicleCapabilitiesInteractor,
    private val sdkLifecycleManager: SdkDependencyRecycler,
    private val mutableCapabilitiesFlow: MutableStateFlow<Capabilities?> = MutableStateFlow(null),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    private val recycleCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
) : CapabilityManager {

    /**
     * Being a StateFlow, it keeps only the latest value and skips re-delivering a value equal to
     * the current one.
     */
    override val capabilitiesFlow: StateFlow<Capabilities?> = mutableCapabilitiesFlow

    init {
        collectCapabilities()
        collectSDKDependencyRecycle()
    }

    private fun collectSDKDependencyRecycle() {
        recycleCoroutineScope.launch {
            // Restarts capability collection whenever the SDK dependencies are recycled
            sdkLifecycleManager.dependenciesRecycledFlow.collect {
                // This cancels only the collection jobs; the watcher survives because it runs on
                // the other scope, and the SupervisorJob itself stays active, so the relaunch
                // below still works.
                coroutineScope.coroutineContext.cancelChildren()
                collectCapabilities()
            }
        }
    }

    internal fun collectCapabilities() {
        coroutineScope.launch {
            MyStarLogger.v("*Collection started")
            vehicleCapabilitiesInteractorFactory()
                .deviceCapabilitiesForSelectedVehicle
                .collect { result ->
                    MyStarLogger.v("New capability value available $result ", tag = TAG)
                    when (result) {
                        is DataResult.Initial -> {
                            // An initial result may carry no data, so null stands until real data
                            // arrives.
                            emit(result.data?.mapCapabilities())
                        }
                        is DataResult.Success -> {
                            emit(result.data.mapCapabilities())
                        }
                        is DataResult.Error -> {
                            // Falls back to the last cached value, so null is emitted only when
                            // nothing was cached.
                            emit(result.lastCachedValue?.mapCapabilities())
                            MyStarLogger.e("An error occurred inside SDK while processing capabilities, emitting null to capabilities", tag = TAG)
                        }
                    }
                }
            // Reached only when the upstream flow completes; cancellation by a recycle skips this
            // line.
            MyStarLogger.v("*Collection ended")
        }
    }

    internal suspend fun emit(capabilities: Capabilities?) {
        mutableCapabilitiesFlow.emit(capabilities)
    }

    companion object {
        private const val TAG = "BackendCapabilityManager"
    }
}
