package com.ixtatia.payment.berthapaysdk.di

import kotlinx.coroutines.flow.StateFlow

/**
 * Handed in by the host app through `SDKProvider.init`: the vehicle the user fuels, as it is known
 * now ([VehicleInfo.Unknown] when none is).
 */
interface VehicleProvider {
    val vehicleInfo: StateFlow<VehicleInfo>
}
