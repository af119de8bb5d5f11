/*
 * Turns each vehicle info emitted by the app's flow into the SDK's VehicleInfo and writes it into
 * the provider's mutable state, so that state holds the mapping of the latest emission.
 */
package com.ixtatia.mycar.app.fuel.provider

import com.ixtatia.payment.berthapaysdk.di.VehicleInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect vehicle info flow and update the value in fuel vehicle provider
 */
internal class FuelVehicleInfoCollector<T> internal constructor(private val outer: FuelVehicleProviderImpl) :
    FlowCollector<com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo?> {

    override suspend fun emit(
        value: com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo?
    ) {
        // A null emission is reported as Unknown rather than keeping the previous vehicle.
        if (value == null) {
            outer._vehicleInfo.value = VehicleInfo.Unknown
        } else {
            // A missing model or segment becomes an empty string, and finOrVin is passed through
            // unchanged.
            outer._vehicleInfo.value = VehicleInfo.Vehicle(
                model = value.model ?: "",
                segment = value.vehicleSegment?.name ?: "",
                finOrVin = value.finOrVin
            )
        }
    }
}
