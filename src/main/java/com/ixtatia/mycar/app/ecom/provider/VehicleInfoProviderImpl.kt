/*
 * Converts the vehicle info from VehicleInfoManager into EcomVehicleInfo and publishes it as a
 * StateFlow. A coroutine started in init collects the manager's flow and overwrites the mutable
 * state on each emission. The read-only ecomVehicleInfo is the same flow object, so readers see
 * every update.
 */
package com.ixtatia.mycar.app.ecom.provider

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleConnectivity
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The mutable flow can be passed in by the caller; by default it holds Unknown until the manager's
 * flow first emits.
 */
class VehicleInfoProviderImpl(
    private val vehicleInfoManager: VehicleInfoManager,
    private val mutableEComVehicleInfo: MutableStateFlow<EcomVehicleInfo> = MutableStateFlow(
        EcomVehicleInfo.Unknown
    ),

    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : VehicleInfoProvider {

    /** Provides [EcomVehicleInfo] as [StateFlow]. */
    override val ecomVehicleInfo: StateFlow<EcomVehicleInfo> = mutableEComVehicleInfo

    init {
        // Collection starts as soon as the object is built and runs until the given scope is
        // cancelled; nothing here cancels it.
        coroutineScope.launch {
            vehicleInfoManager.vehicleInfoFlow.collect { vehicleInfo ->
                when (vehicleInfo) {
                    // A null info resets the state to Unknown. Otherwise the third Vehicle
                    // argument is true only when connectivity is NONE or UNKNOWN, so NONE gives
                    // true and any other value gives false.
                    null -> mutableEComVehicleInfo.value = EcomVehicleInfo.Unknown
                    else -> mutableEComVehicleInfo.value = EcomVehicleInfo.Vehicle(
                        finOrVin = vehicleInfo.finOrVin,
                        model = vehicleInfo.model,
                        listOf(
                            VehicleConnectivity.NONE,
                            VehicleConnectivity.UNKNOWN
                        ).contains(vehicleInfo.vehicleConnectivity)
                    )
                }
            }
        }
    }
}
