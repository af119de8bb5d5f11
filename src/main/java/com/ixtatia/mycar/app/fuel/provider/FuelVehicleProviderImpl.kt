package com.ixtatia.mycar.app.fuel.provider

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.payment.berthapaysdk.di.VehicleInfo
import com.ixtatia.payment.berthapaysdk.di.VehicleProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The selected vehicle as the fuel and pay SDK asks for it, kept up to date from the app's vehicle
 * info (see [FuelVehicleInfoCollector]); Unknown until a vehicle arrives.
 */
internal class FuelVehicleProviderImpl(
    vehicleInfoManager: VehicleInfoManager,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : VehicleProvider {

    internal val _vehicleInfo = MutableStateFlow<VehicleInfo>(VehicleInfo.Unknown)

    override val vehicleInfo: StateFlow<VehicleInfo> = _vehicleInfo.asStateFlow()

    init {
        scope.launch { vehicleInfoManager.vehicleInfoFlow.collect(FuelVehicleInfoCollector<Unit>(this@FuelVehicleProviderImpl)) }
    }
}
