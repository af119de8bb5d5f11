/*
 * Publishes the selected vehicle's service status as a StateFlow. Each vehicle info emission
 * either clears the status, when it is null, or starts collecting that vehicle's service groups,
 * turning each result into a ServiceIdStatus through the factory. A signal from the SDK dependency
 * recycler starts the vehicle info collection again. Both collections start in init, so building
 * the object already starts the work.
 */
package com.ixtatia.mycar.carstatus.domain.service

import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.mapService
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mycar.carstatus.domain.SdkDependencyRecycler
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BackendServiceIdStatusManager(
    private val vehicleInfoManager: VehicleInfoManager,
    private val sdkLifecycleManager: SdkDependencyRecycler,
    private val vehicleServiceInteractor: () -> VehicleServiceInteractor,
    private val serviceIdStatusFactory: ServiceIdStatusFactory,
    private val mutableFlow: MutableStateFlow<ServiceIdStatus?> = MutableStateFlow(null),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    private val recycleCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) : ServiceIdStatusManager {

    override val serviceStatusFlow: StateFlow<ServiceIdStatus?> = mutableFlow

    companion object {
        const val TAG = "BackendServiceIdStatusManager"
    }

    init {
        collectVehicleInfoAndVehicleServices()
        collectSDKDependencyRecycle()
    }

    private fun collectSDKDependencyRecycle() {
        recycleCoroutineScope.launch {
            // Restart collecting once the SDK dependencies have been recycled
            sdkLifecycleManager.dependenciesRecycledFlow
                .collect {
                    collectVehicleInfoAndVehicleServices()
                }
        }
    }

    private fun collectVehicleInfoAndVehicleServices() {
        vehicleInfoManager.vehicleInfoFlow
            .onEach {
                if (it != null
                ) {
                    MyStarLogger.d(
                        "VehicleInfo changed reloading Services Flow for ${it.finOrVin}",
                        TAG
                    )
                    collectServices(it.finOrVin)
                } else {
                    MyStarLogger.d("VehicleInfo null", TAG)
                    // Clears the last status so collectors do not keep showing the previous
                    // vehicle's services when no vehicle is present.
                    emit(null)
                }
            }
            .launchIn(coroutineScope)
    }

    private fun collectServices(finOrVin: String) {
        coroutineScope.launch {
            MyStarLogger.d("Start collecting Services for $finOrVin", TAG)
            vehicleServiceInteractor().getServiceGroups().collect { services ->
                emit(serviceIdStatusFactory.create(finOrVin, services.getData()?.flatMap { it.services }?.map { it.mapService() }))
            }
        }
    }

    private suspend fun emit(value: ServiceIdStatus?) {
        // StateFlow drops a value equal to the current one, so collectors only see changes.
        mutableFlow.emit(value)
    }
}
